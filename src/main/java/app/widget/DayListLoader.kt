/*
 * Turns stored event days into widget rows. loadDays sets the date format and the today, tomorrow
 * and day-after calendars, fetches up to maxItems event days from today's id onward, and maps each
 * one through buildDayItem. buildDayItem pairs the date's millis with a relative label and a
 * bullet list of the matching event titles on that date. The lateinit fields are written only by
 * loadDays, so the helpers need it to have run first on this instance.
 */
package app.widget

import android.text.Spanned
import app.calendar.CalendarUtils
import app.calendar.EventLookup
import app.calendar.data.CalendarQueries
import app.search.DayEventEntry
import app.ui.settings.StringProvider
import app.ui.isSameDayAndMonth
import app.ui.toSpanned
import calendar.EventType
import nrs.sankarsana.vCal.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class DayListLoader(
    private val daysDao: CalendarQueries,
    private val dateConverter: CalendarUtils,
    private val stringProvider: StringProvider,
) {

    private lateinit var todayDate: Calendar
    private lateinit var tomorrowDate: Calendar
    private lateinit var afterTomorrowDate: Calendar

    private lateinit var dateFormat: SimpleDateFormat

    private suspend fun buildDayItem(
        entry: DayEventEntry,
        type: EventType,
    ): DayItem {
        val date = dateConverter.parseDate(entry.dateDb)
        val millis = date.timeInMillis
        val label = formatDayLabel(date)
        val eventType = entry.eventType
        val description = buildDescription(entry, type)

        return DayItem(millis, label, eventType, description)
    }

    private suspend fun buildDescription(
        entry: DayEventEntry,
        type: EventType,
    ): Spanned {
        val sb = StringBuilder()

        val eventsIds = daysDao.getFestivalIdsOn(entry.dateDb)
        for (eventId in eventsIds) {
            // Ids missing from the lookup are skipped, and a date with no matching events yields
            // an empty description.
            val event = EventLookup.instance.getEvent(eventId.toInt()) ?: continue

            if (!matchesDayType(type, event.clazz)) {
                continue
            }

            val title = stringProvider.getString(event.titleRes)

            // The break goes only between titles, so the text never starts with a break.
            if (sb.isNotEmpty()) {
                sb.append("<br>")
            }
            sb.append("\t\u2022 $title")
        }

        return sb.toString().toSpanned()
    }

    /**
     * A relative word is prefixed for today, tomorrow and the day after, then the formatted date
     * is appended with no separator; any other day gets the date alone.
     */
    private fun formatDayLabel(date: Calendar) =
        when {
            date.isSameDayAndMonth(todayDate) -> stringProvider.getString(R.string.widget_today)
            date.isSameDayAndMonth(tomorrowDate) -> stringProvider.getString(R.string.widget_tomorrow)
            date.isSameDayAndMonth(afterTomorrowDate) -> stringProvider.getString(R.string.widget_after_tomorrow)
            else -> ""
        } + dateFormat.format(date.time)

    private fun matchesDayType(
        type: EventType,
        eventClazz: Int,
    ): Boolean {
        // Ekadasi keeps only events whose class equals 2, Festival keeps classes up to 3, and
        // every other type keeps all events.
        when (type) {
            EventType.Ekadasi -> {
                return eventClazz == 2
            }

            EventType.Festival -> {
                return eventClazz <= 3
            }

            else -> {
                return true
            }
        }
    }

    private fun initDates() {
        todayDate = Calendar.getInstance()
        tomorrowDate = Calendar.getInstance().apply { add(Calendar.DATE, 1) }
        afterTomorrowDate = Calendar.getInstance().apply { add(Calendar.DATE, 2) }
    }

    suspend fun loadDays(eventType: EventType, maxItems: Int): List<DayItem> {
        dateFormat = SimpleDateFormat("d MMMM, EEEE", Locale.getDefault())

        initDates()

        val todayId = dateConverter.dateId(todayDate)

        // The type is passed as its ordinal, so reordering the EventType constants changes which
        // rows this query returns.
        val entries = daysDao.getEventDaysFrom(todayId, eventType.ordinal, maxItems)

        return entries.map { entry ->
            buildDayItem(entry, eventType)
        }
    }

    companion object {
        const val MAX_ITEMS = 8
    }

}
