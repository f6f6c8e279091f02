package app.alarm;

import java.util.Calendar;

/**
 * Provides the current time for alarm logic.
 */
public final class TimeService {
    /**
     * Returns a new Calendar on each call, so callers may change it freely.
     */
    public final Calendar now() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        return calendar;
    }
}
