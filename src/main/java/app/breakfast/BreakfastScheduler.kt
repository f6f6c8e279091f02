/*
 * Builds a date-ordered-by-source list of export events (daily breakfasts, then filtered calendar
 * events) for the range from today to the end of a chosen month, and keeps a table of exported
 * event ids. buildEvents drives the work: it first loads the notification time into shared fields,
 * then computes the day-id range, then gathers both kinds of rows. Every event gets the same hour
 * and minute, so the time must be loaded before any row is converted.
 */
package app.breakfast

import app.calendar.CalendarUtils
import app.calendar.EventLookup
import app.calendar.data.BreakfastEntity
import app.calendar.data.CalendarQueries
import app.calendar.data.SyncEventDao
import app.day.BreakfastFormatter
import app.logging.Logger
import app.ui.settings.AppPreferences
import app.ui.settings.StringProvider
import calendar.EventClassifier
import calendar.EventRecord
import export.ExportFilter
import java.util.Calendar

class BreakfastScheduler(
        private val appPrefs: AppPreferences,
        private val dateConverter: CalendarUtils,
        private val daysDao: CalendarQueries,
        private val exportDao: SyncEventDao,
        private val breakfastFormatter: BreakfastFormatter,
        private val stringProvider: StringProvider
) {
        /**
         * Hour and minute stamped on every event; they stay 0 until loadNotificationTime runs.
         */
        private var notifyHour = 0
        private var notifyMinute = 0

        /**
         * Turns a day id into a Calendar and overwrites its time with the loaded notification
         * time, e.g. time "7:30" gives 07:30 on that day.
         */
        private fun dayCalendar(id: Int): Calendar {
                return dateConverter.parseDate(id).apply {
                        set(Calendar.HOUR_OF_DAY, notifyHour)
                        set(Calendar.MINUTE, notifyMinute)
                }
        }

        private suspend fun collectBreakfasts(startId: Int, endId: Int): List<ExportEvent> {
                return daysDao
                        .getBreakfastsBetween(startId, endId)
                        .map { entity -> toBreakfast(entity) }
        }

        private suspend fun collectEvents(
                startId: Int,
                endId: Int,
                filter: ExportFilter
        ): List<ExportEvent> {
                // Rows whose eventId EventLookup does not know, or that fail the filter, are
                // dropped by mapNotNull; the rest become events titled from their string resource
                // with an empty description.
                return daysDao
                        .getFestivalsBetween(startId, endId)
                        .mapNotNull { entity ->
                                EventLookup.instance.getEvent(entity.eventId)
                                        ?.takeIf { matchesFilter(it, filter) }
                                        ?.let {
                                                ExportEvent(
                                                        dayCalendar(entity.date),
                                                        stringProvider.getString(it.titleRes),
                                                        EventTypeMapKt.toEventType(EventClassifier.classify(it)),
                                                        ""
                                                )
                                        }
                        }
        }

        /**
         * Mutates the passed calendar, so the caller must read anything it needs from it first.
         * Offset 1 stays in the current month: from Jan 15, offset 1 gives Jan 31 and offset 2
         * gives the last day of February.
         */
        private fun endOfMonthDay(calendar: Calendar, monthOffset: Int): Int {
                calendar.apply {
                        add(Calendar.MONTH, monthOffset - 1)
                        set(Calendar.DAY_OF_MONTH, getActualMaximum(Calendar.DAY_OF_MONTH))
                }
                return dateConverter.dateId(calendar)
        }

        private fun loadNotificationTime() {
                // Expects "hour:minute" and falls back to 4:58; a value without a colon or with
                // non-numeric parts throws.
                val parts = appPrefs.getString("notification_time", "4:58").split(":")
                notifyHour = parts[0].toInt()
                notifyMinute = parts[1].toInt()
        }

        private fun matchesFilter(event: EventRecord, filter: ExportFilter): Boolean {
                // The when is exhaustive over ExportFilter, so a new filter value must get a
                // branch here.
                return when (filter) {
                        ExportFilter.EkadasiOnly ->
                                event.clazz == 2 ||
                                        event.eventId == 9
                        ExportFilter.FestivalAndEkadasi -> event.clazz <= 3
                        ExportFilter.AllEvents -> event.clazz <= 7
                }
        }

        /**
         * Each breakfast row keeps its own date but takes the shared notification time, with text
         * from the formatter.
         */
        private fun toBreakfast(entity: BreakfastEntity): ExportEvent {
                return ExportEvent(
                        dayCalendar(entity.dateDb),
                        breakfastFormatter.formatTodayBreakfast(entity.time),
                        ExportEvent.EventType.Breakfast,
                        ""
                )
        }

        /**
         * Legge colazioni ed eventi nel DB da oggi alla fine del mese indicato
         * e li trasforma in [ExportEvent]; gli eventi sono filtrati dal [filter]
         * scelto dall'utente.
         */
        suspend fun buildEvents(
                filter: ExportFilter,
                monthOffset: Int
        ): List<ExportEvent> {
                // Must precede the collect calls, because dayCalendar reads the loaded hour and
                // minute.
                loadNotificationTime()
                val result = mutableListOf<ExportEvent>()
                val calendar = Calendar.getInstance()
                // The start id is taken before endOfMonthDay moves the same calendar forward.
                val startId = dateConverter.dateId(calendar)
                val endId = endOfMonthDay(calendar, monthOffset)
                Logger.d("$startId - $endId")
                // Breakfasts come first and events follow; the list is not sorted by date.
                result.addAll(collectBreakfasts(startId, endId))
                result.addAll(collectEvents(startId, endId, filter))

                return result
        }

        suspend fun clearExports() {
                exportDao.deleteAll()
        }

        suspend fun loadExports(): List<Long> {
                return exportDao.getAllIds()
        }

        /**
         * True when at least one exported id is stored.
         */
        suspend fun hasPendingExport(): Boolean {
                return exportDao.countEvents() > 0
        }

        /**
         * Each id is wrapped in its own entity and all are inserted in one call.
         */
        suspend fun saveEventIds(ids: List<Long>) {
                exportDao.insertAll(ids.map { SyncEventEntity(it) })
        }
}
