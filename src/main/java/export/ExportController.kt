package export

import app.breakfast.CalendarProvider
import app.breakfast.ExportSettingsRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * What the export screen can do: its saved choices, the lists it offers, exporting to a calendar
 * and removing what was exported.
 */
class ExportController(
    private val calendarProvider: CalendarProvider,
    private val settingsRepository: ExportSettingsRepository,
    private val exportRepository: ExportRepository,
    private val calendarEventSync: CalendarEventSync,
) {
    fun loadSettings(): ExportSettings = settingsRepository.loadSettings()

    fun saveSettings(settings: ExportSettings) = settingsRepository.saveSettings(settings)

    suspend fun calendars(): List<CalendarInfo> = withContext(Dispatchers.IO) {
        calendarProvider.queryCalendars()
    }

    fun durations(): List<Int> = settingsRepository.monthAmounts

    fun filters(): List<ExportFilter> = settingsRepository.eventTypes

    /**
     * True while events of an earlier export are still known, so they can be removed.
     */
    suspend fun hasExported(): Boolean = calendarEventSync.hasExported()

    suspend fun exportCalendar(calendarId: Int, settings: ExportSettings) =
        exportRepository.export(calendarId, settings)

    suspend fun removeExported() = calendarEventSync.removeExported()
}
