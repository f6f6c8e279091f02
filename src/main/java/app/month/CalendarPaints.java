/*
 * Builds, once per context, every Paint the month grid draws with, taking colours from attributes
 * resolved through the UI helper and sizes from dimension resources. The constructor must set
 * textSize before any createTextPaint call, since each text paint copies it. Callers then pick
 * paints by EventType: text paints for day numbers and fill paints for the circles behind them,
 * plus the two border paints and the weekday-header paint.
 */
package app.month;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.TypedValue;

import nrs.sankarsana.vCal.R;

import app.ui.UiExtensionsKt;

import calendar.EventType;

public final class CalendarPaints {
    private final Context context;
    private final float textSize;
    private final TextPaint ekadasiTextPaint;
    private final TextPaint festivalTextPaint;
    private final TextPaint eventTextPaint;
    private final TextPaint primaryTextPaint;
    private final Paint ekadasiBackgroundPaint;
    private final Paint festivalBackgroundPaint;
    private final Paint eventBackgroundPaint;
    private final TextPaint weekdayPaint;
    private final Paint todayBorderPaint;
    private final Paint selectedBorderPaint;

    public CalendarPaints(Context context) {
        this.context = context;
        // Must stay before the createTextPaint calls below, which all read this field; run
        // earlier, they would see the default 0.
        textSize = context.getResources().getDimensionPixelSize(R.dimen.textMed);
        ekadasiTextPaint = createTextPaint(R.attr.ekadasiText);
        festivalTextPaint = createTextPaint(R.attr.festivalText);
        eventTextPaint = createTextPaint(R.attr.eventText);
        primaryTextPaint = createTextPaint(R.attr.textColorPrimary);
        ekadasiBackgroundPaint = createFillPaint(R.attr.ekadasiBackground);
        festivalBackgroundPaint = createFillPaint(R.attr.festivalBackground);
        eventBackgroundPaint = createFillPaint(R.attr.eventBackground);
        TextPaint weekday = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        weekday.setTextAlign(Paint.Align.CENTER);
        weekday.setTextSize(resolveDimension(R.dimen.days_of_the_week_text));
        weekday.setColor(resolveColor(R.attr.textColorDisable));
        weekdayPaint = weekday;
        Paint todayBorder = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Both borders are outlines, so the event fill and the day number under them stay visible.
        Paint.Style style = Paint.Style.STROKE;
        todayBorder.setStyle(style);
        todayBorder.setStrokeWidth(resolveDimension(R.dimen.day_of_month_today_border));
        todayBorder.setColor(resolveColor(R.attr.dayOfMonthToday));
        todayBorderPaint = todayBorder;
        Paint selectedBorder = new Paint(Paint.ANTI_ALIAS_FLAG);
        selectedBorder.setStyle(style);
        selectedBorder.setStrokeWidth(resolveDimension(R.dimen.day_of_month_selected_border));
        selectedBorder.setColor(resolveColor(R.attr.dayOfMonthFocus));
        selectedBorderPaint = selectedBorder;
    }

    private final Paint createFillPaint(int attr) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(resolveColor(attr));
        return paint;
    }

    private final TextPaint createTextPaint(int attr) {
        TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(textSize);
        paint.setColor(resolveColor(attr));
        return paint;
    }

    /**
     * Delegates to the UI helper with the context, the attribute and a new TypedValue for each
     * lookup.
     */
    private final int resolveColor(int attr) {
        return UiExtensionsKt.resolveThemeAttribute(context, attr, new TypedValue(), true);
    }

    /**
     * getDimensionPixelSize rounds to whole pixels; the int is widened to float for the Paint
     * setters.
     */
    private final float resolveDimension(int id) {
        return context.getResources().getDimensionPixelSize(id);
    }

    public final TextPaint getWeekdayPaint() {
        return weekdayPaint;
    }

    /**
     * Null, meaning a day with no event, and any unlisted type fall back to the primary text
     * colour; EkadasiFestival uses the ekadasi text colour.
     */
    public final TextPaint getTextPaint(EventType type) {
        if (type == null) {
            return primaryTextPaint;
        }
        switch (type) {
            case EkadasiFestival:
            case Ekadasi:
                return ekadasiTextPaint;
            case Festival:
                return festivalTextPaint;
            case Event:
                return eventTextPaint;
            default:
                return primaryTextPaint;
        }
    }

    /**
     * Only the three single types have a fill: EkadasiFestival and any other type throw
     * IllegalArgumentException, and null throws NullPointerException from the enum switch. A
     * combined day has to be split into its two parts first, as the month view does.
     */
    public final Paint getBackgroundPaint(EventType type) {
        switch (type) {
            case Ekadasi:
                return ekadasiBackgroundPaint;
            case Festival:
                return festivalBackgroundPaint;
            case Event:
                return eventBackgroundPaint;
            default:
                throw new IllegalArgumentException("No paint for " + type);
        }
    }

    /**
     * Half of ascent plus descent; ascent is negative, so subtracting this from a centre y centres
     * the text on it. E.g. ascent -30 and descent 8 give -11, so text drawn at 100 - (-11) = 111
     * is centred on 100. All four text paints share textSize, so the ekadasi paint stands for
     * them.
     */
    public final float textBaselineOffset() {
        return (ekadasiTextPaint.ascent() + ekadasiTextPaint.descent()) / 2.0F;
    }

    public final Paint getSelectedBorderPaint() {
        return selectedBorderPaint;
    }

    public final Paint getTodayBorderPaint() {
        return todayBorderPaint;
    }
}
