/*
 * Persists the notification time and two timestamps in app preferences and derives alarm moments
 * from them. The time is kept as an hour:minute string. getTodayAlarmTime applies it to the
 * current date, and getNextAlarmTime moves that to tomorrow when less than a minute is left.
 * Received and scheduled times are stored as epoch millis, and -1 is read back as absent.
 */
package app.alarm;

import app.ui.settings.AppPreferences;

import java.util.Calendar;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class AlarmRepository {
    private static final AlarmRepository.Companion Companion = new AlarmRepository.Companion();
    public static final int LIMIT = 8;
    private final AppPreferences prefs;
    private final TimeService timeService;

    public AlarmRepository(AppPreferences prefs, TimeService timeService) {
        Intrinsics.checkNotNullParameter(prefs, "prefs");
        Intrinsics.checkNotNullParameter(timeService, "timeService");
        this.prefs = prefs;
        this.timeService = timeService;
    }

    public final int getHour() {
        // Throws NumberFormatException if the text before the colon is not a number.
        return Integer.parseInt((String) StringsKt.split(this.getNotificationTime(), new String[]{":"}, false, 0).get(0));
    }

    public final int getMinute() {
        // Index 1 needs a colon in the stored text; without one, get(1) throws.
        return Integer.parseInt((String) StringsKt.split(this.getNotificationTime(), new String[]{":"}, false, 0).get(1));
    }

    public final Calendar getNextAlarmTime() {
        Calendar alarmTime = this.getTodayAlarmTime();
        // The one-minute margin keeps a time that is about to pass from being scheduled. Example:
        // alarm 7:30 and now 7:29:10 gives 7:30:10, later than 7:30, so the result is tomorrow at
        // 7:30.
        if (System.currentTimeMillis() + 60000L > alarmTime.getTimeInMillis()) {
            alarmTime.add(Calendar.DAY_OF_MONTH, 1);
        }
        return alarmTime;
    }

    public final Calendar getReceivedAlarmTime() {
        long timeStamp = this.prefs.getLong("received_alarm_time", -1L);
        // -1 is the default returned when the key was never written, so it maps to null.
        if (timeStamp == -1L) {
            return null;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeStamp);
        return calendar;
    }

    public final Calendar getScheduledAlarmTime() {
        long timeStamp = this.prefs.getLong("scheduled_alarm_time", -1L);
        if (timeStamp == -1L) {
            return null;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeStamp);
        return calendar;
    }

    public final String getNotificationTime() {
        return this.prefs.getString("notification_time", "4:58");
    }

    public final Calendar getTodayAlarmTime() {
        // Starts from the current moment, so the date stays today in the default time zone.
        Calendar calendar = this.timeService.now();
        List parts = StringsKt.split(this.getNotificationTime(), new String[]{":"}, false, 0);
        int hour = Integer.parseInt((String) parts.get(0));
        int minute = Integer.parseInt((String) parts.get(1));
        // Zeroing seconds and milliseconds keeps the result on an exact minute.
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }

    public final void setReceivedAlarmTime(Calendar date) {
        Intrinsics.checkNotNullParameter(date, "date");
        this.prefs.putLong("received_alarm_time", date.getTimeInMillis());
    }

    public final void setScheduledAlarmTime(Calendar time) {
        Intrinsics.checkNotNullParameter(time, "time");
        this.prefs.putLong("scheduled_alarm_time", time.getTimeInMillis());
    }

    public final void setNotificationTime(int hour, int minute) {
        // Minutes are not zero-padded: 7 and 5 are saved as 7:5, which the split-and-parse readers
        // turn back into 7 and 5.
        this.prefs.putString("notification_time", hour + ":" + minute);
    }

    // Companion
    private static final class Companion {
        private Companion() {
        }
    }
}
