package calendar.isc;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Builds the factory for IscExportViewModel from the owner producer, qualifier and extras
 * producer. ExportFragment passes null for both qualifier and extras.
 */
public final class ViewModelFactoryProvider extends Lambda implements Function0<ViewModelProvider.Factory> {
    final Fragment $this_viewModel;
    final Function0<? extends ViewModelStoreOwner> $ownerProducer;
    final Function0 extrasProducer;
    final te.a_2 qualifier;

    /**
     * Argument order: owner producer first, fragment last. ExportFragment relies on this order.
     */
    public ViewModelFactoryProvider(Function0<? extends ViewModelStoreOwner> ownerProducer, te.a_2 qualifier, Function0 extrasProducer, Fragment fragment) {
        super(0);
        this.$ownerProducer = ownerProducer;
        this.qualifier = qualifier;
        this.extrasProducer = extrasProducer;
        this.$this_viewModel = fragment;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        return ie.a_2.a(this.$ownerProducer.invoke(), Reflection.getOrCreateKotlinClass(IscExportViewModel.class), this.qualifier, this.extrasProducer, null, fe.a_2.a(this.$this_viewModel));
    }
}
