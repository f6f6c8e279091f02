/*
 * Static helpers for views, fragments and contexts: reading theme attributes and dimensions,
 * converting dp to pixels, loading strings, wiring a RecyclerView and showing plain toasts.
 * Methods ending in Default take a mask whose set bits replace some arguments with fixed values
 * before the matching plain method is called; their trailing marker is never read. The toast
 * helpers go from a View or Fragment to a Context and then to showToastText, which skips a null
 * context and ignores a window that is already gone.
 */
package app.ui;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.text.Html;
import android.text.Spanned;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;

import java.util.Arrays;

public abstract class UiExtensionsKt {
    public static final Spanned toSpanned(String html) {
        return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
    }

    public static final int resolveThemeAttribute(Context context, int attr, TypedValue typedValue, boolean resolveRefs) {
        context.getTheme().resolveAttribute(attr, typedValue, resolveRefs);

        // With resolveRefs true, references are followed, so data holds the final value, such as a
        // color, rather than a resource id.
        return typedValue.data;
    }

    public static int resolveThemeAttributeDefault(Context context, int attr, TypedValue typedValue, boolean resolveRefs, int mask, Object marker) {
        // Bit 2 swaps in a fresh TypedValue and bit 4 forces resolveRefs to true; mask 6 does
        // both.
        if ((mask & 2) != 0) {
            typedValue = new TypedValue();
        }

        if ((mask & 4) != 0) {
            resolveRefs = true;
        }

        return resolveThemeAttribute(context, attr, typedValue, resolveRefs);
    }

    public static final float getThemeDimension(Context context, int attr) {
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(new int[]{attr});

        // Yields 0 when the attribute is not a resource reference, and getDimension then throws
        // Resources.NotFoundException, so attr must point to a dimension resource.
        int resourceId = typedArray.getResourceId(0, 0);

        // The id has already been read, so the array can be recycled before the lookup.
        typedArray.recycle();

        return context.getResources().getDimension(resourceId);
    }

    public static final float getFragmentThemeDimension(Fragment fragment, int attr) {
        Context context = fragment.requireContext();

        return getThemeDimension(context, attr);
    }

    public static final int getDimensionPixelSize(View view, int resId) {
        return view.getResources().getDimensionPixelSize(resId);
    }

    public static final float dpToPx(int dp) {
        // Uses the system display density. The added 0.5 rounds to the nearest value when the
        // caller truncates to int: 10 dp at density 1.5 gives 15.5, which casts to 15, and 3 dp
        // gives 5.0.
        return (dp * Resources.getSystem().getDisplayMetrics().density) + 0.5f;
    }

    public static final String getStringRes(View view, int resId) {
        String string = view.getResources().getString(resId);

        return string;
    }

    public static final String getFormattedString(View view, int resId, Object... formatArgs) {
        String string = view.getResources().getString(resId, Arrays.copyOf(formatArgs, formatArgs.length));

        return string;
    }

    public static final void setupRecyclerView(RecyclerView recyclerView, RecyclerView.Adapter adapter, boolean hasFixedSize, RecyclerView.LayoutManager layoutManager) {
        recyclerView.setHasFixedSize(hasFixedSize);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    public static void setupRecyclerViewDefault(RecyclerView recyclerView, RecyclerView.Adapter adapter, boolean hasFixedSize, RecyclerView.LayoutManager layoutManager, int mask, Object marker) {
        // Bit 2 forces a fixed size, and bit 4 replaces the layout manager with a vertical,
        // non-reversed LinearLayoutManager built from the view's own context.
        if ((mask & 2) != 0) {
            hasFixedSize = true;
        }

        if ((mask & 4) != 0) {
            Context context = recyclerView.getContext();
            layoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        }

        setupRecyclerView(recyclerView, adapter, hasFixedSize, layoutManager);
    }

    public static final Unit showToastResource(Context context, int resId, boolean longDuration) {
        if (context != null) {
            String string = context.getString(resId);

            return showToastText(context, string, longDuration);
        }

        // Returns null with no toast when there is no context, and Unit when a toast was
        // attempted.
        return null;
    }

    public static final Unit showToastText(Context context, String text, boolean longDuration) {
        if (context != null) {
            try {
                Toast.makeText(context, text, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();

                return Unit.INSTANCE;
            } catch (WindowManager.BadTokenException e) {
                // the window of the context may already be gone
                return Unit.INSTANCE;
            }
        }

        return null;
    }

    public static final void showViewToast(View view, int resId, boolean longDuration) {
        showToastResource(view.getContext(), resId, longDuration);
    }

    public static final void showFragmentToast(Fragment fragment, int resId, boolean longDuration) {
        // getActivity is null when the fragment has no activity, and then nothing is shown.
        FragmentActivity activity = fragment.getActivity();
        if (activity != null) {
            showToastResource(activity, resId, longDuration);
        }
    }

    public static void showViewToastDefault(View view, int resId, boolean longDuration, int mask, Object marker) {
        // Bit 2 of mask resets longDuration to false, giving a short toast.
        if ((mask & 2) != 0) {
            longDuration = false;
        }

        showViewToast(view, resId, longDuration);
    }

    public static void showFragmentToastDefault(Fragment fragment, int resId, boolean longDuration, int mask, Object marker) {
        // Same rule as for views: bit 2 means a short toast.
        if ((mask & 2) != 0) {
            longDuration = false;
        }

        showFragmentToast(fragment, resId, longDuration);
    }
}
