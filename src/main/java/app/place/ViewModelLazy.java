package app.place;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import app.functions.Function0;

import internal.Lambda;
import collections.Reflection;

/**
 * Builds the factory that creates IxnoLiaViewModel for the owner's store.
 */
public final class ViewModelLazy extends Lambda implements Function0 {
    final Function0 $ownerProducer;
    final te.a_2 $qualifier;
    final Function0 $parameters;
    final Fragment $fragment;

    public ViewModelLazy(Function0 ownerProducer, te.a_2 qualifier, Function0 parameters, Fragment fragment) {
        super(0);
        this.$ownerProducer = ownerProducer;
        this.$qualifier = qualifier;
        this.$parameters = parameters;
        this.$fragment = fragment;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        // The owner must be a ViewModelStoreOwner or the cast throws.
        ViewModelStoreOwner owner = (ViewModelStoreOwner) this.$ownerProducer.invoke();
        te.a_2 qualifier = this.$qualifier;
        Function0 parameters = this.$parameters;
        // The fragment is used separately from the owner to obtain the scope.
        ve.a_2 scope = fe.a_2.a(this.$fragment);
        return ie.a_2.a(owner, Reflection.getOrCreateKotlinClass(IxnoLiaViewModel.class), qualifier, parameters, null, scope);
    }
}
