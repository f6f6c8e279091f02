/*
 * A horizontal pager of days whose page index maps to a date through one shared calendar helper.
 * setDaySelectListener installs the adapter and stores the listener. setDay re-bases the helper on
 * a date, jumps to that date's index and rebuilds the pages. The settle listener is attached only
 * inside setDay, so swipes report a date only after setDay has run once. setDay also needs the
 * adapter that setDaySelectListener creates, so that call must come first.
 */
package nrs.sankarsana.vCal.features.calendar.days;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

import app.day.CalendarHelper;
import app.day.DateSelectionListener;
import app.day.EventPagerAdapter;
import app.pager.PageSettledListener;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

import java.util.Calendar;

public final class DaysPager extends ViewPager {

    private final CalendarHelper calendarHelper;
    private DateSelectionListener daySelectListener;
    /**
     * Built once, on first use, so that setDay removes and re-adds the very same listener
     * instance; a fresh instance each time would never be found by removeOnPageChangeListener.
     */
    private final Lazy dayPageSelectLazy;

    public DaysPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
        this.calendarHelper = new CalendarHelper();
        this.dayPageSelectLazy = LazyKt.lazy(() -> createDayPageSelectListener(DaysPager.this));
    }

    private static final PageSettledListener createDayPageSelectListener(DaysPager daysPager) {
        return new PageSettledListener(index -> onDayPageSelected(daysPager, index));
    }

    private static final Unit onDayPageSelected(DaysPager daysPager, int index) {
        // The settled page index is turned back into a date by the same helper that setDay
        // re-based.
        Calendar calendar = daysPager.calendarHelper.dayToCalendar(index);
        DateSelectionListener eventListener = daysPager.daySelectListener;
        if (eventListener != null) {
            eventListener.onDateSelected(calendar);
        }
        return Unit.INSTANCE;
    }

    private final PageSettledListener getDayPageSelectListener() {
        return (PageSettledListener) this.dayPageSelectLazy.getValue();
    }

    public final void setDaySelectListener(DateSelectionListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.daySelectListener = listener;
        setAdapter(new EventPagerAdapter(this.calendarHelper, listener));
    }

    public final void setDay(long date) {
        this.calendarHelper.setMillis(date);
        int position = this.calendarHelper.millisToIndex(date);
        // Move without notifying the selection listener
        removeOnPageChangeListener(getDayPageSelectListener());
        setCurrentItem(position, false);
        // The base moved, so pages already built show days of the old base and are rebuilt.
        getAdapter().notifyDataSetChanged();
        // Because it was removed first, re-adding it here never registers the listener twice.
        addOnPageChangeListener(getDayPageSelectListener());
    }
}
