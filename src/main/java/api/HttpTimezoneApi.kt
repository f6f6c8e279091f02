/*
 * Calls the place search and timezone service with GET requests built from the base-URL and
 * username suppliers. Both suppliers are read on every request. Each call goes through get on the
 * IO dispatcher. A non-2xx status gives an ApiResponse with a null body, and the body is not read.
 * An unreadable body, or an error status inside a 200 answer, becomes an IOException. The
 * connection is disconnected in every case.
 */
package api

import address.AddressItem
import app.network.ApiResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import nrs.sankarsana.vCal.repository.geonames.dto.TimezoneRemote
import org.json.JSONException
import org.json.JSONObject
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

/**
 * [TimezoneApi] over plain HTTP GET requests answered with JSON. Requests run on the IO
 * dispatcher.
 */
internal class HttpTimezoneApi(
    private val baseUrl: () -> String,
    private val username: () -> String?
) : TimezoneApi {

    /**
     * getString and getDouble throw JSONException when a field is missing, and get turns that into
     * an IOException.
     */
    override suspend fun getOffset(lat: Double, lng: Double): ApiResponse<TimezoneRemote?> =
        get("timezoneJSON", listOf("lat" to lat.toString(), "lng" to lng.toString())) { json ->
            TimezoneRemote(
                name = json.getString("timezoneId"),
                rawOffset = json.getDouble("rawOffset")
            )
        }

    override suspend fun search(query: String, maxRows: Int, lang: String): ApiResponse<List<AddressItem>?> =
        get("searchJSON", listOf("q" to query, "maxRows" to maxRows.toString(), "lang" to lang)) { json ->
            val places = json.getJSONArray("geonames")
            // Items keep the service's order, and an empty geonames array gives an empty list. A
            // missing geonames field throws.
            List(places.length()) { index -> places.getJSONObject(index).toAddressItem() }
        }

    /**
     * Coordinates are read as strings and converted, so a non-numeric value throws
     * NumberFormatException, which get wraps. For example, "Bavaria" and "Germany" give the
     * description "Bavaria, Germany".
     */
    private fun JSONObject.toAddressItem() = AddressItem(
        name = getString("name"),
        // Region and country, leaving out the parts the service does not know.
        description = listOf(optString("adminName1"), optString("countryName"))
            .filter { it.isNotBlank() }
            .joinToString(", "),
        latitude = getString("lat").toDouble(),
        longitude = getString("lng").toDouble()
    )

    private suspend fun <T> get(
        method: String,
        params: List<Pair<String, String>>,
        parse: (JSONObject) -> T
    ): ApiResponse<T?> = withContext(Dispatchers.IO) {
        val connection = URL(buildUrl(method, params)).openConnection() as HttpURLConnection
        try {
            connection.connectTimeout = TIMEOUT_MS
            connection.readTimeout = TIMEOUT_MS
            connection.setRequestProperty("Accept", "application/json")
            // Reading responseCode sends the request. Connection failures escape as IOException.
            // For example, a 404 returns ApiResponse(404, null).
            val code = connection.responseCode
            if (code !in 200..299) {
                ApiResponse(code, null)
            } else {
                val text = connection.inputStream.bufferedReader(Charsets.UTF_8).use { it.readText() }
                try {
                    val json = JSONObject(text)
                    // The service may report an error inside a 200 answer: {"status": {"message", "value"}}.
                    json.optJSONObject("status")?.let { status ->
                        throw IOException("Service error: " + status.optString("message"))
                    }
                    // parse runs inside this try, so its JSON and number errors are rethrown as
                    // IOException.
                    ApiResponse(code, parse(json))
                } catch (e: JSONException) {
                    throw IOException("Unreadable answer of $method", e)
                } catch (e: NumberFormatException) {
                    throw IOException("Unreadable answer of $method", e)
                }
            }
        } finally {
            connection.disconnect()
        }
    }

    /**
     * Keys are not encoded; values are URL-encoded as UTF-8, so a space becomes "+". With user "u"
     * and query "a b", the query string is "q=a+b&…&username=u". A null or empty username is left
     * out.
     */
    private fun buildUrl(method: String, params: List<Pair<String, String>>): String {
        val user = username()
        val all = if (user.isNullOrEmpty()) params else params + ("username" to user)
        val query = all.joinToString("&") { (key, value) -> key + "=" + URLEncoder.encode(value, "UTF-8") }
        return baseUrl().trimEnd('/') + "/" + method + "?" + query
    }

    private companion object {
        /**
         * Applies separately to connecting and to reading, in milliseconds.
         */
        const val TIMEOUT_MS = 15_000
    }
}
