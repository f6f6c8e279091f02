package app.timezone

/**
 * What the almanac needs of a timezone: its name, standard offset in milliseconds and the
 * daylight-saving rule string ("0x0x0x0x0x0x0x0" when none is applied).
 */
data class TimezoneDetails(
    val timezoneName: String?,
    val offset: Int,
    val dst: String,
)
