/*
 * Turns ViewPager page-change callbacks into a single Function1 call that receives the selected
 * position, and only for selections that follow scrolling.
 */
package app.pager;

import androidx.viewpager.widget.ViewPager;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PageSettledListener extends ViewPager.SimpleOnPageChangeListener {
    private final Function1<Integer, Unit> listener;
    /**
     * Set by every onPageScrolled callback and cleared each time the listener fires.
     */
    private boolean scrolled;

    public PageSettledListener(Function1<Integer, Unit> listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.listener = listener;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        super.onPageScrolled(position, positionOffset, positionOffsetPixels);
        this.scrolled = true;
    }

    // Notifies the listener only once a scroll has been seen since the last notification.
    @Override
    public void onPageSelected(int position) {
        // A selection with no scroll seen since the last notification is dropped. Two selections
        // after a single scroll notify only once.
        if (this.scrolled) {
            this.scrolled = false;
            this.listener.invoke(position);
        }
    }
}
