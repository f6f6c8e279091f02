// Stand-in for the start-up of the analytics SDKs (Firebase, AppMetrica activation), which cannot
// be had here. It only notes in logcat that analytics were started.
package analytics

import android.app.Application
import android.util.Log
import services.AnalyticsContext

object AnalyticsSetup {

    fun init(application: Application) {
        Log.i(AnalyticsContext.TAG, "analytics started for ${application.packageName}")
    }
}
