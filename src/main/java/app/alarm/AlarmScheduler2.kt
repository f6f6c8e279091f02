package app.alarm

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context

class AlarmScheduler2(
    private val context: Context
) {

    private val alarmManager: AlarmManager
        get() = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

    private fun scheduleExact(time: Long, pending: PendingIntent) {
        // RTC_WAKEUP takes wall-clock milliseconds and wakes the device; the alarm may also fire
        // while the device is idle.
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
