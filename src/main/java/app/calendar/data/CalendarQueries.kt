package app.calendar.data

import app.search.DayEventEntry
import kotlinx.coroutines.flow.Flow

/**
 * All methods except observeEventDaysFrom are suspending.
 */
interface CalendarQueries {

    /** Festival ids (12 or more) on the day [date]. */
    suspend fun getFestivalIdsOn(date: Int): List<Int>

    /** Days from [date] on whose event is not Nothing; emits again when days change. */
    fun observeEventDaysFrom(date: Int): Flow<List<DayEventEntry>>

    /** At most [limit] days from [date] on whose event id is at least [minEvent]. */
    suspend fun getEventDaysFrom(date: Int, minEvent: Int, limit: Int): List<DayEventEntry>

    suspend fun getBreakfastsBetween(from: Int, to: Int): List<BreakfastEntity>

    suspend fun getFestivalsBetween(from: Int, to: Int): List<DayFestival>
}
