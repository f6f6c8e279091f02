/*
 * Builds a localized message from a time range such as 6:15-7:40 and shows each H:mm time in the
 * device's time format. buildMessage joins two fixed string resources with the range text.
 * buildRangeText splits the range, and formatTime converts each part, falling back to a
 * not-available string when parsing fails. Both date formats are created lazily on first use.
 */
package app.alarm;

import android.content.Context;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import nrs.sankarsana.vCal.R;

public final class TimeFormatter {
    private final Context context;
    private final Lazy timeFormat;
    private final Lazy shortTimeFormat;

    public TimeFormatter(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        // The device time format needs the context, so it is built from this instance; the parse
        // format depends only on the default locale.
        this.timeFormat = LazyKt.lazy((() -> createTimeFormat(this)));
        this.shortTimeFormat = LazyKt.lazy((() -> createShortTimeFormat()));
    }

    private final SimpleDateFormat getShortTimeFormat() {
        return (SimpleDateFormat) this.shortTimeFormat.getValue();
    }

    private final DateFormat getTimeFormat() {
        return (DateFormat) this.timeFormat.getValue();
    }

    public final String buildMessage(String timeRange) {
        Intrinsics.checkNotNullParameter(timeRange, "timeRange");

        StringBuilder sb = new StringBuilder();
        sb.append(context.getString(R.string.Breakfast))
                .append(context.getString(R.string.day_after_tomorrow_))
                .append(buildRangeText(timeRange));
        return sb.toString();
    }

    public final String formatTime(String time24) {
        Intrinsics.checkNotNullParameter(time24, "time24");
        try {
            DateFormat timeFormat = getTimeFormat();
            // The H:mm pattern accepts one- or two-digit hours, so 6:15 and 18:15 both parse. The
            // result then follows the device's 12- or 24-hour setting.
            Date parsedDate = getShortTimeFormat().parse(time24);
            Intrinsics.checkNotNull(parsedDate);
            String time = timeFormat.format(parsedDate);
            Intrinsics.checkNotNull(time);
            return time;
        } catch (ParseException e) {
            // Text that cannot be parsed yields the notAvailable string instead of the input.
            time24 = context.getString(R.string.notAvailable);
            Intrinsics.checkNotNull(time24);
            return time24;
        } catch (RuntimeException e) {
            // Any other runtime failure returns the input unchanged.
            return time24;
        }
    }

    private final String buildRangeText(String timeRange) {
        List times = StringsKt.split(timeRange, new String[]{"-"}, false, 0);
        // Exactly two parts give a from/to text. Any other count, including three, uses only the
        // first part after the after_ string. Example: 6:15 gives after_ followed by the formatted
        // 6:15.
        if (times.size() == 2) {
            StringBuilder sb = new StringBuilder();
            sb.append(context.getString(R.string.from)).append(formatTime((String) times.get(0)));
            sb.append(context.getString(R.string.to)).append(formatTime((String) times.get(1)));
            return sb.toString();
        } else {
            StringBuilder sb = new StringBuilder();
            sb.append(context.getString(R.string.after_)).append(formatTime((String) times.get(0)));
            return sb.toString();
        }
    }

    private static final SimpleDateFormat createShortTimeFormat() {
        return new SimpleDateFormat("H:mm", Locale.getDefault());
    }

    private static final DateFormat createTimeFormat(TimeFormatter formatter) {
        return android.text.format.DateFormat.getTimeFormat(formatter.context);
    }
}
