/*
 * Updates the event type of a DayEntity in place when another event lands on the same day. The
 * type never moves to a lower ordinal except through the Ekadasi and Festival combination.
 */
package app.calendar;

import calendar.EventType;
import kotlin.jvm.internal.Intrinsics;

public abstract class EventTypeMerger {
    /**
     * True for either order of the pair, whichever of the two types is already stored.
     */
    private static final boolean isEkadasiFestivalPair(DayEntity dayEntity, EventType eventType) {
        return (dayEntity.getEventType() == EventType.Ekadasi && eventType == EventType.Festival) || (dayEntity.getEventType() == EventType.Festival && eventType == EventType.Ekadasi);
    }

    // An Ekadasi and a Festival on the same day combine; otherwise the type with the higher ordinal wins.
    public static final void mergeEventType(DayEntity dayEntity, EventType eventType) {
        Intrinsics.checkNotNullParameter(dayEntity, "<this>");
        Intrinsics.checkNotNullParameter(eventType, "newType");
        if (isEkadasiFestivalPair(dayEntity, eventType)) {
            dayEntity.setEventType(EventType.EkadasiFestival);
        } else if (dayEntity.getEventType().ordinal() < eventType.ordinal()) {
            dayEntity.setEventType(eventType);
        }
    }
}
