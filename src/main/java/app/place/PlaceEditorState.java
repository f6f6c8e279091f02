package app.place;

import kotlin.jvm.internal.Intrinsics;

/**
 * Immutable snapshot of everything the editor shows. Observers compare snapshots by value, so
 * equal field values mean an equal state.
 */
public final class PlaceEditorState {
    private final String coordinates;
    private final String description;
    private final boolean dstChecked;
    private final boolean dstEnabled;
    private final String name;
    private final String timezoneName;
    private final String timezoneOffset;

    /**
     * The five strings must be non-null, and an empty string is allowed; the two booleans are
     * independent, so dstChecked may be true while dstEnabled is false.
     */
    public PlaceEditorState(String name2, String description2, String coordinates2, String timezoneName2, String timezoneOffset2, boolean dstEnabled2, boolean dstChecked2) {
        Intrinsics.checkNotNullParameter(name2, "name");
        Intrinsics.checkNotNullParameter(description2, "description");
        Intrinsics.checkNotNullParameter(coordinates2, "coordinates");
        Intrinsics.checkNotNullParameter(timezoneName2, "timezoneName");
        Intrinsics.checkNotNullParameter(timezoneOffset2, "timezoneOffset");
        this.name = name2;
        this.description = description2;
        this.coordinates = coordinates2;
        this.timezoneName = timezoneName2;
        this.timezoneOffset = timezoneOffset2;
        this.dstEnabled = dstEnabled2;
        this.dstChecked = dstChecked2;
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

    /**
     * Compares all seven fields, strings first and booleans last. A new field must be added here
     * and in hashCode together.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PlaceEditorState)) {
            return false;
        }
        PlaceEditorState ixnoLiaView = (PlaceEditorState) other;
        if (!Intrinsics.areEqual((Object) this.name, (Object) ixnoLiaView.name)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.description, (Object) ixnoLiaView.description)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.coordinates, (Object) ixnoLiaView.coordinates)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.timezoneName, (Object) ixnoLiaView.timezoneName)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.timezoneOffset, (Object) ixnoLiaView.timezoneOffset)) {
            return false;
        }
        if (this.dstEnabled != ixnoLiaView.dstEnabled) {
            return false;
        }
        return this.dstChecked == ixnoLiaView.dstChecked;
    }

    public final String getTimezoneName() {
        return this.timezoneName;
    }

    public final String getTimezoneOffset() {
        return this.timezoneOffset;
    }

    /**
     * Folds the seven fields as h = h * 31 + next. With two fields a and b this gives a * 31 + b.
     * int overflow wraps silently, which keeps the result deterministic.
     */
    @Override
    public int hashCode() {
        return (((((((((((this.name.hashCode() * 31) + this.description.hashCode()) * 31) + this.coordinates.hashCode()) * 31) + this.timezoneName.hashCode()) * 31) + this.timezoneOffset.hashCode()) * 31) + Boolean.hashCode(this.dstEnabled)) * 31) + Boolean.hashCode(this.dstChecked);
    }

    @Override
    public String toString() {
        return "IxnoLiaView(name=" + this.name + ", description=" + this.description + ", coordinates=" + this.coordinates + ", timezoneName=" + this.timezoneName + ", timezoneOffset=" + this.timezoneOffset + ", dstEnabled=" + this.dstEnabled + ", dstChecked=" + this.dstChecked + ")";
    }

}
