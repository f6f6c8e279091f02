/*
 * Asks the scheduler for events matching the filter and month count, and renders them with the
 * place name into calendar text. It writes that text to a file in cacheDir/export, named from the
 * same settings, and returns that file. All of the work runs in the service provider's coroutine
 * context.
 */
package ics

import android.content.Context
import app.breakfast.BreakfastScheduler
import app.provider.ServiceProvider
import export.ExportSettings
import kotlinx.coroutines.withContext
import app.place.PlaceDataSource
import java.io.File

/**
 * Writes the chosen days as an .ics file in the cache folder that the FileProvider shares
 * (res/xml/file_paths.xml, path "export/").
 */
class CalendarFileExporter(
    private val context: Context,
    private val scheduler: BreakfastScheduler,
    private val serviceProvider: ServiceProvider,
    private val fileName: CalendarFileName,
    private val icsWriter: IcsWriter,
    private val placeDataSource: PlaceDataSource,
) {
    suspend fun export(settings: ExportSettings): File = withContext(serviceProvider.service) {
        val events = scheduler.buildEvents(settings.filter, settings.monthAmount)
        val text = icsWriter.buildCalendar(events, placeDataSource.getPlaceName())
        // mkdirs creates the folder on first use and leaves an existing one alone; its result is
        // ignored.
        val dir = File(context.cacheDir, EXPORT_DIR).apply { mkdirs() }
        // writeText replaces any earlier file with the same name.
        File(dir, fileName.buildFileName(settings)).apply { writeText(text) }
    }

    companion object {
        const val EXPORT_DIR = "export"
    }
}
