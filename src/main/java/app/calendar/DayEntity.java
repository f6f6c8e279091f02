package app.calendar;

import calendar.EventType;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * One day's row: a yyyyMMdd date key, time strings, the event type, and tithi, paksa and masa ids.
 * It is mutable and equals and hashCode read every field. Changing a field while the entity is a
 * HashMap key or is in a HashSet makes it impossible to find.
 */
public final class DayEntity {
    private String arunodaya;
    private String breakFast;
    private int date;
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
     * Every string and the event type must be non-null; the Intrinsics checks throw before any
     * field is set.
     */
    public DayEntity(int i, String str, String str2, String str3, String str4, String str5, String str6, EventType eventType2, String str7, int i2, int i3, int i4) {
        Intrinsics.checkNotNullParameter(str, "arunodaya");
        Intrinsics.checkNotNullParameter(str2, "sunrise");
        Intrinsics.checkNotNullParameter(str3, "noon");
        Intrinsics.checkNotNullParameter(str4, "sunset");
        Intrinsics.checkNotNullParameter(str5, "moonrise");
        Intrinsics.checkNotNullParameter(str6, "moonset");
        Intrinsics.checkNotNullParameter(eventType2, "eventType");
        Intrinsics.checkNotNullParameter(str7, "breakFast");
        this.date = i;
        this.arunodaya = str;
        this.sunrise = str2;
        this.noon = str3;
        this.sunset = str4;
        this.moonrise = str5;
        this.moonset = str6;
        this.eventType = eventType2;
        this.breakFast = str7;
        this.tithiId = i2;
        this.paksa = i3;
        this.masaId = i4;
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

    public final void setArunodaya(String str) {
        // Like the constructor, each object setter rejects null.
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.arunodaya = str;
    }

    public final void setBreakFast(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.breakFast = str;
    }

    public final void setDate(int i) {
        this.date = i;
    }

    public final void setEventType(EventType eventType2) {
        Intrinsics.checkNotNullParameter(eventType2, "<set-?>");
        this.eventType = eventType2;
    }

    public final void setMasaId(int i) {
        this.masaId = i;
    }

    public final void setMoonrise(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.moonrise = str;
    }

    public final void setMoonset(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.moonset = str;
    }

    public final void setNoon(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.noon = str;
    }

    public final void setPaksa(int i) {
        this.paksa = i;
    }

    public final void setSunrise(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.sunrise = str;
    }

    public final void setSunset(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.sunset = str;
    }

    public final void setTithiId(int i) {
        this.tithiId = i;
    }

    @Override
    public String toString() {
        int i = this.date;
        String str = this.arunodaya;
        String str2 = this.sunrise;
        String str3 = this.noon;
        String str4 = this.sunset;
        String str5 = this.moonrise;
        String str6 = this.moonset;
        EventType eventType2 = this.eventType;
        String str7 = this.breakFast;
        int i2 = this.tithiId;
        int i3 = this.paksa;
        int i4 = this.masaId;
        // The date is labelled dateDB here, so logs show that name rather than date.
        return "DayEntity(dateDB=" + i + ", arunodaya=" + str + ", sunrise=" + str2 + ", noon=" + str3 + ", sunset=" + str4 + ", moonrise=" + str5 + ", moonset=" + str6 + ", eventType=" + eventType2 + ", breakFast=" + str7 + ", tithiId=" + i2 + ", paksa=" + i3 + ", masaId=" + i4 + ")";
    }

    /**
     * Defaults constructor: each set bit in i5 replaces its argument. Bit 1 makes the date 0. Bits
     * 2 to 64 and 256 make the strings "". Bit 128 makes the type EventType.Nothing. Bits 512 to
     * 2048 make the ids 0.
     */
    public DayEntity(int i, String str, String str2, String str3, String str4, String str5, String str6, EventType eventType2, String str7, int i2, int i3, int i4, int i5, DefaultConstructorMarker defaultConstructorMarker) {
        // Example: mask 4094 sets every bit except 1, so only the given date is kept.
        this((i5 & 1) != 0 ? 0 : i, (i5 & 2) != 0 ? "" : str, (i5 & 4) != 0 ? "" : str2, (i5 & 8) != 0 ? "" : str3, (i5 & 16) != 0 ? "" : str4, (i5 & 32) != 0 ? "" : str5, (i5 & 64) != 0 ? "" : str6, (i5 & 128) != 0 ? EventType.Nothing : eventType2, (i5 & 256) != 0 ? "" : str7, (i5 & 512) != 0 ? 0 : i2, (i5 & 1024) != 0 ? 0 : i3, (i5 & 2048) != 0 ? 0 : i4);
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
        if (!Intrinsics.areEqual((Object) this.arunodaya, (Object) dayEntity.arunodaya)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.sunrise, (Object) dayEntity.sunrise)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.noon, (Object) dayEntity.noon)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.sunset, (Object) dayEntity.sunset)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.moonrise, (Object) dayEntity.moonrise)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.moonset, (Object) dayEntity.moonset)) {
            return false;
        }
        // Enum constants are singletons, so comparing references is enough.
        if (this.eventType != dayEntity.eventType) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.breakFast, (Object) dayEntity.breakFast)) {
            return false;
        }
        if (this.tithiId != dayEntity.tithiId) {
            return false;
        }
        if (this.paksa == dayEntity.paksa) {
            return this.masaId == dayEntity.masaId;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Uses the 31-multiplier chain over the same twelve fields that equals compares, in the
        // same order; a new field belongs in both.
        return (((((((((((((((((((((Integer.hashCode(this.date) * 31) + this.arunodaya.hashCode()) * 31) + this.sunrise.hashCode()) * 31) + this.noon.hashCode()) * 31) + this.sunset.hashCode()) * 31) + this.moonrise.hashCode()) * 31) + this.moonset.hashCode()) * 31) + this.eventType.hashCode()) * 31) + this.breakFast.hashCode()) * 31) + Integer.hashCode(this.tithiId)) * 31) + Integer.hashCode(this.paksa)) * 31) + Integer.hashCode(this.masaId);
    }
}
