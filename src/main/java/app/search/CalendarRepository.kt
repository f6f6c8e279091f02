/*
 * Streams event days from a start date and, for one day id, turns the stored festival ids into
 * display titles through the event lookup and the string provider.
 */
package app.search

import app.calendar.CalendarUtils
import app.calendar.EventLookup
import app.calendar.data.CalendarQueries
import app.ui.settings.StringProvider
import kotlinx.coroutines.flow.Flow
import java.util.Calendar

/**
 * Wraps CalendarQueries and resolves labels for a given day.
 * Observes observeDaysFrom for reactive updates.
 */
class CalendarRepository(private val dao: CalendarQueries, private val stringProvider: StringProvider) {

    fun observeDays(startAt: Calendar): Flow<List<DayEventEntry>> = dao.observeEventDaysFrom(CalendarUtils().dateId(startAt))

    suspend fun loadLabels(dateId: Int): List<String> {
        val eventIds = dao.getFestivalIdsOn(dateId)

        // Ids with no matching event are skipped, so the result can be shorter than eventIds.
        return eventIds.mapNotNull { id ->
            EventLookup.instance.getEvent(id.toInt())?.let { event -> stringProvider.getString(event.titleRes) }
        }
    }
}
