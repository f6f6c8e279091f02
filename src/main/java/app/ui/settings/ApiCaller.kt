/*
 * Runs suspend API calls and turns IOExceptions and unsuccessful responses into FetchResult
 * failures, while fetchOrNull reduces that to a value or null.
 */
package app.ui.settings

import app.network.ApiResponse
import java.io.IOException

abstract class ApiCaller() {

  /**
   * Null means either a failure or a successful null body, and callers cannot tell them apart.
   */
  suspend fun <T> fetchOrNull(block: suspend () -> ApiResponse<T?>): T? {
    val result = fetchSafely(block)
    if (result is FetchResult.Success) {
      return result.value
    }
    return null
  }

  suspend fun <T> fetchSafely(block: suspend () -> ApiResponse<T?>): FetchResult<T?> {
    val result = try {
      block()
    } catch (e: IOException) {
      val exc = IOException(e.message)
      return FetchResult.Failure(exc)
    }

    if (result.isSuccessful) {
      return FetchResult.Success(result.body)
    }

    return FetchResult.Failure(IOException())
  }
}
