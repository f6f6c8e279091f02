/*
 * A pager of months that reports the month a swipe settles on and highlights a chosen date. Page
 * indexes map to months through a month indexer shared with the adapter, so re-basing the indexer
 * changes what every index means. set moves to the date's month without firing the settle
 * listener, then marks the date in the adapter; refreshMonths clears that mark.
 */
package nrs.sankarsana.vCal.features.calendar.month;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

import app.month.CalendarPagerAdapter;
import app.month.DateChangeListener;
import app.month.MonthIndexer;
import app.pager.PageSettledListener;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import java.util.Calendar;

public final class MonthsPager extends ViewPager {

    private final MonthIndexer monthIndexer;
    private Calendar selectedDate;
    private DateChangeListener monthSelectListener;
    private final CalendarPagerAdapter monthsAdapter;
    private final PageSettledListener pageSelectListener;

    public MonthsPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
        this.monthIndexer = new MonthIndexer();
        this.monthsAdapter = new CalendarPagerAdapter(this.monthIndexer);
        this.pageSelectListener = new PageSettledListener(index -> onMonthPageSelected(this, index));
        // One built month is kept on each side of the current page.
        setOffscreenPageLimit(1);
        setAdapter(this.monthsAdapter);
        addOnPageChangeListener(this.pageSelectListener);
    }

    private static final Unit onMonthPageSelected(MonthsPager monthsPager, int index) {
        Calendar month = monthsPager.monthIndexer.getMonthAt(index);
        DateChangeListener dateChangeListener = monthsPager.monthSelectListener;
        if (dateChangeListener != null) {
            // The listener gets the millisecond time of the month that the indexer returns for the
            // settled page.
            dateChangeListener.onDateChange(month.getTimeInMillis());
        }
        monthsPager.selectedDate = month;
        return Unit.INSTANCE;
    }

    public final void setMonthSelectListener(DateChangeListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.monthSelectListener = listener;
        // The adapter receives the same listener, which is also kept here for page-settle
        // callbacks.
        this.monthsAdapter.setListener(listener);
    }

    public final void refreshMonths() {
        this.monthsAdapter.clearSelection();
    }

    public final void set(Calendar date) {
        Intrinsics.checkNotNullParameter(date, "date");
        int previousPage = getCurrentItem();
        int monthPosition = this.monthIndexer.indexOf(date);
        if (previousPage != monthPosition) {
            // Only scroll smoothly to a neighbouring month; otherwise re-base the indexer on the date
            boolean smoothScroll = Math.abs(monthPosition - previousPage) == 1;
            if (!smoothScroll) {
                this.monthIndexer.resetBase(date);
                monthPosition = this.monthIndexer.indexOf(date);
            }
            removeOnPageChangeListener(this.pageSelectListener);
            setCurrentItem(monthPosition, smoothScroll);
            // After a re-base, pages already built show months of the old base, so all are rebuilt.
            if (!smoothScroll) this.monthsAdapter.notifyDataSetChanged();
            addOnPageChangeListener(this.pageSelectListener);
        }
        // When the date is already on the current page, only this selection and the adapter's mark
        // change.
        this.selectedDate = date;
        this.monthsAdapter.selectDate(date);
    }
}
