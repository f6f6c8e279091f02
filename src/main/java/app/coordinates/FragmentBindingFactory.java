/*
 * Turns a fragment into its CoordinatesInputBinding by binding the fragment's root view, and
 * serves as the factory for the fragment's view-binding delegate.
 */
package app.coordinates;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import app.binding.CoordinatesInputBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FragmentBindingFactory extends Lambda implements Function1 {
    public FragmentBindingFactory() {
        super(1);
    }

    public final ViewBinding bindFragment(Fragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        // requireView throws when the fragment has no view, so this only works while the view
        // exists.
        return CoordinatesInputBinding.bind(fragment.requireView());
    }

    @Override
    public Object invoke(Object obj) {
        return bindFragment((Fragment) obj);
    }
}
