/*
 * Converts a calendar.EventType into an ExportEvent.EventType: Ekadasi and Festival map by name
 * and every other value becomes Event, so Breakfast is never produced here.
 */
package app.breakfast;

import calendar.EventType;

public abstract class EventTypeMapKt {
    public static final ExportEvent.EventType toEventType(EventType eventType) {
        return mapEventType(eventType);
    }

    private static final ExportEvent.EventType mapEventType(EventType eventType) {
        switch (eventType) {
            case Ekadasi:
                return ExportEvent.EventType.Ekadasi;
            case Festival:
                return ExportEvent.EventType.Festival;
            default:
                return ExportEvent.EventType.Event;
        }
    }
}
