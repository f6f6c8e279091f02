/*
 * Supplier of a Koin view model factory for DescriptionViewModel, called when the fragment's view
 * model lazy is first resolved. It takes the Koin scope of the given fragment and passes the
 * qualifier and parameter supplier on to the factory; the fragment passes null for both.
 */
package app.description;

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

public final class ViewModelFactoryProvider extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
   final Function0 fragmentProvider;
   final Qualifier qualifier;
   final Function0 parameters;
   final Fragment fragment;

   public ViewModelFactoryProvider(Function0 fragmentProvider, Qualifier qualifier, Function0 parameters, Fragment fragment) {
      super(0);
      this.fragmentProvider = fragmentProvider;
      this.qualifier = qualifier;
      this.parameters = parameters;
      this.fragment = fragment;
   }

   @Override
   public final ViewModelProvider.Factory invoke() {
      ViewModelStoreOwner owner = (ViewModelStoreOwner)this.fragmentProvider.invoke();
      // The factory creates the view model from this fragment's Koin scope, so its dependencies
      // come from that scope's definitions.
      Scope scope = AndroidKoinScopeExtKt.getKoinScope(this.fragment);
      return new KoinViewModelFactory(Reflection.getOrCreateKotlinClass(DescriptionViewModel.class), scope, this.qualifier, this.parameters);
   }
}
