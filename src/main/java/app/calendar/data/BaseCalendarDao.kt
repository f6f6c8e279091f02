package app.calendar.data

import app.calendar.DayEntity
import app.calendar.DayOfMonthEntry
import app.calendar.EventEntry
import app.calendar.GaurabdaYearEntity
import app.festivals.FestivalParseResult

/**
 * The days, days_festivals and gaurabda_years queries. [CalendarDao] implements them and runs
 * [deleteAll] and [saveParseResult] inside one transaction each.
 */
abstract class BaseCalendarDao {

    abstract suspend fun deleteAllDays()

    abstract suspend fun deleteAllFestivals()

    abstract suspend fun deleteAllGaurabdaYears()

    /** The breakFast of the first stored day after [date], i.e. the next day's break-fast window. */
    abstract suspend fun getDayBreakFast(date: Int): String?

    /** [date] itself when a day row exists for it, else null. */
    abstract suspend fun getDayDateValue(date: Int): Int?

    abstract suspend fun getDayByDate(date: Int): DayEntity?

    abstract suspend fun getEventsBetween(from: Int, to: Int): List<DayOfMonthEntry>

    abstract suspend fun getFestivalsForDate(date: Int): List<EventEntry>

    abstract suspend fun getGaurabdaYearForDate(date: Int): Int?

    abstract suspend fun insertDays(days: List<DayEntity>)

    abstract suspend fun insertFestivals(festivals: List<EventEntry>)

    abstract suspend fun insertGaurabdaYears(years: List<GaurabdaYearEntity>)

    open suspend fun deleteAll() {
        deleteAllDays()
        deleteAllFestivals()
        deleteAllGaurabdaYears()
    }

    @Suppress("UNCHECKED_CAST")
    open suspend fun saveParseResult(result: FestivalParseResult) {
        insertDays(result.days as List<DayEntity>)
        insertFestivals(result.events as List<EventEntry>)
        insertGaurabdaYears(result.years as List<GaurabdaYearEntity>)
    }
}
