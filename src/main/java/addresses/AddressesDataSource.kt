package addresses

import address.AddressItem
import api.TimezoneApi
import app.ui.settings.ApiCaller
import app.ui.settings.LanguageProvider

/**
 * Place search on the web service, in the language the user chose. Any failure (no connection,
 * an error answer) gives an empty list.
 */
class AddressesDataSource(
    private val api: TimezoneApi,
    private val settings: LanguageProvider
) : ApiCaller() {

    suspend fun search(query: String): List<AddressItem> =
        fetchOrNull { api.search(query, MAX_ROWS, settings.locale.language) } ?: emptyList()

    private companion object {
        const val MAX_ROWS = 20
    }
}
