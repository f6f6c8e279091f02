/*
 * Reformats 24-hour time strings such as "19:30" into the device's preferred time style, for
 * example "7:30 PM" when the user has 12-hour time set.
 */
package app.ui;

import android.content.Context;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

import nrs.sankarsana.vCal.R;

public final class TimeFormatter {

    private final Context context;
    private final DateFormat timeFormat;
    private final SimpleDateFormat parser;

    public TimeFormatter(final Context context) {
        this.context = context;
        timeFormat = android.text.format.DateFormat.getTimeFormat(context);
        parser = new SimpleDateFormat("H:mm", Locale.getDefault());
    }

    public String formatTime(final String time) {
        try {
            final var date = parser.parse(time);
            return timeFormat.format(date);
        } catch (final ParseException e) {
            // Text that does not parse as H:mm shows the not-available string instead.
            return context.getString(R.string.notAvailable);
        } catch (final Exception e) {
            // Any other failure returns the input unchanged.
            return time;
        }
    }
}
