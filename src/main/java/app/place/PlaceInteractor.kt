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

    var editState: PlaceTimezone = PlaceTimezone()
        private set

    fun getTimezoneIds(): IntArray {
        return repository.getTimezoneIds()
    }

    /**
     * The timezone is stored before the place, and the id returned by saving the place is the one
     * made current.
     */
    suspend fun savePlaceAndSelect(name: String, description: String) {
        repository.savePlace(editState)
        place = place.copy(name = name, description = description)
        val id = savePlaceUseCase(place)
        setCurrentPlaceUseCase(id)
    }


    suspend fun findPlacesByName(name: String): List<PlaceTimezone> {
        return repository.findPlacesByName(name)
    }

    fun setCoordinates(latitude: Double, longitude: Double) {
        place = place.copy(latitude = latitude, longitude = longitude)
    }

    fun setHighlighted(highlighted: Boolean) {
        editState = editState.copy(dstUse = highlighted)
    }

    /**
     * A null id resets both fields to defaults. An id equal to the loaded place returns early, so
     * edits made since loading are kept.
     */
    suspend fun loadPlace(id: Int?) {
        if (id == null) {
            place = PlaceEntity()
            editState = PlaceTimezone()
            return
        }
        if (id == place.id) return

        place = repository.fetchPlace(id)
        // This must follow fetchPlace, since the fetched place's timezoneId picks the timezone.
        editState = repository.fetchTimezone(place.timezoneId)
    }

    fun setTimezoneIndex(index: Int) {
        editState = editState.copy(offset = index)
    }


    suspend fun applyTimezone(timezoneId: Int) {
        editState = repository.fetchTimezone(timezoneId)
        place = place.copy(timezoneId = editState.id)
    }
}
