/*
 * Immutable value for one time zone row: a numeric id, a display name and a preformatted offset
 * string. Equality and hashing use all three fields, so instances with the same values are
 * interchangeable as keys or in sets.
 */
package app.timezones;

import java.util.Objects;

public final class TimezoneView {
    private final int id;
    private final String name;
    private final String offset;

    public TimezoneView(int id, String name, String offset) {
        this.id = id;
        this.name = name;
        this.offset = offset;
    }

    public final int getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }

    public final String getOffset() {
        return this.offset;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TimezoneView)) {
            return false;
        }
        TimezoneView timezoneView = (TimezoneView) obj;
        // Entries are equal only when id, name and offset all match, with Objects.equals comparing
        // the two strings.
        return this.id == timezoneView.id && Objects.equals(this.name, timezoneView.name) && Objects.equals(this.offset, timezoneView.offset);
    }

    public int hashCode() {
        // Combines the fields with the multiply-by-31 pattern, in the same order that equals
        // checks them.
        return (((Integer.hashCode(this.id) * 31) + this.name.hashCode()) * 31) + this.offset.hashCode();
    }

    public String toString() {
        return "TimezoneView(id=" + this.id + ", name=" + this.name + ", offset=" + this.offset + ")";
    }
}
