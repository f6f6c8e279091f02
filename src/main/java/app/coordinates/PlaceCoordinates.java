package app.coordinates;

import kotlin.jvm.internal.Intrinsics;

/**
 * Immutable view state for the coordinates screen. The three strings are never null. auto picks
 * GPS over the manual fields.
 */
public final class PlaceCoordinates {
    private final boolean auto;
    private final String latLong;
    private final String latitude;
    private final String longitude;

    public PlaceCoordinates(String str, String str2, String str3, boolean z) {
        Intrinsics.checkNotNullParameter(str, "latLong");
        Intrinsics.checkNotNullParameter(str2, "latitude");
        Intrinsics.checkNotNullParameter(str3, "longitude");
        this.latLong = str;
        this.latitude = str2;
        this.longitude = str3;
        this.auto = z;
    }

    /**
     * Bits 1, 2, 4 and 8 keep latLong, latitude, longitude and auto from the source. For example,
     * mask 6 keeps latitude and longitude and takes the given latLong and auto.
     */
    public static PlaceCoordinates copy$default(PlaceCoordinates placeCoordinates, String str, String str2, String str3, boolean z, int i, Object obj) {
        if ((i & 1) != 0) {
            str = placeCoordinates.latLong;
        }
        if ((i & 2) != 0) {
            str2 = placeCoordinates.latitude;
        }
        if ((i & 4) != 0) {
            str3 = placeCoordinates.longitude;
        }
        if ((i & 8) != 0) {
            z = placeCoordinates.auto;
        }
        return placeCoordinates.copy(str, str2, str3, z);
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

    public final PlaceCoordinates copy(String str, String str2, String str3, boolean z) {
        Intrinsics.checkNotNullParameter(str, "latLong");
        Intrinsics.checkNotNullParameter(str2, "latitude");
        Intrinsics.checkNotNullParameter(str3, "longitude");
        return new PlaceCoordinates(str, str2, str3, z);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PlaceCoordinates)) {
            return false;
        }
        PlaceCoordinates placeCoordinates = (PlaceCoordinates) obj;
        // Equal only when all four fields match. hashCode uses the same fields, so the two stay
        // consistent.
        return Intrinsics.areEqual((Object) this.latLong, (Object) placeCoordinates.latLong) && Intrinsics.areEqual((Object) this.latitude, (Object) placeCoordinates.latitude) && Intrinsics.areEqual((Object) this.longitude, (Object) placeCoordinates.longitude) && this.auto == placeCoordinates.auto;
    }

    public int hashCode() {
        // Fields are folded in with a multiplier of 31 in a fixed order. Changing the order
        // changes every hash value.
        return (((((this.latLong.hashCode() * 31) + this.latitude.hashCode()) * 31) + this.longitude.hashCode()) * 31) + Boolean.hashCode(this.auto);
    }

    public String toString() {
        return "PlaceCoordinatesView(latLong=" + this.latLong + ", latitude=" + this.latitude + ", longitude=" + this.longitude + ", isAuto=" + this.auto + ')';
    }
}
