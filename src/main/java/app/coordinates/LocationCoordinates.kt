package app.coordinates

/** A position reported by the device, in degrees. */
data class LocationCoordinates(
    val latitude: Double,
    val longitude: Double,
)
