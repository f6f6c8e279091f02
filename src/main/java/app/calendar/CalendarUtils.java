package app.calendar;

import java.util.Arrays;
import java.util.Calendar;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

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
     * Expects at least seven digits with a four-digit year first; shorter input throws
     * StringIndexOutOfBoundsException.
     */
    public final Calendar parseDate(int i) {
        String valueOf = String.valueOf(i);
        String substring = valueOf.substring(0, 4);
        Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");
        int parseInt = Integer.parseInt(substring);
        String substring2 = valueOf.substring(4, 6);
        Intrinsics.checkNotNullExpressionValue(substring2, "substring(...)");
        // The stored month runs from 1 to 12, and Calendar wants 0 to 11, so 3 becomes 2.
        int parseInt2 = Integer.parseInt(substring2) - 1;
        String substring3 = valueOf.substring(6);
        Intrinsics.checkNotNullExpressionValue(substring3, "substring(...)");
        int parseInt3 = Integer.parseInt(substring3);
        Calendar instance = Calendar.getInstance();
        // Only year, month and day are set, so hour, minute, second and millisecond keep the
        // current time. A lenient Calendar rolls an out-of-range day into the next month.
        instance.set(parseInt, parseInt2, parseInt3);
        Intrinsics.checkNotNullExpressionValue(instance, "apply(...)");
        return instance;
    }

    public final String extractDay(int i) {
        // Keeps only the digits after year and month, for example "05" for day 5.
        String substring = String.valueOf(i).substring(6);
        Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");
        return kotlin.text.StringsKt.removePrefix(substring, "0");
    }

    public final int firstDayId(Calendar calendar) {
        Intrinsics.checkNotNullParameter(calendar, "date");
        // Fields 1, 2 and 5 are Calendar.YEAR, MONTH and DAY_OF_MONTH. The smallest day of the
        // month is 1.
        return encodeDate(calendar.get(1), calendar.get(2), calendar.getActualMinimum(5));
    }

    public final int lastDayId(Calendar calendar) {
        Intrinsics.checkNotNullParameter(calendar, "date");
        // Gives the month's real length, for example 29 for February in a leap year.
        return encodeDate(calendar.get(1), calendar.get(2), calendar.getActualMaximum(5));
    }

    // Builds a yyyyMMdd number from a year, a zero-based month and a day of month.
    public final int encodeDate(int i, int i2, int i3) {
        StringCompanionObject stringCompanionObject = StringCompanionObject.INSTANCE;
        // The month is shifted to 1-based and both parts are padded, so month index 0 and day 5
        // become "01" and "05".
        String format = String.format("%02d", Arrays.copyOf(new Object[]{Integer.valueOf(i2 + 1)}, 1));
        Intrinsics.checkNotNullExpressionValue(format, "format(...)");
        String format2 = String.format("%02d", Arrays.copyOf(new Object[]{Integer.valueOf(i3)}, 1));
        Intrinsics.checkNotNullExpressionValue(format2, "format(...)");
        // The year is not padded, so only four-digit years give the eight-digit form that
        // parseDate reads back.
        return Integer.parseInt(i + format + format2);
    }

    public final int dateId(Calendar calendar) {
        Intrinsics.checkNotNullParameter(calendar, "date");
        return encodeDate(calendar.get(1), calendar.get(2), calendar.get(5));
    }
}
