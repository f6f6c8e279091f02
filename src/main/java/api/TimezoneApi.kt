package api

import address.AddressItem
import app.network.ApiResponse
import nrs.sankarsana.vCal.repository.geonames.dto.TimezoneRemote

/**
 * The place search and timezone web service. Both calls throw IOException when the service
 * cannot be reached or answers with something unreadable; an error status comes back as an
 * unsuccessful [ApiResponse].
 */
interface TimezoneApi {

    /** timezoneJSON: the timezone at the coordinates. */
    suspend fun getOffset(lat: Double, lng: Double): ApiResponse<TimezoneRemote?>

    /** searchJSON: at most [maxRows] places whose name matches [query], named in [lang]. */
    suspend fun search(query: String, maxRows: Int, lang: String): ApiResponse<List<AddressItem>?>
}
