/*
 * Keeps an editable place and its timezone in memory, loads them through the repository and
 * changes them by copying. Setters change only these in-memory values. loadPlace resets both on a
 * null id and otherwise fetches the place, then its timezone. savePlaceAndSelect stores the
 * timezone, saves the renamed place and makes the returned id current.
 */
package app.place

import app.model.PlaceEntity
import app.model.PlaceTimezone
import app.model.SavePlaceUseCase
import app.model.SetCurrentPlaceUseCase

class PlaceInteractor(
    private val repository: PlaceRepository,
    private val savePlaceUseCase: SavePlaceUseCase,
    private val setCurrentPlaceUseCase: SetCurrentPlaceUseCase,
) {
    var place: PlaceEntity = PlaceEntity()
        private set

    var timezone: PlaceTimezone = PlaceTimezone()
        private set

    fun getTimezoneOffsets(): IntArray {
        return repository.getTimezoneOffsets()
    }

    suspend fun savePlaceAndSelect(name: String, description: String) {
        repository.saveTimezone(timezone)
        place = place.copy(name = name, description = description)
        val id = savePlaceUseCase(place)
        setCurrentPlaceUseCase(id)
    }


    suspend fun findTimezonesByName(name: String): List<PlaceTimezone> {
        return repository.findTimezonesByName(name)
    }

    fun setCoordinates(latitude: Double, longitude: Double) {
        place = place.copy(latitude = latitude, longitude = longitude)
    }

    fun setDstUse(dstUse: Boolean) {
        timezone = timezone.copy(dstUse = dstUse)
    }

    suspend fun loadPlace(id: Int?) {
        if (id == null) {
            place = PlaceEntity()
            timezone = PlaceTimezone()
            return
        }
        // Returning when the id matches keeps any unsaved in-memory edits to the same place.
        if (id == place.id) return

        place = repository.fetchPlace(id)
        timezone = repository.fetchTimezone(place.timezoneId)
    }

    fun setOffset(offset: Int) {
        timezone = timezone.copy(offset = offset)
    }


    suspend fun applyTimezone(timezoneId: Int) {
        timezone = repository.fetchTimezone(timezoneId)
        // The place takes the fetched timezone's id rather than the argument.
        place = place.copy(timezoneId = timezone.id)
    }
}
