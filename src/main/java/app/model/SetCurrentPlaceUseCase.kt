package app.model

import app.places.PlanRepository

/**
 * Makes the place with the given id the current one, which recomputes the calendar for it.
 */
class SetCurrentPlaceUseCase(
    private val repository: PlanRepository,
) {
    suspend operator fun invoke(placeId: Int) {
        repository.refreshPlace(placeId)
    }
}
