package app.model

import app.places.PlacesRepository

/**
 * Makes the place with the given id the current one, which recomputes the calendar for it.
 */
class SetCurrentPlaceUseCase(
    private val repository: PlacesRepository,
) {
    suspend operator fun invoke(placeId: Int) {
        repository.selectPlace(placeId)
    }
}
