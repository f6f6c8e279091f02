/*
 * Function that turns a fragment's root view into the place settings binding, for the fragment's
 * view binding delegate.
 */
package app.place;

import android.view.View;

import androidx.fragment.app.Fragment;

import app.binding.PlaceSettingsBinding;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.viewbinding.ViewBinding;

public final class BindingFactory extends Lambda implements Function1 {
    public BindingFactory() {
        super(1);
    }

    public final ViewBinding invoke(Fragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        // requireView throws if the fragment has no view, so this only works while the view
        // exists.
        View requireView = fragment.requireView();
        PlaceSettingsBinding bind = PlaceSettingsBinding.bind(requireView);
        return bind;
    }

    @Override
    public Object invoke(Object obj) {
        return invoke((Fragment) obj);
    }
}
