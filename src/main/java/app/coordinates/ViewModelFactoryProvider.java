/*
 * Each call builds a new Koin view-model factory that creates PlaceCoordinatesViewModel. The
 * fragment's view-model lazy uses this factory on its first access.
 */
package app.coordinates;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;
import org.koin.viewmodel.factory.KoinViewModelFactory;

/**
 * Builds the Koin view model factory for PlaceCoordinatesViewModel. The owner comes from the provider
 * and the scope from the fragment.
 */
public final class ViewModelFactoryProvider extends Lambda implements Function0 {
    /**
     * The fragment supplies the Koin scope. PlaceCoordinatesFragment passes null for both
     * qualifier and parameters, so resolution runs unqualified and without parameters.
     */
    final Fragment fragment;
    final Function0 parameters;
    final Qualifier qualifier;
    final Function0 ownerProvider;

    public ViewModelFactoryProvider(Function0 ownerProvider, Qualifier qualifier, Function0 parameters, Fragment fragment) {
        super(0);
        this.ownerProvider = ownerProvider;
        this.qualifier = qualifier;
        this.parameters = parameters;
        this.fragment = fragment;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        // The owner provider is invoked on every call, before the Koin scope lookup.
        ViewModelStoreOwner owner = (ViewModelStoreOwner) this.ownerProvider.invoke();
        Scope scope = AndroidKoinScopeExtKt.getKoinScope(this.fragment);
        return new KoinViewModelFactory(Reflection.getOrCreateKotlinClass(PlaceCoordinatesViewModel.class), scope, this.qualifier, this.parameters);
    }
}
