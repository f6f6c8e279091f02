/*
 * Factory producer for the fragment's view model lazy. Each invoke builds a KoinViewModelFactory
 * for PlaceSelectionViewModel from the fragment's Koin scope, with the optional qualifier and
 * parameters.
 */
package app.place;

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
 * Builds the factory that creates PlaceSelectionViewModel for the owner's store.
 */
public final class ViewModelLazy extends Lambda implements Function0 {
    final Function0 ownerProducer;
    /**
     * Null when called from the editor fragment, selecting the unqualified view model definition.
     */
    final Qualifier qualifier;
    /**
     * Also null there, so the view model gets no extra parameters.
     */
    final Function0 parameters;
    final Fragment fragment;

    public ViewModelLazy(Function0 ownerProducer, Qualifier qualifier, Function0 parameters, Fragment fragment) {
        super(0);
        this.ownerProducer = ownerProducer;
        this.qualifier = qualifier;
        this.parameters = parameters;
        this.fragment = fragment;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        ViewModelStoreOwner owner = (ViewModelStoreOwner) this.ownerProducer.invoke();
        // The Koin scope is taken from the fragment field.
        Scope scope = AndroidKoinScopeExtKt.getKoinScope(this.fragment);
        return new KoinViewModelFactory(Reflection.getOrCreateKotlinClass(PlaceSelectionViewModel.class), scope, this.qualifier, this.parameters);
    }
}
