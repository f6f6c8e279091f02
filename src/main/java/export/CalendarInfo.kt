package export

/**
 * A device calendar that can take new events.
 */
data class CalendarInfo(val id: Int, val name: String)
