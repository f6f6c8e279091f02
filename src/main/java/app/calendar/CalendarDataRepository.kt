/*
 * Serves day and month calendar data, syncing a month through the sync manager when the requested
 * date has no stored row, and waiting for the day mapper to find a stored day.
 */
package app.calendar

import app.month.EventEntry
import app.festivals.CalendarSyncManager
import calendar.CalendarDay
import kotlinx.coroutines.delay
import java.util.Calendar

class CalendarDataRepository(
    private val monthDataSource: CalendarMonthDataSource,
    private val dayDataSource: CalendarDayMapper,
    private val calendarDataFiller: CalendarSyncManager,
) {

    suspend fun getDay(calendar: Calendar): CalendarDay {
        // Repeats the lookup every 200 ms by recursing, so it returns only once the mapper finds
        // the day row.
        return dayDataSource.getDay(calendar) ?: run {
            delay(200)
            getDay(calendar)
        }
    }

    suspend fun getMonthEntries(calendar: Calendar): List<EventEntry> {
        if (!monthDataSource.hasDay(calendar)) calendarDataFiller.syncMonth(calendar)
        return monthDataSource.getMonth(calendar)
    }
}
