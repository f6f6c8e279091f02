/*
 * Maps pager positions to first-of-month Calendars, with the base month at the current offset (500
 * or 505). For example, index 502 gives two months after the base, and indexOf turns year and
 * month differences back into that index.
 */
package app.month

import app.ui.clearTime
import java.util.Calendar

class MonthIndexer {
    private val baseCalendar = Calendar.getInstance().also { it.clearTime() }
    private var baseOffset = 500

    companion object

    fun getMonthAt(index: Int): Calendar {
        val offset = index - baseOffset
        return (baseCalendar.clone() as Calendar).apply {
            set(Calendar.DAY_OF_MONTH, 1)
            add(Calendar.MONTH, offset)
        }
    }

    fun indexOf(date: Calendar): Int {
        // This clears the caller's Calendar time in place.
        date.clearTime()
        val yearDiff = date.get(Calendar.YEAR) - baseCalendar.get(Calendar.YEAR)
        val monthDiff = date.get(Calendar.MONTH) - baseCalendar.get(Calendar.MONTH)
        return baseOffset + (yearDiff * 12 + monthDiff)
    }

    fun resetBase(date: Calendar) {
        baseCalendar.timeInMillis = date.timeInMillis
        // Switching offsets moves every month to a new position after a rebase.
        baseOffset = if (baseOffset == 500) 505 else 500
    }
}
