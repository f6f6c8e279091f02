/*
 * Converts between Calendar values and integer date ids that spell the date as yyyyMMdd digits.
 * parseDate cuts an id's decimal text at fixed offsets. encodeDate zero-pads month and day, joins
 * them after the year and parses the joined text. firstDayId, lastDayId and dateId read year,
 * month and a day from a Calendar and pass them to encodeDate. Months are zero-based on the
 * Calendar side and one-based inside an id.
 */
package app.calendar;

import java.util.Arrays;
import java.util.Calendar;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class CalendarUtils {
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    /**
     * Reads the first four digits as the year, the next two as the month and the rest as the day,
     * so it needs at least six digits of text. For example, 20240315 gives 2024, month index 2 and
     * day 15. Calendar.getInstance starts from the current moment and set changes only the date
     * fields, so the returned time of day is whatever the clock showed.
     */
    public final Calendar parseDate(int dateId) {
        String text = String.valueOf(dateId);
        String yearText = text.substring(0, 4);
        Intrinsics.checkNotNullExpressionValue(yearText, "substring(...)");
        int year = Integer.parseInt(yearText);
        String monthText = text.substring(4, 6);
        Intrinsics.checkNotNullExpressionValue(monthText, "substring(...)");
        // Calendar counts months from zero, so the id's 03 becomes 2.
        int month = Integer.parseInt(monthText) - 1;
        String dayText = text.substring(6);
        Intrinsics.checkNotNullExpressionValue(dayText, "substring(...)");
        int day = Integer.parseInt(dayText);
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month, day);
        Intrinsics.checkNotNullExpressionValue(calendar, "apply(...)");
        return calendar;
    }

    /**
     * Strips at most one leading zero from the day digits, so 20240305 gives "5" and 20240315
     * gives "15".
     */
    public final String extractDay(int dateId) {
        String dayText = String.valueOf(dateId).substring(6);
        Intrinsics.checkNotNullExpressionValue(dayText, "substring(...)");
        return kotlin.text.StringsKt.removePrefix(dayText, "0");
    }

    public final int firstDayId(Calendar calendar) {
        Intrinsics.checkNotNullParameter(calendar, "date");
        // The smallest day of the month is 1.
        return encodeDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.getActualMinimum(Calendar.DAY_OF_MONTH));
    }

    public final int lastDayId(Calendar calendar) {
        Intrinsics.checkNotNullParameter(calendar, "date");
        // getActualMaximum gives the real month length, so any date in February 2024 yields
        // 20240229.
        return encodeDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    // Builds a yyyyMMdd number from a year, a zero-based month and a day of month.
    public final int encodeDate(int year, int month, int day) {
        // Converts back to a one-based month padded to two digits. For example, encodeDate(2024,
        // 0, 5) builds "01" and "05", then "20240105", and returns 20240105.
        String monthText = String.format("%02d", Arrays.copyOf(new Object[]{Integer.valueOf(month + 1)}, 1));
        Intrinsics.checkNotNullExpressionValue(monthText, "format(...)");
        String dayText = String.format("%02d", Arrays.copyOf(new Object[]{Integer.valueOf(day)}, 1));
        Intrinsics.checkNotNullExpressionValue(dayText, "format(...)");
        return Integer.parseInt(year + monthText + dayText);
    }

    public final int dateId(Calendar calendar) {
        Intrinsics.checkNotNullParameter(calendar, "date");
        return encodeDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
    }
}
