/*
 * Filters the calendar day stream by a label prefix. Each emitted list is remapped: every day's
 * labels are loaded, and only those starting with the filter are kept, ignoring case. Days with no
 * matching label are dropped.
 */
package app.search

import app.calendar.CalendarUtils
import java.util.Calendar
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class SearchRepository(
    private val dateConverter: CalendarUtils,
    private val dataSource: CalendarRepository
) {

    fun search(startAt: Calendar, filter: String): Flow<List<SearchItem>> {
        return dataSource.observeDays(startAt).map { list ->
            list.mapNotNull {
                findDayMatches(it, filter)
            }
        }
    }

    private suspend fun findDayMatches(day: DayEventEntry, filter: String): SearchItem? {
        val matches = filterLabels(day.dateDb, filter)

        if (matches.isEmpty()) return null

        val date = dateConverter.parseDate(day.dateDb)

        return SearchItem(date, day.eventType, matches)
    }

    private suspend fun filterLabels(dateId: Int, filter: String): List<String> {
        val labels = dataSource.loadLabels(dateId)

        // For example, the filter "ab" keeps "Abc" but not "cab", and an empty filter keeps every
        // label.
        return labels.filter { label ->
            label.startsWith(filter, ignoreCase = true)
        }
    }
}
