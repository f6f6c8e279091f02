/*
 * Keeps a daily alarm in step with a stored time of day and reports missed alarms to analytics.
 * The start method runs once per instance. It first checks whether an alarm receipt was recorded
 * today, and logs a failure event if today's alarm time has passed without one. It then schedules
 * the next alarm. Scheduling asks AlarmRepository for the next due moment, passes its millis to
 * AlarmScheduler, stores that moment and logs it. AlarmRepository holds all persisted state, and
 * TimeService supplies the current time.
 */
package app.alarm;

import android.os.SystemClock;

import analytics.Analytics;
import app.notification.NotificationTime;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

public final class AlarmController implements NotificationTime {
    private final AlarmRepository repository;
    private final Analytics logger;
    private final TimeService timeService;
    private final AlarmScheduler alarmScheduler;
    /**
     * Built by createDateFormat on first use and then reused for every timestamp written into log
     * events.
     */
    private final Lazy dateFormat;
    /**
     * Set by the first start call, so later calls on this instance return at once; nothing resets
     * it.
     */
    private boolean started;

    public AlarmController(AlarmRepository repository, Analytics logger, TimeService timeService, AlarmScheduler alarmScheduler) {
        Intrinsics.checkNotNullParameter(repository, "repository");
        Intrinsics.checkNotNullParameter(logger, "logger");
        Intrinsics.checkNotNullParameter(timeService, "timeService");
        Intrinsics.checkNotNullParameter(alarmScheduler, "alarmService");
        this.repository = repository;
        this.logger = logger;
        this.timeService = timeService;
        this.alarmScheduler = alarmScheduler;
        this.dateFormat = LazyKt.lazy(() -> createDateFormat());
    }

    private final SimpleDateFormat getDateFormat() {
        return (SimpleDateFormat) this.dateFormat.getValue();
    }

    public final int getHour() {
        return this.repository.getHour();
    }

    public final int getMinute() {
        return this.repository.getMinute();
    }

    public final String getNotificationTime() {
        return this.repository.getNotificationTime();
    }

    public final void start() {
        if (this.started) {
            return;
        }
        this.started = true;
        syncReceivedTime();
        scheduleNextAlarm();
    }

    /**
     * Stores the current time as the moment an alarm arrived; syncReceivedTime compares its date
     * with today's to decide whether an alarm was missed.
     */
    public final void recordReceivedNow() {
        this.repository.setReceivedAlarmTime(this.timeService.now());
    }

    /**
     * The alarm goes to the scheduler before its time is stored, and the stored value is what
     * logMissedAlarm later reports. Example: with notification time 7:30 and the clock at 7:29:30,
     * the repository returns tomorrow at 7:30 because less than a minute remains.
     */
    public final void scheduleNextAlarm() {
        Calendar alarmTime = this.repository.getNextAlarmTime();
        this.alarmScheduler.schedule(alarmTime.getTimeInMillis());
        this.repository.setScheduledAlarmTime(alarmTime);
        String alarmTimeStr = getDateFormat().format(alarmTime.getTimeInMillis());
        Intrinsics.checkNotNull(alarmTimeStr);
        this.logger.logEventWithParam("sys_alarm_notification_update", "time", alarmTimeStr);
    }

    /**
     * Saves the new time and reschedules at once, so the pending alarm moves to the new time.
     */
    public final void setNotificationTime(int hour, int minute) {
        this.repository.setNotificationTime(hour, minute);
        scheduleNextAlarm();
    }

    private final void syncReceivedTime() {
        Calendar receivedAlarmTime = this.repository.getReceivedAlarmTime();
        // With nothing stored yet, the current time is recorded and no failure is logged.
        if (receivedAlarmTime == null) {
            Calendar calendar = Calendar.getInstance();
            Intrinsics.checkNotNullExpressionValue(calendar, "getInstance(...)");
            this.repository.setReceivedAlarmTime(calendar);
            return;
        }
        Calendar now = this.timeService.now();
        // A receipt already recorded today means nothing was missed.
        if (isSameDay(receivedAlarmTime, now)) {
            return;
        }
        Calendar todayAlarmTime = this.repository.getTodayAlarmTime();
        // Today's alarm is not yet due, so a missing receipt is expected. Example: last receipt
        // yesterday, alarm at 7:30 and now 6:00 returns here; at 8:00 the failure is logged.
        if (now.before(todayAlarmTime)) {
            return;
        }
        logMissedAlarm(todayAlarmTime);
        // Storing now marks today as handled, so a later start on the same day returns at the
        // same-day check and does not log again.
        this.repository.setReceivedAlarmTime(now);
    }

    /**
     * Compares year, month and day of month and ignores the time of day.
     */
    private final boolean isSameDay(Calendar left, Calendar right) {
        return left.get(Calendar.YEAR) == right.get(Calendar.YEAR)
                && left.get(Calendar.MONTH) == right.get(Calendar.MONTH)
                && left.get(Calendar.DAY_OF_MONTH) == right.get(Calendar.DAY_OF_MONTH);
    }

    private final void logMissedAlarm(Calendar todayAlarmTime) {
        Calendar scheduledTime = this.repository.getScheduledAlarmTime();
        Long scheduledMillis = scheduledTime != null ? scheduledTime.getTimeInMillis() : null;
        // NOT_SET is reported when no scheduled time has ever been stored.
        String missedAlarmStr = scheduledMillis != null ? getDateFormat().format(scheduledMillis) : "NOT_SET";

        // Estimates the boot moment as wall-clock time minus elapsedRealtime, the time since boot
        // including deep sleep.
        long bootTimeMillis = System.currentTimeMillis() - SystemClock.elapsedRealtime();
        String bootTimeStr = getDateFormat().format(bootTimeMillis);

        // True when the estimated boot moment is later than today's alarm time.
        boolean isBootedAfterAlarm = bootTimeMillis > todayAlarmTime.getTimeInMillis();
        HashMap<String, Object> eventData = MapsKt.hashMapOf(
            TuplesKt.to("missedAlarm", missedAlarmStr),
            TuplesKt.to("bootTime", bootTimeStr),
            TuplesKt.to("isBootAfterAlarm", isBootedAfterAlarm)
        );
        this.logger.logEventWithParams("sys_alarm_notification_failure", eventData);
    }

    private static final SimpleDateFormat createDateFormat() {
        return new SimpleDateFormat("dd/MM/yyy HH:mm", Locale.getDefault());
    }
}
