package app.provider;

import coroutines.CoroutineDispatcher;

/**
 * Supplies a coroutine dispatcher to anyone holding the provider.
 */
public interface ServiceProvider {
    CoroutineDispatcher getService();
}
