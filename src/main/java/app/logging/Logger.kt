/*
 * Writes app messages to logcat under one fixed tag: d and debug both log at debug level, log at
 * info level, and error at error level with the throwable's stack trace.
 */
package app.logging

import android.util.Log

/** The app's log, on Android's logcat. */
class Logger {
    companion object {
        private const val TAG = "vCal"

        @JvmStatic
        fun d(message: String) {
            Log.d(TAG, message)
        }

        @JvmStatic
        fun log(message: String) {
            Log.i(TAG, message)
        }

        @JvmStatic
        fun debug(message: String) {
            Log.d(TAG, message)
        }

        @JvmStatic
        fun error(throwable: Throwable) {
            Log.e(TAG, throwable.message, throwable)
        }
    }
}
