package app.model

/**
 * A place as the screens edit it: a row of the places table. Id 0 marks a place not stored yet.
 */
data class PlaceEntity(
    val id: Int = 0,
    val name: String = "",
    val description: String = "",
    val latitude: Double = 0.0,
    val longitude: Double = 0.0,
    val timezoneId: Int = 0,
) {
    fun isNew(): Boolean = id == 0
}
