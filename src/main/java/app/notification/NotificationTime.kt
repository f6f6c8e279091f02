package app.notification

/** The daily notification time as Settings reads and sets it; implemented by app.alarm.AlarmController. */
interface NotificationTime {
    fun getHour(): Int

    fun getMinute(): Int

    /** Stored form "H:m". */
    fun getNotificationTime(): String

    /** Stores the time and schedules the next alarm. */
    fun setNotificationTime(hour: Int, minute: Int)
}
