// Stand-in for the AppMetrica reporter, which cannot be had here. It writes events and session
// pauses to logcat; nothing is sent anywhere.
package reporter

import android.util.Log
import org.json.JSONObject
import services.AnalyticsContext

class AppMetricaReporter private constructor() {

    fun reportEvent(name: String, attributes: JSONObject) {
        Log.i(AnalyticsContext.TAG, "metrica event $name $attributes")
    }

    fun pauseSession() {
        Log.i(AnalyticsContext.TAG, "metrica session paused")
    }

    companion object {

        private val instance = AppMetricaReporter()

        @JvmStatic
        fun getInstance(): AppMetricaReporter = instance
    }
}
