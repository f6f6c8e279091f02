package app.pager;

import androidx.viewpager.widget.ViewPager;

import kotlin.jvm.internal.Intrinsics;
import app.functions.l_2;

/**
 * Turns a run of scroll callbacks into at most one listener call per settled page.
 */
public final class PageSettledListener extends ViewPager.SimpleOnPageChangeListener {
    private final l_2 listener;
    private boolean scrolled;

    public PageSettledListener(l_2 function1) {
        Intrinsics.checkNotNullParameter(function1, "listener");
        this.listener = function1;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        super.onPageScrolled(position, positionOffset, positionOffsetPixels);
        // Set on every scroll frame, so many frames still produce a single notification.
        this.scrolled = true;
    }

    // Notifies the listener only once a scroll has been seen since the last notification.
    @Override
    public void c(int position) {
        if (this.scrolled) {
            // Cleared before the listener runs, so a call back into this method from the listener
            // does not notify twice.
            this.scrolled = false;
            this.listener.i(Integer.valueOf(position));
        }
    }
}
