// Stand-in for the crash reporter's breadcrumb log (Firebase Crashlytics), which cannot be had
// here. It writes each message to logcat; nothing is sent anywhere.
package tracker

import android.util.Log
import services.AnalyticsContext

class AnalyticsTracker(private val context: AnalyticsContext) {

    fun logEvent(message: String) {
        Log.i(context.TAG, "log $message")
    }
}
