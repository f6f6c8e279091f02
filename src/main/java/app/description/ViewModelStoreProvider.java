/*
 * Supplier of the view model store of the owner that the wrapped supplier returns; with the
 * fragment as owner, the view model stays with that fragment across view rebuilds and
 * configuration changes.
 */
package app.description;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
   final Function0 fragmentProvider;

   public ViewModelStoreProvider(Function0 fragmentProvider) {
      super(0);
      this.fragmentProvider = fragmentProvider;
   }

   @Override
   public final ViewModelStore invoke() {
      ViewModelStoreOwner owner = (ViewModelStoreOwner)this.fragmentProvider.invoke();
      ViewModelStore store = owner.getViewModelStore();
      return store;
   }
}
