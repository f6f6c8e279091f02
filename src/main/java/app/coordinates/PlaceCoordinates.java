/*
 * Immutable value behind the coordinates screen: a combined lat/long display string, separate
 * latitude and longitude strings, and whether automatic mode is on. Equality, hashing and copying
 * cover all four fields.
 */
package app.coordinates;

import kotlin.jvm.internal.Intrinsics;

public final class PlaceCoordinates {
    /**
     * Decides which inputs the fragment enables: true enables the auto text, and false enables the
     * latitude and longitude fields.
     */
    private final boolean auto;
    private final String latLong;
    private final String latitude;
    private final String longitude;

    public PlaceCoordinates(String latLong, String latitude, String longitude, boolean auto) {
        Intrinsics.checkNotNullParameter(latLong, "latLong");
        Intrinsics.checkNotNullParameter(latitude, "latitude");
        Intrinsics.checkNotNullParameter(longitude, "longitude");
        this.latLong = latLong;
        this.latitude = latitude;
        this.longitude = longitude;
        this.auto = auto;
    }

    /**
     * Copy with defaults: each set bit of mask keeps the current field instead of the argument,
     * where 1 is latLong, 2 is latitude, 4 is longitude and 8 is auto. For example, mask 13
     * (1+4+8) keeps everything except latitude, which is taken from the argument.
     */
    public static PlaceCoordinates copy$default(PlaceCoordinates placeCoordinates, String latLong, String latitude, String longitude, boolean auto, int mask, Object marker) {
        if ((mask & 1) != 0) {
            latLong = placeCoordinates.latLong;
        }
        if ((mask & 2) != 0) {
            latitude = placeCoordinates.latitude;
        }
        if ((mask & 4) != 0) {
            longitude = placeCoordinates.longitude;
        }
        if ((mask & 8) != 0) {
            auto = placeCoordinates.auto;
        }
        return placeCoordinates.copy(latLong, latitude, longitude, auto);
    }

    public final String getLatLong() {
        return this.latLong;
    }

    public final String getLatitude() {
        return this.latitude;
    }

    public final String getLongitude() {
        return this.longitude;
    }

    public final boolean isAuto() {
        return this.auto;
    }

    public final PlaceCoordinates copy(String latLong, String latitude, String longitude, boolean auto) {
        Intrinsics.checkNotNullParameter(latLong, "latLong");
        Intrinsics.checkNotNullParameter(latitude, "latitude");
        Intrinsics.checkNotNullParameter(longitude, "longitude");
        // The null checks mean a copy can never hold null strings, which is what lets hashCode
        // call hashCode on each field directly.
        return new PlaceCoordinates(latLong, latitude, longitude, auto);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PlaceCoordinates)) {
            return false;
        }
        PlaceCoordinates placeCoordinates = (PlaceCoordinates) obj;
        // Strings are compared by content, so two instances built from equal text and the same
        // mode are equal.
        return Intrinsics.areEqual(this.latLong, placeCoordinates.latLong) && Intrinsics.areEqual(this.latitude, placeCoordinates.latitude) && Intrinsics.areEqual(this.longitude, placeCoordinates.longitude) && this.auto == placeCoordinates.auto;
    }

    public int hashCode() {
        // Folds the four fields with multiplier 31 in declaration order, which keeps it consistent
        // with equals.
        return (((((this.latLong.hashCode() * 31) + this.latitude.hashCode()) * 31) + this.longitude.hashCode()) * 31) + Boolean.hashCode(this.auto);
    }

    public String toString() {
        return "PlaceCoordinatesView(latLong=" + this.latLong + ", latitude=" + this.latitude + ", longitude=" + this.longitude + ", isAuto=" + this.auto + ')';
    }
}
