package export

import ics.CalendarFileExporter
import java.io.File

/**
 * Writes the chosen days to an .ics file and returns it.
 */
class IcsExporter(private val fileExporter: CalendarFileExporter) {
    suspend fun export(settings: ExportSettings): File = fileExporter.export(settings)
}
