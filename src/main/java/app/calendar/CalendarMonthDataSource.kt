/*
 * Reads the stored days of one month and checks whether a single date is stored. The repository
 * calls hasDay first and syncs the month when it is false, then calls getMonth.
 */
package app.calendar

import app.calendar.data.CalendarDao
import app.month.EventEntry
import calendar.EventType
import java.util.Calendar

class CalendarMonthDataSource(
    private val calendarDao: CalendarDao,
    private val dateConverter: CalendarUtils,
) {

    suspend fun getMonth(
        calendar: Calendar,
    ): List<EventEntry> {
        val fromDate: Int = dateConverter.firstDayId(calendar)
        val toDate: Int = dateConverter.lastDayId(calendar)
        // The month is bounded by the numeric ids from firstDayId and lastDayId for the given
        // calendar.
        val dayEntities: List<DayOfMonthEntry> = calendarDao.getEventsBetween(fromDate, toDate)

        // Days whose event type is Nothing are dropped, so the list holds only days with an event,
        // each labelled by its day string.
        return dayEntities
            .asSequence()
            .filter { it.eventType != EventType.Nothing }
            .map { it.toMonthDay() }
            .toList()
    }

    suspend fun hasDay(calendar: Calendar): Boolean {
        return calendarDao.getDayDateValue(dateConverter.dateId(calendar)) != null
    }

    private fun DayOfMonthEntry.toMonthDay(): EventEntry {
        val day: String = dateConverter.extractDay(this.date)
        return EventEntry(day, this.eventType)
    }

}
