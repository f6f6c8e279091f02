package nrs.sankarsana.vCal.repository.geonames.dto

/**
 * The timezone answer of the web service (timezoneJSON): the timezone id (e.g. "Europe/Moscow")
 * and its standard offset from UTC in hours (may be fractional, e.g. 5.5).
 */
data class TimezoneRemote(
    val name: String,
    val rawOffset: Double
)
