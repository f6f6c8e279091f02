/*
 * Custom view that draws one month as a weekday header over a seven-column, six-row grid of day
 * numbers and turns taps into a selected day. setDate loads a month: the weekday of the 1st, the
 * month length, today's day and an event type per day. onSizeChanged must run before drawing so
 * cell sizes and gridTop are set. onDraw paints the header, then each day with its event circle,
 * today and selected borders and number. A release on a valid day stores it, redraws and reports
 * that date in milliseconds to the listener.
 */
package app.month;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import nrs.sankarsana.vCal.R;

import app.ui.UiExtensionsKt;

import kotlin.jvm.internal.DefaultConstructorMarker;

import calendar.EventType;

public final class CalendarView extends View {
    public static final MonthLengths MONTH_LENGTHS = new MonthLengths(null);
    public static final int EXTRA_CELLS = 8;
    private float cellWidth;
    private float cellHeight;
    private float circleRadius;
    private float weekHeaderHeight;
    private float gridTop;
    private int weekdayOfFirst;
    private int daysInMonth;
    private DateSelectListener onDaySelectedListener;
    private final CalendarPaints paints;
    /**
     * Day of month (Integer) to EventType; days without a key are drawn plain.
     */
    private HashMap eventMap;
    /**
     * Header labels in display order starting at firstDayOfWeek; blank until updateDayNames fills
     * them.
     */
    private final String[] dayNames;
    /**
     * Reused by drawDays for every split-circle day instead of allocating bounds per draw.
     */
    private final RectF circleRect;
    /**
     * Holds the shown month, always set to its 1st; getDate reads year and month from it.
     */
    private final Calendar calendar;
    private int firstDayOfWeek;
    /**
     * -1 means none; drawing compares against 1..daysInMonth, so -1 never matches.
     */
    private int selectedDay;
    private int todayDay;

    public static final class MonthLengths {
        private MonthLengths() {
        }

        public static final int daysInMonth(MonthLengths lengths, int month, int year) {
            return lengths.lengthOfMonth(month, year);
        }

        /**
         * Months are Calendar's 0-based constants. February follows the Gregorian leap rule: 2024
         * gives 29, 1900 gives 28, 2000 gives 29. Any value outside 0..11 throws.
         */
        private final int lengthOfMonth(int month, int year) {
            switch (month) {
                case Calendar.JANUARY:
                case Calendar.MARCH:
                case Calendar.MAY:
                case Calendar.JULY:
                case Calendar.AUGUST:
                case Calendar.OCTOBER:
                case Calendar.DECEMBER:
                    return 31;
                case Calendar.FEBRUARY:
                    return ((year % 4 == 0 && year % 100 != 0) || year % 400 == 0) ? 29 : 28;
                case Calendar.APRIL:
                case Calendar.JUNE:
                case Calendar.SEPTEMBER:
                case Calendar.NOVEMBER:
                    return 30;
                default:
                    throw new IllegalArgumentException("Invalid Month");
            }
        }

        public MonthLengths(DefaultConstructorMarker marker) {
            this();
        }
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paints = new CalendarPaints(context);
        eventMap = new HashMap();
        String[] names = new String[7];
        for (int i = 0; i < 7; i++)
            names[i] = "";
        dayNames = names;
        circleRect = new RectF();
        calendar = Calendar.getInstance();
        firstDayOfWeek = calendar.getFirstDayOfWeek();
        selectedDay = -1;
        todayDay = -1;
        // In the layout editor, loads a fixed sample month with the catalog's events so the
        // preview has content.
        if (this.isInEditMode()) {
            Calendar date = Calendar.getInstance();
            date.set(2020, Calendar.AUGUST, 1);
            this.setDate(date, EventCatalog.INSTANCE.buildEvents(), this.firstDayOfWeek);
        }
        // Same padding on both sides, so getPaddingStart used in drawing is right in either layout
        // direction.
        int horizontal = UiExtensionsKt.getDimensionPixelSize(this, R.dimen.calendar_horizontal_padding);
        this.setPadding(horizontal, UiExtensionsKt.getDimensionPixelSize(this, R.dimen.calendar_top_padding), horizontal, UiExtensionsKt.getDimensionPixelSize(this, R.dimen.calendar_bottom_padding));
    }

    public CalendarView(Context context) {
        this(context, null);
    }

    // Bit 2 of the mask drops the attribute set.
    public CalendarView(Context context, AttributeSet attrs, int mask, DefaultConstructorMarker dcm) {
        this(context, (mask & 2) != 0 ? null : attrs);
    }

    /**
     * Walks days 1..daysInMonth left to right from the column of the 1st, wrapping to a new row
     * after column 6. Each day draws its event fill, the today border, the selected border and
     * then its number, so the number stays on top. An EkadasiFestival day is split: the ekadasi
     * arc starts at 90 degrees and sweeps 180 clockwise (left half), the festival arc starts at
     * -90 (right half).
     */
    private final void drawDays(Canvas canvas) {
        float baseline = paints.textBaselineOffset();
        float rowTop = gridTop;
        float centerY = rowTop + cellHeight / 2;
        int column = computeOffset();
        int days = daysInMonth;
        // daysInMonth stays 0 until setDate runs, so nothing is drawn before then.
        if (1 > days) return;
        int day = 1;
        while (true) {
            float centerX = column * cellWidth + cellWidth / 2 + getPaddingStart();
            // The int day is boxed to Integer, matching the keys setEvents stores.
            EventType type = (EventType) eventMap.get(day);
            if (type == EventType.EkadasiFestival) {
                float r = circleRadius;
                circleRect.left = centerX - r;
                circleRect.top = centerY - r;
                circleRect.right = centerX + r;
                circleRect.bottom = centerY + r;
                Paint paint = paints.getBackgroundPaint(EventType.Ekadasi);
                canvas.drawArc(circleRect, 90.0f, 180.0f, false, paint);
                paint = paints.getBackgroundPaint(EventType.Festival);
                canvas.drawArc(circleRect, -90.0f, 180.0f, false, paint);
            } else if (type != null) {
                Paint paint = paints.getBackgroundPaint(type);
                canvas.drawCircle(centerX, centerY, circleRadius, paint);
            }
            if (todayDay == day) {
                canvas.drawCircle(centerX, centerY, circleRadius, paints.getTodayBorderPaint());
            }
            if (day == selectedDay) {
                canvas.drawCircle(centerX, centerY, circleRadius, paints.getSelectedBorderPaint());
            }
            TextPaint paint = paints.getTextPaint(type);
            // Subtracting the negative offset moves the baseline down so the number centres on
            // centerY.
            canvas.drawText(String.valueOf(day), centerX, centerY - baseline, paint);
            column++;
            if (column == 7) {
                centerY += cellHeight;
                column = 0;
            }
            if (day == days) return;
            day++;
        }
    }

    private final void drawWeekdays(Canvas canvas) {
        Paint paint = paints.getWeekdayPaint();
        float textOffset = paint.ascent() + paint.descent();
        // Centres labels vertically in the header band below the top padding, using the same
        // ascent/descent offset as the day numbers.
        float y = weekHeaderHeight / 2 - textOffset / 2 + getPaddingTop();

        for (int i = 0; i < 7; i++) {
            float x = i * cellWidth + cellWidth / 2 + getPaddingStart();
            canvas.drawText(dayNames[i], x, y, paint);
        }
    }

    /**
     * weekdayOfFirst is the Calendar weekday of the 1st (1 is Sunday). The result is its column,
     * 0..6. For example, a Tuesday 1st (3) gives column 1 with a Monday start (2), and 3 - 7 + 7 =
     * 3 with a Saturday start (7).
     */
    private final int computeOffset() {
        int diff = weekdayOfFirst - firstDayOfWeek;
        return weekdayOfFirst >= firstDayOfWeek ? diff : diff + 7;
    }

    /**
     * Inverts drawDays' layout: with offset 3, a tap in row 1, column 2 gives 1*7 + 2 + 1 - 3 = 7.
     * Taps above gridTop return -1, and blank cells before the 1st or past the last day give
     * numbers outside 1..daysInMonth.
     */
    private final int dayAt(float x, float y) {
        if (y <= gridTop) return -1;
        int column = (int) ((x - getPaddingStart()) / cellWidth);
        int row = (int) ((y - gridTop) / cellHeight);
        return row * 7 + column + 1 - this.computeOffset();
    }

    private final boolean isValidDay(int day) {
        return 1 <= day && day <= daysInMonth;
    }

    private final boolean isValidWeekday(int weekday) {
        return weekday >= 1 && weekday <= 7;
    }

    private final void updateDayNames() {
        String[] names = getResources().getStringArray(R.array.daysOfWeek);
        for (int i = 0; i < 7; i++) {
            // Array index firstDayOfWeek - 1 comes first, so index 0 lines up with Calendar.SUNDAY
            // (1); e.g. with Monday (2), i = 0 takes index 1 and i = 6 wraps to (2 + 6 - 1) % 7 =
            // 0. The array needs at least seven entries.
            int index = (this.firstDayOfWeek + i - 1) % 7;
            String value = names[index];
            dayNames[i] = value;
        }
    }

    private final void updateToday(int year, int month) {
        Calendar today = Calendar.getInstance();
        // Today is marked only when the current month is shown.
        todayDay = (today.get(Calendar.YEAR) == year && today.get(Calendar.MONTH) == month) ? today.get(Calendar.DAY_OF_MONTH) : -1;
    }

    /**
     * Replaces all events. Each day string must parse as an integer or parseInt throws
     * NumberFormatException, and a repeated day keeps the last entry's type.
     */
    private final void setEvents(List<EventEntry> list) {
        eventMap.clear();
        for (EventEntry entry : list) {
            eventMap.put(Integer.parseInt(entry.getDay()), entry.getType());
        }
    }

    /**
     * firstDayOfWeek is stored as given, without setFirstDayOfWeek's 1..7 check, and must be set
     * before updateDayNames. Moving the Calendar to the 1st is what makes DAY_OF_WEEK give the
     * weekday of the 1st. selectedDay is left unchanged.
     */
    public final void setDate(Calendar date, List events, int firstDay) {
        firstDayOfWeek = firstDay;
        this.setEvents(events);
        calendar.set(date.get(Calendar.YEAR), date.get(Calendar.MONTH), 1);
        // The weekday of the 1st, from 1 for Sunday to 7 for Saturday.
        weekdayOfFirst = calendar.get(Calendar.DAY_OF_WEEK);
        daysInMonth = MonthLengths.daysInMonth(MONTH_LENGTHS, date.get(Calendar.MONTH), date.get(Calendar.YEAR));
        updateToday(date.get(Calendar.YEAR), date.get(Calendar.MONTH));
        updateDayNames();
        invalidate();
    }

    /**
     * Builds the selected date in the shown month, or the 1st when nothing is selected; set
     * changes only the date fields, so the time of day is the current moment.
     */
    public final Calendar getDate() {
        Calendar result = Calendar.getInstance();
        int day = selectedDay;
        if (day <= 0) day = 1;
        result.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), day);
        return result;
    }

    public final long getDateInMillis() {
        return getDate().getTimeInMillis();
    }

    public final DateSelectListener getOnDaySelected() {
        return onDaySelectedListener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        drawWeekdays(canvas);
        drawDays(canvas);
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldw, int oldh) {
        weekHeaderHeight = (float) UiExtensionsKt.getDimensionPixelSize(this, R.dimen.days_of_the_week_height);
        int bottomPadding = UiExtensionsKt.getDimensionPixelSize(this, R.dimen.days_of_the_week_bottom_padding);
        // gridTop is where row 0 starts: top padding, then the header band, then the gap below it.
        gridTop = getPaddingTop() + weekHeaderHeight + bottomPadding;
        // Integer division truncates before the float store, e.g. 1000 px of content gives 142,
        // not 142.86.
        cellWidth = (width - getPaddingStart() - getPaddingEnd()) / 7;
        // Six rows fit the longest case: a 31-day month whose 1st falls in column 6 fills 37
        // cells.
        cellHeight = (height - getPaddingTop() - getPaddingBottom() - weekHeaderHeight - bottomPadding) / 6.0f;
        float minRadius = UiExtensionsKt.getDimensionPixelSize(this, R.dimen.day_of_month_padding);
        float maxRadius = UiExtensionsKt.getDimensionPixelSize(this, R.dimen.day_of_month_size);
        // Diameter is the smaller cell side minus the padding on both sides, capped at
        // day_of_month_size, then halved; e.g. cells 140 x 120 with padding 10 give 100, capped to
        // 80, so radius 40.
        float radius = (Math.min(cellWidth, cellHeight) - 2 * minRadius);
        if (radius > maxRadius) radius = maxRadius;
        circleRadius = radius / 2;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        DateSelectListener listener;
        // Selection happens on release. Returning true for
        // the down event keeps the gesture coming until the up event.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            int day = dayAt(event.getX(), event.getY());
            // A release on a blank or out-of-month cell leaves the selection as it was.
            if (!isValidDay(day)) return false;
            selectedDay = day;
            invalidate();
            listener = onDaySelectedListener;
            if (listener != null) {
                listener.onDateSelected(getDateInMillis());
            }
        }
        return true;
    }

    public final void setFirstDayOfWeek(int weekday) {
        // Any value outside 1..7 falls back to the Calendar's locale default.
        firstDayOfWeek = !isValidWeekday(weekday) ? calendar.getFirstDayOfWeek() : weekday;
        updateDayNames();
        invalidate();
    }

    public final void setOnDaySelected(DateSelectListener listener) {
        onDaySelectedListener = listener;
    }

    /**
     * Not range-checked; a value outside 1..daysInMonth shows no selection, and getDate replaces
     * only zero or negative values with 1.
     */
    public final void setSelectedDay(int day) {
        selectedDay = day;
        invalidate();
    }
}
