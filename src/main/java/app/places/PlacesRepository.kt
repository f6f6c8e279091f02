package app.places

import app.calendar.CalendarSyncer
import app.calendar.data.EntityMappers
import app.calendar.data.PlaceEntry
import app.model.PlaceEntity
import app.place.PlaceDataSource

/** Repository for [PlaceEntry] in calendar. */
class PlacesRepository(
    /** Place Data Source */
    private val placeDataSource: PlaceDataSource,
    /** Calendar Data Source */
    private val calendarSyncer: CalendarSyncer,
) {

    /** Converts [PlaceEntity] to [PlaceEntry]. */
    private fun toPlaceEntry(place: PlaceEntity): PlaceEntry {
        // a new place is stored with id 0
        val placeId = if (place.isNew()) 0 else place.id

        // Argument order must follow the PlaceEntry constructor: timezone id comes before name and
        // description.
        return PlaceEntry(
            placeId,
            place.timezoneId,
            place.name,
            place.description,
            place.latitude,
            place.longitude,
        )
    }

    /**
     * Deletes place from calendar.
     *
     * @param id Id of the place to delete
     */
    suspend fun deletePlace(id: Int) {
        placeDataSource.deletePlace(id)
    }

    /** Finds the stored place with the same values, or null. */
    suspend fun findPlace(place: PlaceEntity): PlaceEntity? {
        val entry = placeDataSource.findPlace(
            place.name,
            place.description,
            place.latitude,
            place.longitude,
            place.timezoneId,
        )

        return EntityMappers.toModelOrNull(entry)
    }

    /** Id of the current place, 0 while none has been chosen. */
    fun getCurrentPlaceId(): Int {
        return placeDataSource.getCurrentPlaceId()
    }

    /** Checks if a place has been made current. */
    fun hasCurrentPlace(): Boolean {
        // Any nonzero id, even a negative one, counts as a current place.
        return getCurrentPlaceId() != 0
    }

    /** Loads all places from calendar. */
    suspend fun loadAllPlaces(): List<PlaceName> {
        return placeDataSource.loadAllPlaces()
    }

    /**
     * Inserts a place into the calendar.
     */
    suspend fun insertPlace(place: PlaceEntity): Long {
        // Conversion replaces the id with 0 for a new place, so the data source never gets that
        // place's own id.
        return placeDataSource.insertPlace(toPlaceEntry(place))
    }

    /**
     * Makes the place current and computes the calendar for it.
     *
     * @param placeId The ID of the place to make current.
     */
    suspend fun selectPlace(placeId: Int) {
        val place = placeDataSource.fetchPlace(placeId)

        // The fetched place is stored again unchanged; no field is modified in between.
        placeDataSource.updatePlace(place)

        // Sync is called only after the place has been written back, so it runs against the
        // updated store.
        calendarSyncer.sync()
    }
}
