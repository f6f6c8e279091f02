package api

/**
 * Builds the web service client.
 *
 * The service address is a setting: the JVM property [BASE_URL_PROPERTY] (read at each request,
 * so a run or a test can point the app at a server on this machine, e.g. "http://127.0.0.1:8089"),
 * else [DEFAULT_BASE_URL]. The optional account name the service asks for is the property
 * [USERNAME_PROPERTY].
 */
class TimezoneApiFactory {

    companion object {
        const val BASE_URL_PROPERTY = "vcal.api.url"
        const val USERNAME_PROPERTY = "vcal.api.username"
        const val DEFAULT_BASE_URL = "http://api.geonames.org"

        fun create(): TimezoneApi = HttpTimezoneApi(
            baseUrl = { System.getProperty(BASE_URL_PROPERTY) ?: DEFAULT_BASE_URL },
            username = { System.getProperty(USERNAME_PROPERTY) }
        )
    }
}
