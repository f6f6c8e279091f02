// Stand-in for Firebase Analytics event logging, which cannot be had here. It writes each event
// and its parameters to logcat; nothing is sent anywhere.
package events

import android.os.Bundle
import android.util.Log
import services.AnalyticsContext

class FirebaseEventLogger(private val context: AnalyticsContext) {

    fun logEvent(name: String, params: Bundle?) {
        val text = params?.keySet()?.joinToString(prefix = " {", postfix = "}") { "$it=${params.get(it)}" } ?: ""
        Log.i(context.TAG, "event $name$text")
    }
}
