package app.alarm

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.os.Build

class ExactAlarmScheduler(
    private val context: Context
) {

    private val alarmManager: AlarmManager
        get() = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

    private fun scheduleExact(time: Long, pending: PendingIntent) {
        // RTC_WAKEUP takes wall-clock milliseconds and wakes the device; the alarm may also fire
        // while the device is idle. From API 31 an exact alarm needs the exact-alarm permission;
        // without it the alarm is set inexact instead of throwing SecurityException.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && !alarmManager.canScheduleExactAlarms()) {
            alarmManager.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, time, pending)
            return
        }
        alarmManager.setExactAndAllowWhileIdle(
            AlarmManager.RTC_WAKEUP,
            time,
            pending
        )
    }

    fun schedule(time: Long, showIntent: PendingIntent, operation: PendingIntent) {
        scheduleExact(time, operation)
    }
}
