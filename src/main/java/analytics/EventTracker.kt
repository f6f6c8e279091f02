package analytics

import android.os.Bundle
import events.FirebaseEventLogger
import app.logging.Logger
import org.json.JSONObject
import reporter.AppMetricaReporter
import services.AnalyticsContext
import tracker.AnalyticsTracker

/**
 * Проброс событий в разные системы аналитики.
 */
object EventTracker : Analytics {

    /**
     * Int and Float keep their type; every other value, including Long and Double, is stored as
     * its toString() text.
     */
    private fun Map<String, Any>.toBundle(): Bundle {
        val bundle = Bundle(size)
        forEach { (key, value) ->
            when (value) {
                is Int -> bundle.putInt(key, value)
                is Float -> bundle.putFloat(key, value)
                else -> bundle.putString(key, value.toString())
            }
        }
        return bundle
    }

    override fun logEvent(message: String) {
        AnalyticsTracker(AnalyticsContext).logEvent(message)
        Logger.log(message)
    }

    /**
     * Сообщить о событии в разные системы аналитики.
     *
     * @param event короткое имя события
     * @param params дополнительные свойства
     */
    override fun logEventWithParams(event: String, params: Map<String, Any>) {
        val bundle = params.toBundle()
        FirebaseEventLogger(AnalyticsContext).logEvent(event, bundle)
        // The same map goes to AppMetrica as JSON, so non-Int, non-Float values are not turned
        // into strings there as they are in the Bundle.
        AppMetricaReporter.getInstance().reportEvent(event, JSONObject(params))
        Logger.d("$event $params")
    }

    /**
     * Сообщить о событии без дополнительных свойств.
     */
    override fun reportEvent(event: String) {
        // The same string is the event name for both systems, sent with no params.
        FirebaseEventLogger(AnalyticsContext).logEvent(event, null)
        AppMetricaReporter.getInstance().reportEvent(event, JSONObject())
        Logger.d(event)
    }

    override fun logEventWithParam(event: String, paramKey: String, paramValue: Any) {
        // Sent as an ordinary event whose only parameter is this key-value pair.
        logEventWithParams(event, mapOf(paramKey to paramValue))
    }

    override fun flush() {
        AppMetricaReporter.getInstance().pauseSession()
    }
}
