/*
 * Value that pairs an int date with an event type and is compared and hashed on both fields.
 */
package app.search;

import calendar.EventType;

import kotlin.jvm.internal.Intrinsics;

public final class DayEventEntry {
    private int dateDb;
    private final EventType eventType;

    public DayEventEntry(int dateDb, EventType eventType) {
        // A null event type is rejected here, which lets hashCode call eventType.hashCode without
        // a null check.
        Intrinsics.checkNotNullParameter(eventType, "eventType");
        this.dateDb = dateDb;
        this.eventType = eventType;
    }

    public final int getDateDb() {
        return this.dateDb;
    }

    public final EventType getEventType() {
        return this.eventType;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DayEventEntry)) {
            return false;
        }
        DayEventEntry dayEventEntry = (DayEventEntry) other;
        if (this.dateDb != dayEventEntry.dateDb) {
            return false;
        }
        // Event types are compared by reference.
        return this.eventType == dayEventEntry.eventType;
    }

    public int hashCode() {
        // Example: dateDb 5 gives 5 * 31 = 155 before the event type's hash is added.
        return (Integer.hashCode(this.dateDb) * 31) + this.eventType.hashCode();
    }

    public String toString() {
        return "DayWithEventsEntry(dateDB=" + this.dateDb + ", eventType=" + this.eventType + ")";
    }
}
