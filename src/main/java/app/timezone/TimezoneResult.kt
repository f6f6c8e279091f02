package app.timezone

/**
 * A row of the timezones table: standard offset in milliseconds, the dsts row with its
 * daylight-saving rule (0 = none) and whether that rule is applied.
 */
data class TimezoneResult(
    val id: Int = 0,
    val timezoneName: String?,
    val offset: Int,
    val dstId: Int,
    val dstUse: Boolean,
)
