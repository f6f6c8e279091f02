/*
 * Returns the same fragment on every call; ExportFragment passes it as the owner producer, so the
 * view model store is taken from that fragment.
 */
package calendar.isc;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentProvider extends Lambda<Fragment> implements Function0<Fragment> {
    final Fragment fragment;

    public FragmentProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Fragment invoke() {
        // Holds a strong reference to the fragment for as long as this producer is alive.
        return this.fragment;
    }
}
