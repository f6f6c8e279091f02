/*
 * Works from the event ids kept by the settings repository. hasExported asks whether any ids are
 * stored, and removeExported deletes those events on the IO dispatcher.
 */
package export

import app.breakfast.CalendarProvider
import app.breakfast.ExportSettingsRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Removes the events of earlier exports from the device calendar.
 */
class CalendarEventSync(
    private val calendarProvider: CalendarProvider,
    private val settingsRepository: ExportSettingsRepository,
) {
    suspend fun hasExported(): Boolean = settingsRepository.hasEvents()

    suspend fun removeExported() {
        val ids = settingsRepository.getEvents()
        withContext(Dispatchers.IO) {
            calendarProvider.deleteEvents(ids)
        }
        // This runs only after deleteEvents returns, so a failed deletion leaves the ids stored.
        settingsRepository.clearEvents()
    }
}
