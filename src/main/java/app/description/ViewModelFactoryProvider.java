package app.description;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Builds the view model factory on demand from the store owner that fragmentProvider returns and a
 * scope derived from the fragment.
 */
public final class ViewModelFactoryProvider extends Lambda implements Function0<ViewModelProvider.Factory> {
   final Function0 fragmentProvider;
   /**
    * The qualifier and parameters may be null. DescriptionFragment passes null for both.
    */
   final te.a_2 qualifier;
   final Function0 parameters;
   final Fragment fragment;

   public ViewModelFactoryProvider(Function0 fragmentProvider, te.a_2 qualifier, Function0 parameters, Fragment fragment) {
      super(0);
      this.fragmentProvider = fragmentProvider;
      this.qualifier = qualifier;
      this.parameters = parameters;
      this.fragment = fragment;
   }

   @Override
   public final ViewModelProvider.Factory invoke() {
      ViewModelStoreOwner owner = (ViewModelStoreOwner)this.fragmentProvider.invoke();
      ve.a_2 scope = fe.a_2.a(this.fragment);
      return ie.a_2.a(owner, Reflection.getOrCreateKotlinClass(DescriptionViewModel.class), this.qualifier, this.parameters, null, scope);
   }
}
