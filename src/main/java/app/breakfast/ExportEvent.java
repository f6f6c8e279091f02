package app.breakfast;

import java.util.Calendar;

import collections.o_2;

/**
 * Value object; equality and hash use date, title, type and description, so events differing in
 * any of these are distinct.
 */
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

        /**
         * ENTRIES holds the enum values in declaration order.
         */
        private static final oa.a_2 ENTRIES = oa.b_2.a(values());
    }

    public String toString() {
        return "ExportEvent(date=" + this.date + ", title=" + this.title + ", type=" + this.type + ", description=" + this.description + ')';
    }

    public int hashCode() {
        // Hash with multiplier 31 over the four fields, in the same order as equals.
        return (((((this.date.hashCode() * 31) + this.title.hashCode()) * 31) + this.type.hashCode()) * 31) + this.description.hashCode();
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ExportEvent)) {
            return false;
        }
        ExportEvent exportEvent = (ExportEvent) other;
        if (!o_2.a((Object) this.date, (Object) exportEvent.date)) {
            return false;
        }
        if (!o_2.a((Object) this.title, (Object) exportEvent.title)) {
            return false;
        }
        if (this.type != exportEvent.type) {
            return false;
        }
        if (!o_2.a((Object) this.description, (Object) exportEvent.description)) {
            return false;
        }
        return true;
    }

    public ExportEvent(Calendar date2, String title2, EventType type2, String description2) {
        o_2.f(date2, "date");
        o_2.f(title2, "title");
        o_2.f(type2, "type");
        o_2.f(description2, "description");
        this.date = date2;
        this.title = title2;
        this.type = type2;
        this.description = description2;
    }

    // Default-argument bridge: bit 4 selects EventType.Event, bit 8 an empty description.
    public ExportEvent(Calendar calendar, String title2, EventType type2, String description2, int mask, wa.h_2 marker) {
        this(calendar, title2, (mask & 4) != 0 ? EventType.Event : type2, (mask & 8) != 0 ? "" : description2);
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
     * Special days get a second reminder a day ahead and color 11 on export.
     */
    public final boolean isSpecialDay() {
        return this.type == EventType.Ekadasi || this.type == EventType.Festival;
    }

    public final String getTitle() {
        return this.title;
    }
}
