/*
 * Converts between EventType and fixed int ids: Nothing is 0, Event 1, Festival 2, Ekadasi 3 and
 * EkadasiFestival 4. fromId and toId are inverses over these five pairs.
 */
package app.calendar;

import calendar.EventType;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class EventIdMapper {
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    /**
     * Any id outside 0 to 4, for example 5 or -1, throws IllegalArgumentException with that id in
     * the message.
     */
    public final EventType fromId(int id) {
        if (id == 0) {
            return EventType.Nothing;
        }
        if (id == 1) {
            return EventType.Event;
        }
        if (id == 2) {
            return EventType.Festival;
        }
        if (id == 3) {
            return EventType.Ekadasi;
        }
        if (id == 4) {
            return EventType.EkadasiFestival;
        }
        throw new IllegalArgumentException("Wrong eventId: " + id);
    }

    /**
     * Each id is written out per constant rather than taken from ordinal(), so the ids stay fixed
     * if the enum's declaration order changes. A null argument throws before the switch runs.
     */
    public final int toId(EventType eventType) {
        Intrinsics.checkNotNullParameter(eventType, "eventType");
        switch (eventType) {
            case Nothing:
                return 0;
            case Event:
                return 1;
            case Festival:
                return 2;
            case Ekadasi:
                return 3;
            case EkadasiFestival:
                return 4;
            // Reached only by a constant with no case above, and it throws
            // NoWhenBranchMatchedException.
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
