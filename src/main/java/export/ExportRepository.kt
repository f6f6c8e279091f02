package export

import app.breakfast.CalendarProvider
import app.breakfast.ExportSettingsRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Inserts the chosen days into a device calendar and keeps the new event ids.
 */
class ExportRepository(
    private val settingsRepository: ExportSettingsRepository,
    private val calendarProvider: CalendarProvider,
) {
    suspend fun export(calendarId: Int, settings: ExportSettings) {
        val events = settingsRepository.exportEvents(settings)
        val ids = withContext(Dispatchers.IO) {
            calendarProvider.insertEvents(calendarId, events, settingsRepository.placeName)
        }
        settingsRepository.saveEvents(ids)
    }
}
