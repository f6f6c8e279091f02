/*
 * Clears every stored calendar row, then prefetches a year, so the refill is never wiped by the
 * delete.
 */
package app.calendar

import app.calendar.data.CalendarDao
import app.festivals.CalendarSyncManager

class CalendarSyncer(private val calendarDao: CalendarDao, private val calendarDateFiller: CalendarSyncManager) {

    suspend fun sync() {
        calendarDao.deleteAll()
        calendarDateFiller.prefetchYear()
    }
}
