/*
 * Holds the date shared by the pager screen, starting at today with its time cleared. A flag
 * records whether the user picked a specific day or only paged to a month.
 */
package app.pager

import app.calendar.CalendarDataRepository
import app.ui.clearTime
import java.util.Calendar

/**
 * Manages currently selected date
 */
class CalendarInteractor(private val calendarRepository: CalendarDataRepository) {

    var calendar: Calendar = Calendar.getInstance().apply { clearTime() }
        private set

    var isUserSelected: Boolean = true
        private set

    val timeInMillis: Long
        get() = calendar.timeInMillis

    /**
     * Changes the held Calendar in place and always overwrites the flag.
     */
    fun setTimeInMillis(millis: Long, userSelected: Boolean) {
        calendar.timeInMillis = millis
        isUserSelected = userSelected
    }

    /**
     * Clones the input so later changes to the caller's Calendar do not alter the stored one. A
     * false userSelected leaves the earlier flag unchanged instead of clearing it.
     */
    fun setCalendar(date: Calendar, userSelected: Boolean = true) {
        calendar = date.clone() as Calendar
        if (userSelected)
            isUserSelected = true
    }

}
