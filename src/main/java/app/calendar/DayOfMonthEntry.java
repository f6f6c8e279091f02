/*
 * Immutable value pairing an int date with a non-null EventType. Equality and hashing use both
 * fields, so entries for the same date with different types count as distinct.
 */
package app.calendar;

import calendar.EventType;
import kotlin.jvm.internal.Intrinsics;

public final class DayOfMonthEntry {
    private final int date;
    private final EventType eventType;

    public DayOfMonthEntry(int date, EventType eventType) {
        Intrinsics.checkNotNullParameter(eventType, "eventType");
        this.date = date;
        this.eventType = eventType;
    }

    public final int getDate() {
        return this.date;
    }

    public final EventType getEventType() {
        return this.eventType;
    }

    @Override
    public String toString() {
        return "DayOfMonthEntry(dateDB=" + this.date + ", eventType=" + this.eventType + ")";
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DayOfMonthEntry)) {
            return false;
        }
        DayOfMonthEntry dayOfMonthEntry = (DayOfMonthEntry) obj;
        // The event types are enum constants, so comparing them by identity is enough.
        return this.date == dayOfMonthEntry.date && this.eventType == dayOfMonthEntry.eventType;
    }

    @Override
    public int hashCode() {
        // Combines the two fields as date times 31 plus the enum's hash.
        return (Integer.hashCode(this.date) * 31) + this.eventType.hashCode();
    }
}
