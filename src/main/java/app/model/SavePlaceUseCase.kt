package app.model

import app.places.PlacesRepository

/**
 * Stores a place (a new one gets a new id, an existing one is replaced) and returns its row id.
 */
class SavePlaceUseCase(
    private val repository: PlacesRepository,
) {
    suspend operator fun invoke(place: PlaceEntity): Int {
        return repository.insertPlace(place).toInt()
    }
}
