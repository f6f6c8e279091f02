/*
 * Creates the screen's view binding on demand by binding ContentStateBinding to the fragment's
 * root view.
 */
package calendar.isc;

import androidx.fragment.app.Fragment;

import androidx.viewbinding.ViewBinding;

import app.binding.ContentStateBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BindingFactory extends Lambda implements Function1 {

    public BindingFactory() {
        super(1);
    }

    public final ViewBinding invoke(Fragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        // requireView throws when the fragment has no view, so this may only run between view
        // creation and view destruction.
        return ContentStateBinding.bind(fragment.requireView());
    }

    @Override
    public Object invoke(Object obj) {
        // Untyped Function1 entry point; the argument must be a Fragment, or the cast throws.
        return invoke((Fragment) obj);
    }
}
