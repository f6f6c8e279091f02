package export

/**
 * Where an export goes: a device calendar, or an .ics file that is shared.
 */
sealed class ExportDestination {
    data class CalendarDestination(val id: Int, val name: String) : ExportDestination()

    object FileDestination : ExportDestination()
}
