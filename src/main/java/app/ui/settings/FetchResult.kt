package app.ui.settings

import java.io.IOException

/**
 * Outcome of a web call made through [ApiCaller]: the body, or the failure.
 */
sealed class FetchResult<out T> {

    data class Success<T>(val value: T) : FetchResult<T>()

    data class Failure(val exception: IOException) : FetchResult<Nothing>()
}
