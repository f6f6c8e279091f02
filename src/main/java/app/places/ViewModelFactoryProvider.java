/*
 * Builds the Koin factory that creates PlacesViewModel when the fragment's view model lazy needs
 * one. It keeps the owner producer, qualifier, parameter producer and fragment passed at
 * construction. PlacesFragment passes null for both qualifier and parameters. Each invoke returns
 * a new KoinViewModelFactory.
 */
package app.places;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.jetbrains.annotations.Nullable;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import org.koin.core.qualifier.Qualifier;
import org.koin.viewmodel.factory.KoinViewModelFactory;

import kotlin.jvm.functions.Function0;

public final class ViewModelFactoryProvider extends Lambda implements Function0 {
   final Function0 ownerProducer;
   final Qualifier qualifier;
   final Function0 parameters;
   final Fragment fragment;

   public ViewModelFactoryProvider(Function0 ownerProducer, Qualifier qualifier, Function0 parameters, Fragment fragment) {
      super(0);
      this.ownerProducer = ownerProducer;
      this.qualifier = qualifier;
      this.parameters = parameters;
      this.fragment = fragment;
   }

   @Nullable
   @Override
   public final ViewModelProvider.Factory invoke() {
      // Qualifier and parameters may be null. The scope comes from the fragment itself, not from
      // the owner producer.
      return new KoinViewModelFactory(Reflection.getOrCreateKotlinClass(PlacesViewModel.class), AndroidKoinScopeExtKt.getKoinScope(this.fragment), this.qualifier, this.parameters);
   }
}
