/*
 * Turns a fragment into its view binding by binding AddListBinding to the fragment's already
 * created root view. The typed invoke does the work. The Object overload casts its argument and
 * delegates, so callers that go through Function1 reach the same code.
 */
package app.places;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

import app.binding.AddListBinding;
import kotlin.jvm.functions.Function1;

public final class BindingFactory extends Lambda implements Function1 {
    public BindingFactory() {
        super(1);
    }
    @NotNull
    public final ViewBinding invoke(@NotNull Fragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        // requireView throws IllegalStateException when the fragment has no view yet, so this must
        // run only after the view is created.
        return AddListBinding.bind(fragment.requireView());
    }

    @Override
    public Object invoke(Object fragment) {
        return invoke((Fragment) fragment);
    }
}
