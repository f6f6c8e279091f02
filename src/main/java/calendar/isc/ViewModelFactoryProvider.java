/*
 * Builds on demand the Koin factory that creates IscExportViewModel for the fragment. The factory
 * receives the view model class, the Koin scope found from the fragment, an optional qualifier and
 * an extras producer. ExportFragment passes this producer to createViewModelLazy, which calls
 * invoke only when the view model is first needed.
 */
package calendar.isc;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import org.koin.core.qualifier.Qualifier;
import org.koin.viewmodel.factory.KoinViewModelFactory;

public final class ViewModelFactoryProvider extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
    final Fragment fragment;
    final Function0<? extends ViewModelStoreOwner> ownerProducer;
    final Function0 extrasProducer;
    /**
     * A null qualifier, as ExportFragment passes, selects the unqualified definition.
     */
    final Qualifier qualifier;

    public ViewModelFactoryProvider(Function0<? extends ViewModelStoreOwner> ownerProducer, Qualifier qualifier, Function0 extrasProducer, Fragment fragment) {
        super(0);
        this.ownerProducer = ownerProducer;
        this.qualifier = qualifier;
        this.extrasProducer = extrasProducer;
        this.fragment = fragment;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        // Builds a fresh factory on each call, with the Koin scope looked up from the fragment.
        return new KoinViewModelFactory(Reflection.getOrCreateKotlinClass(IscExportViewModel.class), AndroidKoinScopeExtKt.getKoinScope(this.fragment), this.qualifier, this.extrasProducer);
    }
}
