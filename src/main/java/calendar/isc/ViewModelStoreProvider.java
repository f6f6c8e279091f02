/*
 * Looks up the ViewModelStore lazily, from whatever owner the producer returns at call time.
 * ExportFragment gives it FragmentProvider, so the store is the fragment's own.
 */
package calendar.isc;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    final Function0<? extends ViewModelStoreOwner> ownerProducer;

    public ViewModelStoreProvider(Function0<? extends ViewModelStoreOwner> ownerProducer) {
        super(0);
        this.ownerProducer = ownerProducer;
    }

    @Override
    public final ViewModelStore invoke() {
        // The owner is fetched anew on every call rather than cached.
        ViewModelStore viewModelStore = this.ownerProducer.invoke().getViewModelStore();
        // Throws if the owner reports a null store instead of returning null.
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "ownerProducer().viewModelStore");
        return viewModelStore;
    }
}
