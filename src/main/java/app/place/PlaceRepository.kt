package app.place

import app.calendar.data.EntityMappers
import app.timezone.TimezoneRepository
import app.model.PlaceEntity
import app.model.PlaceTimezone

class PlaceRepository(
    private val placeDataSource: PlaceDataSource,
    private val timezoneDataSource: TimezoneRepository
) {

    private var timezones: List<PlaceTimezone> = emptyList()

    fun getTimezoneOffsets(): IntArray {
        return timezoneDataSource.getTimezoneOffsets()
    }

    suspend fun fetchPlace(id: Int): PlaceEntity {
        return EntityMappers.toModel(placeDataSource.getPlaceById(id))
    }

    suspend fun fetchTimezone(id: Int): PlaceTimezone {
        return EntityMappers.toTimezoneModel(timezoneDataSource.getTimezoneById(id))
    }

    suspend fun findTimezonesByName(name: String): List<PlaceTimezone> {
        if (name.isEmpty()) timezones = emptyList() // offsets change and imports add rows meanwhile
        // The full list is loaded once per picker (its first, empty search) and cached for later searches
        if (timezones.isEmpty()) {
            // If the source returns no timezones, the cache stays empty and the source is queried
            // again on every search.
            timezones = timezoneDataSource.getAllTimezones().map { EntityMappers.toTimezoneModel(it) }
        }
      // Matching is a case-insensitive substring test, so an empty name matches every entry.
      return timezones.filter { it.name.contains(name, ignoreCase = true) }
    }

    suspend fun saveTimezone(timezone: PlaceTimezone) {
         timezoneDataSource.storeTimezone(timezone)
    }

    /** Name of the current place, for the settings entry. */
    fun getTitle(): String = placeDataSource.getPlaceName()

    /** Description of the current place, for the settings entry. */
    fun getSummary(): String = placeDataSource.getPlaceDescription()
}
