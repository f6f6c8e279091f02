/*
 * Wraps address search and timezone lookup for place search. fetchTimezone asks the remote service
 * for the zone at the coordinates. It passes that result, together with the repository lookup of
 * its name, to the importer, which builds the PlaceTimezone. A null from the service becomes null
 * here.
 */
package app.placesearch

import address.AddressItem
import addresses.AddressesDataSource
import app.timezone.TimezoneApiService
import app.timezone.TimezoneImporter
import app.timezone.TimezoneRepository
import nrs.sankarsana.vCal.repository.geonames.dto.TimezoneRemote
import app.model.PlaceTimezone

class PlaceInternetRepository(
    private val addressesDataSource: AddressesDataSource,
    private val timezoneApiService: TimezoneApiService,
    private val timezoneRepository: TimezoneRepository,
    private val timezoneImporter: TimezoneImporter
) {

    suspend fun searchAddresses(query: String): List<AddressItem> {
        return addressesDataSource.search(query)
    }

    suspend fun fetchTimezone(lat: Double, lng: Double): PlaceTimezone? {
        val remote: TimezoneRemote =
            timezoneApiService.fetchOffset(lat, lng) ?: return null

        // findTimezone runs before importTimezone because its result is an argument to it.
        return timezoneImporter.importTimezone(
            remote,
            timezoneRepository.findTimezone(remote.name)
        )
    }

}
