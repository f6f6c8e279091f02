package address

/**
 * A place found by the internet search: its name, a description (region and country) and its
 * coordinates in degrees.
 */
data class AddressItem(
    val name: String,
    val description: String,
    val latitude: Double,
    val longitude: Double
)
