package app.model

/**
 * A timezone as the place editor shows it: its row id, name, standard UTC offset in milliseconds,
 * whether it has a daylight-saving rule and whether that rule is used.
 */
data class PlaceTimezone(
    val id: Int = 0,
    val name: String = "",
    val offset: Int = 0,
    val hasDst: Boolean = false,
    val dstUse: Boolean = false,
)
