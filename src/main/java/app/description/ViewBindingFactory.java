/*
 * Creates the description screen's binding from a fragment's already inflated view.
 */
package app.description;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import app.binding.DescriptionBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ViewBindingFactory extends Lambda<ViewBinding> implements Function1<Fragment, ViewBinding> {
  public ViewBindingFactory() {
    super(1);
  }

  public final ViewBinding bindView(final Fragment fragment) {
    // requireView throws when the fragment has no view, so this works only between view creation
    // and destruction.
    return DescriptionBinding.bind(fragment.requireView());
  }

  @Override
  public ViewBinding invoke(final Fragment fragment) {
    return bindView(fragment);
  }
}
