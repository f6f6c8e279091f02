/*
 * Singleton entry point that returns the shared ServiceProvider from ProviderRegistry.
 */
package app.provider;

public final class ServiceLocator {

    public static final ServiceLocator INSTANCE = new ServiceLocator();

    private ServiceLocator() {
    }

    public final ServiceProvider getProvider() {
        return ProviderRegistry.provider();
    }
}
