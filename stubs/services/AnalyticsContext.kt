// Stand-in for the analytics SDK's entry object (Firebase), which cannot be had here. It only
// names the log tag the analytics stand-ins write to; nothing is sent anywhere.
package services

object AnalyticsContext {

    const val TAG = "Analytics"
}
