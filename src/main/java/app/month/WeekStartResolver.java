/*
 * Turns the stored week_start preference into a Calendar weekday constant. The stored text is
 * compared with the Saturday, Sunday and Monday value strings in that order, and any other value
 * falls back to the locale's first day of the week.
 */
package app.month;

import java.util.Calendar;

import nrs.sankarsana.vCal.R;

import kotlin.jvm.internal.Intrinsics;

import app.ui.settings.StringProvider;
import app.ui.settings.AppPreferences;

public final class WeekStartResolver {
    private final AppPreferences prefs;
    private final StringProvider strings;

    public WeekStartResolver(AppPreferences prefs, StringProvider strings) {
        this.prefs = prefs;
        this.strings = strings;
    }

    public final int resolveFirstDayOfWeek() {
        String value = prefs.getString("week_start", "");
        // areEqual is null-safe, so a null preference matches none of the three values.
        if (Intrinsics.areEqual(value, strings.getString(R.string.week_start_saturday_value))) {
            return Calendar.SATURDAY;
        }
        if (Intrinsics.areEqual(value, strings.getString(R.string.week_start_sunday_value))) {
            return Calendar.SUNDAY;
        }
        if (Intrinsics.areEqual(value, strings.getString(R.string.week_start_monday_value))) {
            return Calendar.MONDAY;
        }
        return Calendar.getInstance().getFirstDayOfWeek();
    }
}
