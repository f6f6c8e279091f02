/*
 * Derives an EventType from one EventRecord's clazz, testing ekadasi before festival. Any other
 * clazz gives Event, so classify never yields Nothing or EkadasiFestival.
 */
package calendar;

public abstract class EventClassifier {
    /**
     * Maps the event's clazz to its [EventType]
     */
    public static final EventType classify(EventRecord event) {
        if (event.isEkadasi()) {
            return EventType.Ekadasi;
        } else if (event.isFestival()) {
            return EventType.Festival;
        } else {
            return EventType.Event;
        }
    }
}
