/*
 * Default ServiceProvider that returns Kotlin's shared Dispatchers.Default instance on every call
 * to getService.
 */
package app.provider;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

final class ServiceProviderImpl implements ServiceProvider {
    public ServiceProviderImpl() {
    }

    @Override
    public CoroutineDispatcher getService() {
        return Dispatchers.getDefault();
    }
}
