/*
 * Holds one saved place: its id, timezone id, name, description and coordinates. PlaceDaoImpl
 * builds these from rows of the places table and writes them back. The class exposes only getters
 * and compares field by field.
 */
package app.calendar.data;

import kotlin.jvm.internal.Intrinsics;

public final class PlaceEntry
{
    private final int id;
    private final int timezoneId;
    private String name;
    private String description;
    private double latitude;
    private double longitude;

    /**
     * Rejects a null name or description up front, which lets hashCode call their hashCode without
     * null checks.
     */
    public PlaceEntry(int id, int timezoneId, String name, String description, double latitude, double longitude)
    {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(description, "description");
        this.id = id;
        this.timezoneId = timezoneId;
        this.name = name;
        this.description = description;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public final String getDescription()
    {
        return this.description;
    }

    public final int getId()
    {
        return this.id;
    }

    public final double getLatitude()
    {
        return this.latitude;
    }

    public final double getLongitude()
    {
        return this.longitude;
    }

    public final String getName()
    {
        return this.name;
    }

    @Override public boolean equals(Object object)
    {
        if (this == object) return true;
        if (! (object instanceof PlaceEntry)) return false;
        PlaceEntry placeEntry = (PlaceEntry) object;
        if (this.id != placeEntry.id) return false;
        if (this.timezoneId != placeEntry.timezoneId) return false;
        if (! Intrinsics.areEqual(this.name, placeEntry.name)) return false;
        if (! Intrinsics.areEqual(this.description, placeEntry.description)) return false;
        // Double.compare treats NaN as equal to itself and 0.0 as different from -0.0. This keeps
        // equals consistent with Double.hashCode in hashCode.
        if (Double.compare(this.latitude, placeEntry.latitude) != 0) return false;
        return Double.compare(this.longitude, placeEntry.longitude) == 0;
    }

    public final int getTimezoneId()
    {
        return this.timezoneId;
    }

    @Override public int hashCode()
    {
        // Folds the fields in order as result = result * 31 + next hash. For example, id 1 and
        // timezoneId 2 give 1 * 31 + 2 = 33 before name is added in.
        byte multiplier = 31;
        int result = Integer.hashCode(this.id);
        result = result * multiplier + Integer.hashCode(this.timezoneId);
        result = result * multiplier + this.name.hashCode();
        result = result * multiplier + this.description.hashCode();
        result = result * multiplier + Double.hashCode(this.latitude);
        return result * multiplier + Double.hashCode(this.longitude);
    }

    @Override public String toString()
    {
        return "PlaceEntry(id=" + this.id + ", timezoneId=" + this.timezoneId + ", name=" + this.name + ", description=" + this.description + ", latitude=" + this.latitude + ", longitude=" + this.longitude + ")";
    }
}
