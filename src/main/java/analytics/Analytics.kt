/*
 * Event logging contract: plain messages, events with one or many parameters, reported events, and
 * a flush.
 */
package analytics

interface Analytics {

    fun logEvent(message: String)

    fun logEventWithParams(event: String, params: Map<String, Any>)

    fun reportEvent(event: String)

    fun logEventWithParam(event: String, paramKey: String, paramValue: Any)

    fun flush()
}
