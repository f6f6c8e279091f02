package app.ui2;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import ha.j_2;
import ha.k_2;

import nrs.sankarsana.vCal.R;

import collections.g0_2;
import collections.h_2;

public abstract class BaseFragment extends Fragment {

    private final j_2 toolbarTitle;

    public BaseFragment() {
        // Mask bit 1 makes the two-argument form pass content layout 0.
        this(0, 1, null);
    }

    public BaseFragment(final int contentLayoutId) {
        super(contentLayoutId);
        // The title view must exist under custom_toolbar_title. Otherwise the lambda throws
        // IllegalArgumentException instead of returning null.
        toolbarTitle = k_2.b(() -> {
            final var view = this.C1().findViewById(R.id.custom_toolbar_title);
            if (view == null)
                throw new IllegalArgumentException("Required value was null.");
            return (TextView) view;
        });
    }

    public BaseFragment(final int contentLayoutId, final int mask, final h_2 marker) {
        // Mask bit 1 replaces the given layout id with 0.
        this((mask & 1) != 0 ? 0 : contentLayoutId);
    }

    /**
     * Throws unless the host is an AppCompatActivity with a support action bar set.
     */
    private ActionBar requireActionBar() {
        final var activity = this.getActivity();
        AppCompatActivity appCompatActivity = null;
        if (activity instanceof AppCompatActivity) {
            appCompatActivity = (AppCompatActivity) activity;
        }
        final var actionBar = appCompatActivity == null ? null : appCompatActivity.getSupportActionBar();
        if (actionBar == null) {
            throw new IllegalArgumentException("Required value was null.");
        }
        return actionBar;
    }

    /**
     * Runs from both W0 and onViewCreated, so every step here must be safe to repeat.
     */
    private void configureToolbar() {
        final var toolbar = requireActionBar();
        final var elevation =
                this.usesElevation()
                        ? UiExtensionsKt.getFragmentThemeDimension(this, R.attr.toolbarElevation)
                        : UiExtensionsKt.dpToPx(0);

        toolbar.setElevation(elevation);
        toolbar.r(isBackEnabled());
        toolbar.t(!isBackEnabled());
        toolbar.x();
        // -1 means no title, and the title text is then left as the previous screen set it.
        if (getTitleResId() != -1) {
            getToolbarTitle().setText(b0(getTitleResId()));
        }
    }

    @Override
    public void W0() {
        super.W0();
        configureToolbar();
    }

    public final TextView getToolbarTitle() {
        return (TextView) toolbarTitle.getValue();
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        configureToolbar();
        df.a_2.a
                .g("TAG")
                .d(g0_2.b(this.getClass()).b() + " created");
    }

    protected final void adjustSoftInput() {
        final var activity = getActivity();
        if (activity != null) {
            final var window = activity.getWindow();
            if (window != null) {
                // This sets the window's whole soft input mode, not only its state part.
                window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
            }
        }
    }

    /**
     * Subclasses return a string resource id. The default of -1 skips setting the title.
     */
    public int getTitleResId() {
        return -1;
    }

    public boolean isBackEnabled() {
        return true;
    }

    public boolean usesElevation() {
        return true;
    }
}
