/*
 * Loads a month's parsed almanac events into the DAO only when that month is not already stored,
 * and can prefetch the following twelve months in the background. syncMonth holds one mutex across
 * the cache check and the load-and-save, so overlapping calls for the same month load it once.
 * prefetchYear shares one Calendar that it advances month by month, waiting 100 ms between months.
 */
package app.festivals

import app.calendar.CalendarKeys
import app.calendar.data.CalendarDao
import app.logging.Logger
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import java.util.Calendar

class CalendarSyncManager(
    private val calendarDao: CalendarDao,
    private val calendarLoader: CalendarLoader,
    private val applicationScope: CoroutineScope
) {
    private val mutex = Mutex()

    private var syncJob: Job? = null

    suspend fun syncMonth(date: Calendar) {
        mutex.withLock {
            val monthKey = CalendarKeys.monthKey(date)
            // A month counts as cached when the DAO returns any value for its key.
            val isMonthCached = calendarDao.getDayDateValue(monthKey) != null

            if (!isMonthCached) {
                val events = calendarLoader.getMonthEvents(date)
                calendarDao.saveParseResult(events)
            }
        }
    }

    fun prefetchYear() {
        // A failed month (e.g. no place chosen yet) ends the prefetch and is logged; the app scope has no handler.
        syncJob = applicationScope.launch(CoroutineExceptionHandler { _, e -> Logger.error(e) }) {
            val date = Calendar.getInstance()
            // Day 1 is set before adding months, so the first synced month is the one after
            // today's.
            date.set(Calendar.DAY_OF_MONTH, 1)
            repeat(12) {
                date.add(Calendar.MONTH, 1)
                syncMonth(date)
                delay(100)
            }
        }
    }

    companion object
}
