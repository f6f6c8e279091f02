package analytics

/**
 * Common contract for forwarding events to analytics backends.
 */
interface EventTracker2 {

    fun logEvent(message: String)

    fun logEventWithParams(event: String, preferences: Map<String, Any>)

    fun setUserId(event: String)

    fun setUserProperty(event: String, preferenceKey: String, preferenceValue: Any)

    fun flush()
}
