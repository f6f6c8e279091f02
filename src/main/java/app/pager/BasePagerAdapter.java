package app.pager;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class BasePagerAdapter extends PagerAdapter {
    /**
     * Declared here but not read by any code in this class.
     */
    public static final int OFFSCREEN_PAGES = 8;
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    @Override
    public int getCount() {
        // The page count is fixed at 1000, whatever data backs the pages.
        return 1000;
    }

    /**
     * Every page is rebuilt on notifyDataSetChanged, which the pagers call after re-basing their
     * index, since a built page shows the date its index had under the old base.
     */
    @Override
    public int getItemPosition(Object obj) {
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(View view, Object obj) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(obj, "any");
        // Pages are the item views themselves, so instantiateItem must return the View it adds to
        // the container.
        return Intrinsics.areEqual(view, obj);
    }

    @Override
    public void destroyItem(ViewGroup viewGroup, int position, Object obj) {
        Intrinsics.checkNotNullParameter(viewGroup, "container");
        Intrinsics.checkNotNullParameter(obj, "any");
        // The object must be a View, or the cast throws ClassCastException.
        viewGroup.removeView((View) obj);
    }
}
