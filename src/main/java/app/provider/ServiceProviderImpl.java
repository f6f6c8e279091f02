package app.provider;

import coroutines.CoroutineDispatcher;
import coroutines.Dispatchers;

/**
 * Package-private, so only code in this package can create instances.
 */
final class ServiceProviderImpl implements ServiceProvider {
    public ServiceProviderImpl() {
    }

    @Override
    public CoroutineDispatcher getService() {
        return Dispatchers.getDefault();
    }
}
