package app.day

import app.ui.clearTime
import java.util.Calendar
import java.util.concurrent.TimeUnit

class CalendarHelper {
    companion object {}

    private var baseIndex = 500 // index that maps to the base date
    private val calendar = Calendar.getInstance().apply { clearTime() }

    /**
     * With baseIndex 500, index 503 gives the base date plus three days; the clone keeps the base
     * date unchanged.
     */
    fun dayToCalendar(index: Int): Calendar {
        val days = index - baseIndex
        return (calendar.clone() as Calendar).apply {
            add(Calendar.DAY_OF_MONTH, days)
        }
    }

    fun millisToIndex(millis: Long): Int {
        // Both days are taken at the cleared time, so rounding absorbs a daylight-saving hour.
        val day = Calendar.getInstance().apply { timeInMillis = millis; clearTime() }
        val daysToBase = Math.round((day.timeInMillis - calendar.timeInMillis) / TimeUnit.DAYS.toMillis(1).toDouble()).toInt()
        return baseIndex + daysToBase
    }

    fun setMillis(millis: Long) {
        calendar.timeInMillis = millis
        calendar.clearTime()
        baseIndex = if (baseIndex == 500) 505 else 500 // alternate the base index, so every index maps to a different date than before
    }
}
