/*
 * Holds one calendar day: its date, tithi and masa resource ids, Gaurabda year, time-of-day
 * strings, moon details, event type and event list. The constructor only stores values. The
 * daylight length is worked out from sunrise and sunset the first time getDurationHours or
 * getDurationMinutes is called, and then reused. isFestivalOrEkadasi reads only eventType.
 */
package calendar;

import app.day.LunarDetails;

import kotlin.text.StringsKt;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class CalendarDay {
    public static final int EVENT_CAPACITY;

    static {
        EVENT_CAPACITY = 8;
    }

    private final List<EventRecord> events;

    /**
     * Lazy that yields a String[] of {hours, minutes} from computeDuration, so sunrise and sunset
     * are parsed at most once and only when a duration getter runs.
     */
    private final Lazy durationParts;

    private final LunarDetails moon;
    private final String noon;
    private final String arunodaya;
    private final String breakFast;
    private final String breakFastTomorrow;
    private final String sunrise;
    private final String sunset;
    private final String moonrise;
    private final String moonset;
    private final EventType eventType;

    public final LunarDetails getMoon() {
        return moon;
    }

    private final int masaRes;

    private final int gaurabdaYear;

    private final int tithiRes;

    private final int date;

    public final int getDate() {
        return date;
    }

    public CalendarDay(
        int date,
        int tithiRes,
        int masaRes,
        int gaurabdaYear,
        String breakFast,
        String breakFastTomorrow,
        String arunodaya,
        String sunrise,
        String noon,
        String sunset,
        String moonrise,
        String moonset,
        LunarDetails moon,
        EventType eventType,
        List<EventRecord> events
    ) {
        this.date = date;
        this.tithiRes = tithiRes;
        this.masaRes = masaRes;
        this.gaurabdaYear = gaurabdaYear;
        this.breakFast = breakFast;
        this.breakFastTomorrow = breakFastTomorrow;
        this.arunodaya = arunodaya;
        this.sunrise = sunrise;
        this.noon = noon;
        this.sunset = sunset;
        this.moonrise = moonrise;
        this.moonset = moonset;
        this.moon = moon;
        this.eventType = eventType;
        this.events = events;

        // Deferring the call means a malformed sunrise or sunset does not fail construction. It
        // fails on the first duration access instead: NumberFormatException for a non-numeric
        // part, or an index error if there is no colon.
        this.durationParts = LazyKt.lazy(() -> computeDuration(this));
    }

    /**
     * Parses sunrise and sunset as "H:mm" and returns the time between them
     * as { hours, two-digit minutes }.
     */
    private static String[] computeDuration(CalendarDay day) {
        // A limit of 0 means no split limit, so "5:42" gives ["5", "42"]. Index 0 is the hour and
        // index 1 the minute.
        final List<String> sunrise = StringsKt.split(day.sunrise, new String[]{":"}, false, 0);
        final List<Integer> sunriseInt = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(sunrise, 10));
        for (String item : sunrise) {
            sunriseInt.add(Integer.parseInt(item));
        }

        final List<String> sunset = StringsKt.split(day.sunset, new String[]{":"}, false, 0);
        final List<Integer> sunsetInt = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(sunset, 10));
        for (String item : sunset) {
            sunsetInt.add(Integer.parseInt(item));
        }

        // Worked example: sunrise 5:42 and sunset 18:15 give minutes 15-42 = -27 and hours 18-5 =
        // 13 before the borrow below.
        int durationMin = (sunsetInt.get(1) - sunriseInt.get(1));
        int durationHour = (sunsetInt.get(0) - sunriseInt.get(0));

        // Borrows an hour when the minute difference is negative, so -27 becomes 33 and 13 becomes
        // 12, giving {"12", "33"}.
        if (durationMin < 0) {
            durationMin = 60 + durationMin;
            durationHour--;
        }

        // Pads single-digit minutes, so 7 becomes "07" while 33 stays "33".
        String duration_min_in_str = (durationMin < 10 ? "0" : "") + durationMin;
        String duration_hour_in_str = String.valueOf(durationHour);

        return new String[] { duration_hour_in_str, duration_min_in_str };
    }

    private String[] getDurationParts() {
        // The Lazy is untyped, so its value is cast back to the String[] built by computeDuration.
        return (String[]) durationParts.getValue();
    }

    private static final Sentinel defaultMarker = new Sentinel(null);

    private static final class Sentinel {
        public Sentinel(DefaultConstructorMarker marker) {
            this();
        }

        private Sentinel() {
        }
    }

    public final List<EventRecord> getEvents() {
        return this.events;
    }

    public final String getSunrise() {
        return this.sunrise;
    }

    public final String getSunset() {
        return this.sunset;
    }

    public final String getMoonrise() {
        return this.moonrise;
    }

    public final String getMoonset() {
        return this.moonset;
    }

    public final String getArunodaya() {
        return this.arunodaya;
    }

    public final String getBreakFast() {
        return this.breakFast;
    }

    public final String getBreakFastTomorrow() {
        return this.breakFastTomorrow;
    }

    public final String getNoon() {
        return this.noon;
    }

    public final String getDurationHours() {
        return getDurationParts()[0];
    }

    public final String getDurationMinutes() {
        return getDurationParts()[1];
    }

    public final int getMasaRes() {
        return this.masaRes;
    }

    public final int getGaurabdaYear() {
        return this.gaurabdaYear;
    }

    public final int getTithiRes() {
        return this.tithiRes;
    }

    public final EventType getEventType() {
        return eventType;
    }

    /**
     * True for Festival, Ekadasi and EkadasiFestival, and false for Nothing and Event. A null
     * eventType throws NullPointerException from the switch.
     */
    public final boolean isFestivalOrEkadasi() {
        switch (eventType) {
            case Festival:
            case Ekadasi:
            case EkadasiFestival:
                return true;
            default:
                return false;
        }
    }
}
