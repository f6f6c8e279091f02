/*
 * Holds one ServiceProvider, created on the first provider() call and reused afterwards; Kotlin's
 * default lazy synchronizes that first creation.
 */
package app.provider;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class ProviderRegistry {

    private static final Lazy lazyProvider = LazyKt.lazy(() -> createImpl());

    public static final ServiceProvider provider() {
        return resolveProvider();
    }

    private static final ServiceProviderImpl createImpl() {
        return new ServiceProviderImpl();
    }

    private static final ServiceProvider resolveProvider() {
        return (ServiceProvider) lazyProvider.getValue();
    }
}
