/*
 * Value holding one event to export: its date, title, type and description, with equality and
 * hashing over all four fields. CalendarProvider reads it field by field when writing rows, using
 * the date for both start and end. It calls isSpecialDay to decide on an extra reminder.
 */
package app.breakfast;

import java.util.Calendar;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

public final class ExportEvent {
    private final Calendar date;
    private final String description;
    private final String title;
    private final EventType type;

    public enum EventType {
        Ekadasi,
        Festival,
        Event,
        Breakfast;

        private static final EnumEntries<EventType> ENTRIES = EnumEntriesKt.enumEntries(values());
    }

    public String toString() {
        return "ExportEvent(date=" + this.date + ", title=" + this.title + ", type=" + this.type + ", description=" + this.description + ')';
    }

    public int hashCode() {
        // Combines the four field hashes with a multiplier of 31, in the same order that equals
        // compares them. Because the Calendar is hashed, changing the date after the event is put
        // in a hash set would make it unfindable.
        return (((((this.date.hashCode() * 31) + this.title.hashCode()) * 31) + this.type.hashCode()) * 31) + this.description.hashCode();
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ExportEvent)) {
            return false;
        }
        ExportEvent that = (ExportEvent) other;
        // Calendar equality compares more than the instant, so two events at the same moment but
        // with a different time zone or other calendar settings are unequal.
        if (!Intrinsics.areEqual(this.date, that.date)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, that.title)) {
            return false;
        }
        if (this.type != that.type) {
            return false;
        }
        if (!Intrinsics.areEqual(this.description, that.description)) {
            return false;
        }
        return true;
    }

    /**
     * All four arguments must be non-null; a null fails fast here.
     */
    public ExportEvent(Calendar date, String title, EventType type, String description) {
        Intrinsics.checkNotNullParameter(date, "date");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(description, "description");
        this.date = date;
        this.title = title;
        this.type = type;
        this.description = description;
    }

    // Default-argument bridge: bit 4 selects EventType.Event, bit 8 an empty description.
    public ExportEvent(Calendar date, String title, EventType type, String description, int mask, DefaultConstructorMarker marker) {
        this(date, title, (mask & 4) != 0 ? EventType.Event : type, (mask & 8) != 0 ? "" : description);
    }

    public final Calendar getDate() {
        return this.date;
    }

    public final EventType getType() {
        return this.type;
    }

    public final String getDescription() {
        return this.description;
    }

    /**
     * True only for Ekadasi and Festival, the same two types that get the distinct color index and
     * the extra day-before reminder on export.
     */
    public final boolean isSpecialDay() {
        return this.type == EventType.Ekadasi || this.type == EventType.Festival;
    }

    public final String getTitle() {
        return this.title;
    }
}
