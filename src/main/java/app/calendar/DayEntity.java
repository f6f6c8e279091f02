/*
 * Holds the record for one calendar day: an int date, seven time strings, an EventType and the int
 * ids tithiId, paksa and masaId. Every field has a setter. The string fields and the event type
 * reject null both in the constructor and in each setter. equals and hashCode cover all twelve
 * fields, so changing any of them changes the entity's hash, and it should not be changed while it
 * is a key in a hash-based set or map. toString shows the date under the label dateDB.
 */
package app.calendar;

import calendar.EventType;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class DayEntity {
    private String arunodaya;
    private String breakFast;
    private int date;
    /**
     * EventTypeMerger.mergeEventType replaces this value in place when another event falls on the
     * same day.
     */
    private EventType eventType;
    private int masaId;
    private String moonrise;
    private String moonset;
    private String noon;
    private int paksa;
    private String sunrise;
    private String sunset;
    private int tithiId;

    /**
     * Checks all eight reference parameters before assigning any field, so a null argument throws
     * NullPointerException before a half-filled entity exists.
     */
    public DayEntity(int date, String arunodaya, String sunrise, String noon, String sunset, String moonrise, String moonset, EventType eventType, String breakFast, int tithiId, int paksa, int masaId) {
        Intrinsics.checkNotNullParameter(arunodaya, "arunodaya");
        Intrinsics.checkNotNullParameter(sunrise, "sunrise");
        Intrinsics.checkNotNullParameter(noon, "noon");
        Intrinsics.checkNotNullParameter(sunset, "sunset");
        Intrinsics.checkNotNullParameter(moonrise, "moonrise");
        Intrinsics.checkNotNullParameter(moonset, "moonset");
        Intrinsics.checkNotNullParameter(eventType, "eventType");
        Intrinsics.checkNotNullParameter(breakFast, "breakFast");
        this.date = date;
        this.arunodaya = arunodaya;
        this.sunrise = sunrise;
        this.noon = noon;
        this.sunset = sunset;
        this.moonrise = moonrise;
        this.moonset = moonset;
        this.eventType = eventType;
        this.breakFast = breakFast;
        this.tithiId = tithiId;
        this.paksa = paksa;
        this.masaId = masaId;
    }

    public final String getArunodaya() {
        return this.arunodaya;
    }

    public final String getBreakFast() {
        return this.breakFast;
    }

    public final int getDate() {
        return this.date;
    }

    public final EventType getEventType() {
        return this.eventType;
    }

    public final int getMasaId() {
        return this.masaId;
    }

    public final String getMoonrise() {
        return this.moonrise;
    }

    public final String getMoonset() {
        return this.moonset;
    }

    public final String getNoon() {
        return this.noon;
    }

    public final int getPaksa() {
        return this.paksa;
    }

    public final String getSunrise() {
        return this.sunrise;
    }

    public final String getSunset() {
        return this.sunset;
    }

    public final int getTithiId() {
        return this.tithiId;
    }

    public final void setArunodaya(String arunodaya) {
        Intrinsics.checkNotNullParameter(arunodaya, "<set-?>");
        this.arunodaya = arunodaya;
    }

    public final void setBreakFast(String breakFast) {
        Intrinsics.checkNotNullParameter(breakFast, "<set-?>");
        this.breakFast = breakFast;
    }

    public final void setDate(int date) {
        this.date = date;
    }

    /**
     * This is the setter that mergeEventType uses; a null argument throws and leaves the current
     * type in place.
     */
    public final void setEventType(EventType eventType) {
        Intrinsics.checkNotNullParameter(eventType, "<set-?>");
        this.eventType = eventType;
    }

    public final void setMasaId(int masaId) {
        this.masaId = masaId;
    }

    public final void setMoonrise(String moonrise) {
        Intrinsics.checkNotNullParameter(moonrise, "<set-?>");
        this.moonrise = moonrise;
    }

    public final void setMoonset(String moonset) {
        Intrinsics.checkNotNullParameter(moonset, "<set-?>");
        this.moonset = moonset;
    }

    public final void setNoon(String noon) {
        Intrinsics.checkNotNullParameter(noon, "<set-?>");
        this.noon = noon;
    }

    public final void setPaksa(int paksa) {
        this.paksa = paksa;
    }

    public final void setSunrise(String sunrise) {
        Intrinsics.checkNotNullParameter(sunrise, "<set-?>");
        this.sunrise = sunrise;
    }

    public final void setSunset(String sunset) {
        Intrinsics.checkNotNullParameter(sunset, "<set-?>");
        this.sunset = sunset;
    }

    public final void setTithiId(int tithiId) {
        this.tithiId = tithiId;
    }

    @Override
    public String toString() {
        int date = this.date;
        String arunodaya = this.arunodaya;
        String sunrise = this.sunrise;
        String noon = this.noon;
        String sunset = this.sunset;
        String moonrise = this.moonrise;
        String moonset = this.moonset;
        EventType eventType = this.eventType;
        String breakFast = this.breakFast;
        int tithiId = this.tithiId;
        int paksa = this.paksa;
        int masaId = this.masaId;
        return "DayEntity(dateDB=" + date + ", arunodaya=" + arunodaya + ", sunrise=" + sunrise + ", noon=" + noon + ", sunset=" + sunset + ", moonrise=" + moonrise + ", moonset=" + moonset + ", eventType=" + eventType + ", breakFast=" + breakFast + ", tithiId=" + tithiId + ", paksa=" + paksa + ", masaId=" + masaId + ")";
    }

    /**
     * Defaults constructor. Each set bit of mask replaces its argument with a default: bit 1 sets
     * date to 0; bits 2, 4, 8, 16, 32, 64 and 256 set arunodaya, sunrise, noon, sunset, moonrise,
     * moonset and breakFast to ""; bit 128 sets eventType to Nothing; bits 512, 1024 and 2048 set
     * tithiId, paksa and masaId to 0. For example, mask 130 keeps every argument except arunodaya,
     * which becomes "", and eventType, which becomes Nothing. The marker argument is never read.
     */
    public DayEntity(int date, String arunodaya, String sunrise, String noon, String sunset, String moonrise, String moonset, EventType eventType, String breakFast, int tithiId, int paksa, int masaId, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? 0 : date, (mask & 2) != 0 ? "" : arunodaya, (mask & 4) != 0 ? "" : sunrise, (mask & 8) != 0 ? "" : noon, (mask & 16) != 0 ? "" : sunset, (mask & 32) != 0 ? "" : moonrise, (mask & 64) != 0 ? "" : moonset, (mask & 128) != 0 ? EventType.Nothing : eventType, (mask & 256) != 0 ? "" : breakFast, (mask & 512) != 0 ? 0 : tithiId, (mask & 1024) != 0 ? 0 : paksa, (mask & 2048) != 0 ? 0 : masaId);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DayEntity)) {
            return false;
        }
        DayEntity dayEntity = (DayEntity) obj;
        if (this.date != dayEntity.date) {
            return false;
        }
        if (!Intrinsics.areEqual(this.arunodaya, dayEntity.arunodaya)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sunrise, dayEntity.sunrise)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.noon, dayEntity.noon)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sunset, dayEntity.sunset)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.moonrise, dayEntity.moonrise)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.moonset, dayEntity.moonset)) {
            return false;
        }
        if (this.eventType != dayEntity.eventType) {
            return false;
        }
        if (!Intrinsics.areEqual(this.breakFast, dayEntity.breakFast)) {
            return false;
        }
        if (this.tithiId != dayEntity.tithiId) {
            return false;
        }
        // Merges the last two checks: the result is true only when both paksa and masaId match.
        if (this.paksa == dayEntity.paksa) {
            return this.masaId == dayEntity.masaId;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Folds the same twelve fields that equals compares, each step multiplying by 31 and
        // wrapping silently on int overflow, so equal entities hash equally. The string fields are
        // dereferenced directly, which depends on the non-null rule the constructor and setters
        // enforce.
        return (((((((((((((((((((((Integer.hashCode(this.date) * 31) + this.arunodaya.hashCode()) * 31) + this.sunrise.hashCode()) * 31) + this.noon.hashCode()) * 31) + this.sunset.hashCode()) * 31) + this.moonrise.hashCode()) * 31) + this.moonset.hashCode()) * 31) + this.eventType.hashCode()) * 31) + this.breakFast.hashCode()) * 31) + Integer.hashCode(this.tithiId)) * 31) + Integer.hashCode(this.paksa)) * 31) + Integer.hashCode(this.masaId);
    }
}
