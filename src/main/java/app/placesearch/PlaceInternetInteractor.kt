/*
 * Turns an address picked from search results into the current saved place. Searching goes
 * straight to the repository. Saving first looks up a timezone for the address coordinates, then
 * stores a place entity and marks the returned id as current. If no timezone is found, nothing is
 * saved and false is returned.
 */
package app.placesearch

import address.AddressItem
import app.model.PlaceEntity
import app.model.SavePlaceUseCase
import app.model.SetCurrentPlaceUseCase

class PlaceInternetInteractor(
    private val savePlace: SavePlaceUseCase,
    private val setCurrentPlace: SetCurrentPlaceUseCase,
    private val placeInternetRepository: PlaceInternetRepository
) {

    suspend fun searchAddresses(query: String): List<AddressItem> {
        return placeInternetRepository.searchAddresses(query)
    }

    suspend fun saveCurrentPlace(address: AddressItem): Boolean {
        val timezone = placeInternetRepository.fetchTimezone(address.latitude, address.longitude)
            ?: return false // No timezone

        val placeId = savePlace(
            PlaceEntity(
                name = address.name,
                description = address.description,
                latitude = address.latitude,
                longitude = address.longitude,
                timezoneId = timezone.id
            )
        )
        // This needs the id that savePlace returned, so it must run after the save.
        setCurrentPlace(placeId)

        return true
    }
}
