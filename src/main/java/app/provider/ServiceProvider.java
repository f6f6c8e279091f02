/*
 * Exposes a single coroutine dispatcher to callers through getService.
 */
package app.provider;

import kotlinx.coroutines.CoroutineDispatcher;

public interface ServiceProvider {
    CoroutineDispatcher getService();
}
