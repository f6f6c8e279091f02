/*
 * Value object for one event: id, title resource, clazz code and description id. Predicates on
 * clazz sort the event into nothing-or-event, ekadasi or festival. equals, hashCode and toString
 * all use the same four fields, so equal records hash alike.
 */
package calendar;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class EventRecord {
    public static final Companion Companion = new Companion(null);

    private final int eventId;

    private final int titleRes;

    /**
     * Codes as read by the predicates below: values of 1 or less count as nothing-or-event, 2 as
     * ekadasi, 3 as festival. A value of 4 or more matches none of them.
     */
    private final int clazz;

    private final int descriptionId;

    public EventRecord(int eventId, int titleRes, int eventClazz, int eventDescriptionId) {
        this.eventId = eventId;
        this.titleRes = titleRes;
        this.clazz = eventClazz;
        this.descriptionId = eventDescriptionId;
    }

    public final int getClazz() {
        return this.clazz;
    }

    public final int getDescriptionId() {
        return this.descriptionId;
    }

    public final int getEventId() {
        return this.eventId;
    }

    /**
     * title resource of the event
     */
    public final int getTitleRes() {
        return this.titleRes;
    }

    /**
     * of this clazz, it's an ekadasi
     */
    public final boolean isEkadasi() {
        return this.clazz == 2;
    }

    @Override
    public boolean equals(Object other) {
        // A same-reference check returns true at once. Otherwise the four fields are compared in
        // turn, and the first mismatch returns false.
        if (this != other) {
            if (!(other instanceof EventRecord)) {
                return false;
            } else {
                EventRecord event = (EventRecord)other;
                if (this.eventId != event.eventId) {
                    return false;
                } else if (this.titleRes != event.titleRes) {
                    return false;
                } else if (this.clazz != event.clazz) {
                    return false;
                } else {
                    return this.descriptionId == event.descriptionId;
                }
            }
        } else {
            return true;
        }
    }

    /**
     * of this clazz, is neither ekadasi nor festival
     */
    public final boolean isNothingOrEvent() {
        // Includes negative codes as well as 0 and 1.
        return this.clazz <= 1;
    }

    /**
     * of this clazz, it's a festival
     */
    public final boolean isFestival() {
        return this.clazz == 3;
    }

    /**
     * of this clazz, it's EKADASI or FESTIVAL
     */
    public final boolean isEkadasiOrFestival() {
        // Holds only for 2 and 3, matching isEkadasi() || isFestival().
        return this.clazz >= 2 && this.clazz < 4;
    }

    @Override
    public int hashCode() {
        // Folds the fields in the order equals checks them, multiplying by 31 before each
        // addition. Overflow simply wraps, as int arithmetic does.
        int result = Integer.hashCode(this.eventId);
        result = result * 31 + Integer.hashCode(this.titleRes);
        result = result * 31 + Integer.hashCode(this.clazz);
        result = result * 31 + Integer.hashCode(this.descriptionId);
        return result;
    }

    @Override
    public String toString() {
        return "Event(id=" + this.eventId + ", titleRes=" + this.titleRes + ", clazz=" + this.clazz + ", descriptionId=" + this.descriptionId + ")";
    }

    public final static class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }
    }
}
