/*
 * Immutable snapshot of the place editor form: five non-null strings and two DST flags. Equality
 * covers all seven fields, and hashCode combines the same seven in the same order, so equal states
 * hash alike. bindView reads the getters to fill the widgets, and toString lists every field.
 */
package app.place;

import kotlin.jvm.internal.Intrinsics;

public final class PlaceEditorState {
    private final String coordinates;
    private final String description;
    /**
     * Checked value of the DST box; independent of dstEnabled, so a state may be checked and
     * disabled.
     */
    private final boolean dstChecked;
    /**
     * Whether the user may toggle the DST box.
     */
    private final boolean dstEnabled;
    private final String name;
    private final String timezoneName;
    private final String timezoneOffset;

    /**
     * Each string is checked for null and construction fails on the first null; the booleans need
     * no check.
     */
    public PlaceEditorState(String name, String description, String coordinates, String timezoneName, String timezoneOffset, boolean dstEnabled, boolean dstChecked) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(description, "description");
        Intrinsics.checkNotNullParameter(coordinates, "coordinates");
        Intrinsics.checkNotNullParameter(timezoneName, "timezoneName");
        Intrinsics.checkNotNullParameter(timezoneOffset, "timezoneOffset");
        this.name = name;
        this.description = description;
        this.coordinates = coordinates;
        this.timezoneName = timezoneName;
        this.timezoneOffset = timezoneOffset;
        this.dstEnabled = dstEnabled;
        this.dstChecked = dstChecked;
    }

    public final String getCoordinates() {
        return this.coordinates;
    }

    public final String getDescription() {
        return this.description;
    }

    public final boolean getDstChecked() {
        return this.dstChecked;
    }

    public final boolean getDstEnabled() {
        return this.dstEnabled;
    }

    public final String getName() {
        return this.name;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Any other type, including null, is unequal.
        if (!(other instanceof PlaceEditorState)) {
            return false;
        }
        PlaceEditorState that = (PlaceEditorState) other;
        // Fields are compared in declaration order, returning false at the first one that differs.
        if (!Intrinsics.areEqual(this.name, that.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.description, that.description)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.coordinates, that.coordinates)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.timezoneName, that.timezoneName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.timezoneOffset, that.timezoneOffset)) {
            return false;
        }
        // Flags are compared by value; both must match for equality.
        if (this.dstEnabled != that.dstEnabled) {
            return false;
        }
        return this.dstChecked == that.dstChecked;
    }

    public final String getTimezoneName() {
        return this.timezoneName;
    }

    public final String getTimezoneOffset() {
        return this.timezoneOffset;
    }

    @Override
    public int hashCode() {
        // Folds the fields with multiplier 31 in the same order as equals, and int overflow simply
        // wraps. The flags add 1231 for true and 1237 for false, so two states differing only in
        // dstChecked differ in hash by 6.
        return (((((((((((this.name.hashCode() * 31) + this.description.hashCode()) * 31) + this.coordinates.hashCode()) * 31) + this.timezoneName.hashCode()) * 31) + this.timezoneOffset.hashCode()) * 31) + Boolean.hashCode(this.dstEnabled)) * 31) + Boolean.hashCode(this.dstChecked);
    }

    @Override
    public String toString() {
        // Prints all seven fields in constructor order.
        return "PlaceEditorState(name=" + this.name + ", description=" + this.description + ", coordinates=" + this.coordinates + ", timezoneName=" + this.timezoneName + ", timezoneOffset=" + this.timezoneOffset + ", dstEnabled=" + this.dstEnabled + ", dstChecked=" + this.dstChecked + ")";
    }

}
