package app.place

import app.calendar.data.PlaceDao
import app.calendar.data.PlaceEntry
import app.places.PlaceName
import app.ui.settings.AppPreferences

/**
 * The stored places (places table through [PlaceDao]) and the current place, which is kept in the
 * preferences so that it can be read without the database.
 */
class PlaceDataSource(
    private val prefs: AppPreferences,
    private val placeDao: PlaceDao,
) {

    /** The current place; a place with id 0 and empty values while none has been chosen. */
    fun fetchPlace(): PlaceEntry = PlaceEntry(
        prefs.getInt(KEY_ID, 0),
        prefs.getInt(KEY_TIMEZONE_ID, 0),
        prefs.getString(KEY_NAME, "") ?: "",
        prefs.getString(KEY_DESCRIPTION, "") ?: "",
        prefs.getString(KEY_LATITUDE, null)?.toDoubleOrNull() ?: 0.0,
        prefs.getString(KEY_LONGITUDE, null)?.toDoubleOrNull() ?: 0.0,
    )

    /** Makes the given place the current one. */
    fun updatePlace(place: PlaceEntry) {
        prefs.putInt(KEY_ID, place.id)
        prefs.putInt(KEY_TIMEZONE_ID, place.timezoneId)
        prefs.putString(KEY_NAME, place.name)
        prefs.putString(KEY_DESCRIPTION, place.description)
        prefs.putString(KEY_LATITUDE, place.latitude.toString())
        prefs.putString(KEY_LONGITUDE, place.longitude.toString())
    }

    /** Name of the current place, empty while none has been chosen. */
    fun getPlaceName(): String = prefs.getString(KEY_NAME, "") ?: ""

    fun getPlaceDescription(): String = prefs.getString(KEY_DESCRIPTION, "") ?: ""

    /** Id of the current place; 0 while none has been made current (first start). */
    fun getCurrentPlaceId(): Int = prefs.getInt(KEY_ID, 0)

    suspend fun fetchPlace(id: Int): PlaceEntry = getPlaceById(id)

    suspend fun getPlaceById(id: Int): PlaceEntry = placeDao.getById(id)!!

    suspend fun loadAllPlaces(): List<PlaceName> = placeDao.getAll()

    /** Inserts a place (id 0) or replaces the row with its id; returns the row id. */
    suspend fun insertPlace(place: PlaceEntry): Long = placeDao.insertOrReplace(place)

    /** Finds a stored place with exactly these values, or null. */
    suspend fun findPlace(
        name: String,
        description: String,
        latitude: Double,
        longitude: Double,
        timezoneId: Int,
    ): PlaceEntry? = placeDao.findPlace(name, description, latitude, longitude, timezoneId)

    suspend fun deletePlace(id: Int) = placeDao.deleteById(id)

    private companion object {
        const val KEY_ID = "place_id"
        const val KEY_TIMEZONE_ID = "place_timezone_id"
        const val KEY_NAME = "place_name"
        const val KEY_DESCRIPTION = "place_description"
        const val KEY_LATITUDE = "place_latitude"
        const val KEY_LONGITUDE = "place_longitude"
    }
}
