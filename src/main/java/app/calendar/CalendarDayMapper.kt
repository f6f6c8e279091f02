/*
 * Builds a CalendarDay for one date from database rows: the day row keyed by its numeric date id,
 * the year number, that date's festivals resolved through EventLookup, and the next-day break-fast
 * text. It returns null when no day row exists, which the repository treats as not yet stored and
 * retries.
 */
package app.calendar

import app.calendar.data.CalendarDao
import app.day.LunarDetails
import calendar.CalendarDay
import calendar.EventRecord
import java.util.Calendar

class CalendarDayMapper(
    private val calendarDao: CalendarDao,
    private val dateConverter: CalendarUtils,
) {

    suspend fun getDay(calendar: Calendar): CalendarDay? {
        val yyyymmdd: Int = dateConverter.dateId(calendar)
        calendarDao.getDayByDate(yyyymmdd)?.let { dayEntity ->
            val gaurabdaYear: Int = calendarDao.getGaurabdaYearForDate(yyyymmdd) ?: 0
            val eventRecords: List<EventRecord> = loadEvents(yyyymmdd)
            val breakFastTomorrow = calendarDao.getDayBreakFast(yyyymmdd)

            // A missing next-day break-fast becomes an empty string, never null.
            return toDay(dayEntity, gaurabdaYear, eventRecords, breakFastTomorrow ?: "")
        }
        return null
    }

    private suspend fun loadEvents(yyyymmdd: Int): List<EventRecord> {
        val entities = calendarDao.getFestivalsForDate(yyyymmdd)
        // todo getEvent should be on CalendarDao
        return entities.mapNotNull { entity ->
            EventLookup.instance.getEvent(entity.festivalId)
        }
    }

    /**
     * Tithi and masa ids become name resources through CalendarNameLookup, and the lunar details
     * are derived from the row; the other fields are copied straight from the row in constructor
     * order.
     */
    private fun toDay(
        dayEntity: DayEntity, gaurabdaYear: Int, eventRecords: List<EventRecord>, breakFastTomorrow: String,
    ): CalendarDay {
        return CalendarDay(
            dayEntity.date,
            CalendarNameLookup.instance.getTithiNameRes(dayEntity.tithiId),
            CalendarNameLookup.instance.getMasaNameRes(dayEntity.masaId),
            gaurabdaYear,
            dayEntity.breakFast,
            breakFastTomorrow,
            dayEntity.arunodaya,
            dayEntity.sunrise,
            dayEntity.noon,
            dayEntity.sunset,
            dayEntity.moonrise,
            dayEntity.moonset,
            LunarDetails(toPaksa(dayEntity), toPhase(dayEntity)),
            dayEntity.eventType,
            eventRecords
        )
    }

    /**
     * Paksa 0 maps to Krisna; any other value, including unexpected ones, maps to Gaura.
     */
    private fun toPaksa(dayEntity: DayEntity): LunarDetails.Paksa = when (dayEntity.paksa) {
        0 -> LunarDetails.Paksa.Krisna
        else -> LunarDetails.Paksa.Gaura
    }

    /**
     * Only tithi ids 15 and 16 carry a phase, Purnima and Amavasya; every other tithi gets NotSet.
     */
    private fun toPhase(dayEntity: DayEntity): LunarDetails.Phase = when (dayEntity.tithiId) {
        15 -> LunarDetails.Phase.Purnima
        16 -> LunarDetails.Phase.Amavasya
        else -> LunarDetails.Phase.NotSet
    }

}
