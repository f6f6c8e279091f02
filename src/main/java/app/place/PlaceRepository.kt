package app.place

import app.calendar.data.EntityMappers
import app.timezone.TimezoneRepository
import app.model.PlaceEntity
import app.model.PlaceTimezone

class PlaceRepository(
    private val placeDataSource: PlaceDataSource,
    private val timezoneDataSource: TimezoneRepository
) {

    private var places: List<PlaceTimezone> = emptyList()

    fun getTimezoneIds(): IntArray {
        return timezoneDataSource.getTimezoneOffsets()
    }

    suspend fun fetchPlace(id: Int): PlaceEntity {
        return EntityMappers.toModel(placeDataSource.getPlaceById(id))
    }

    suspend fun fetchTimezone(id: Int): PlaceTimezone {
        return EntityMappers.toTimezoneModel(timezoneDataSource.getTimezoneById(id))
    }

    suspend fun findPlacesByName(name: String): List<PlaceTimezone> {
        if (name.isEmpty()) places = emptyList() // offsets change and imports add rows meanwhile
        // The full list is loaded once per picker (its first, empty search) and cached for later searches
        if (places.isEmpty()) {
            // If the source returns no timezones, the cache stays empty and the source is queried
            // again on every search.
            places = timezoneDataSource.getAllTimezones().map { EntityMappers.toTimezoneModel(it) }
        }
      // Matching is a case-insensitive substring test, so an empty name matches every entry.
      return places.filter { it.name.contains(name, ignoreCase = true) }
    }

    suspend fun savePlace(timezone: PlaceTimezone) {
         timezoneDataSource.storeTimezone(timezone)
    }

    /** Name of the current place, for the settings entry. */
    fun getTitle(): String = placeDataSource.getPlaceName()

    /** Description of the current place, for the settings entry. */
    fun getSummary(): String = placeDataSource.getPlaceDescription()
}
