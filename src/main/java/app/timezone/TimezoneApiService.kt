/*
 * Fetches a time offset for a coordinate pair, using the base class's fetchOrNull wrapper around
 * the call.
 */
package app.timezone

import api.TimezoneApi
import app.ui.settings.ApiCaller

class TimezoneApiService(
    private val api: TimezoneApi
) : ApiCaller() {

    suspend fun fetchOffset(
        lat: Double, lon: Double
    ) = fetchOrNull {
        api.getOffset(lat, lon)
    }
}
