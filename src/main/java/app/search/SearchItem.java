/*
 * Immutable search result that holds a date, its event type and the festival titles found on it.
 * Equality and hashing cover all three fields, and SearchItemMapper turns it into a SearchItemView
 * for display.
 */
package app.search;

import java.util.Calendar;
import java.util.List;

import calendar.EventType;

import kotlin.jvm.internal.Intrinsics;

public final class SearchItem {
    private final Calendar date;
    private final EventType eventType;
    /**
     * SearchItemMapper reads each element as a String and expects each title to contain the search
     * filter.
     */
    private final List festivalTitles;

    public SearchItem(Calendar date, EventType eventType, List festivalTitles) {
        Intrinsics.checkNotNullParameter(date, "date");
        Intrinsics.checkNotNullParameter(eventType, "eventType");
        Intrinsics.checkNotNullParameter(festivalTitles, "festivalTitles");
        this.date = date;
        this.eventType = eventType;
        this.festivalTitles = festivalTitles;
    }

    public final Calendar getDate() {
        return this.date;
    }

    public final EventType getEventType() {
        return this.eventType;
    }

    public final List getFestivalTitles() {
        return this.festivalTitles;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SearchItem)) {
            return false;
        }
        SearchItem searchItem = (SearchItem) other;
        if (!Intrinsics.areEqual(this.date, searchItem.date)) {
            return false;
        }
        if (this.eventType != searchItem.eventType) {
            return false;
        }
        // Titles compare through List.equals, so two items match only when they hold equal titles
        // in the same order.
        return Intrinsics.areEqual(this.festivalTitles, searchItem.festivalTitles);
    }

    public int hashCode() {
        // Order-sensitive combination with multiplier 31 over date, event type and titles,
        // consistent with equals.
        return (((this.date.hashCode() * 31) + this.eventType.hashCode()) * 31) + this.festivalTitles.hashCode();
    }

    public String toString() {
        return "SearchItem(date=" + this.date + ", eventType=" + this.eventType + ", festivalTitles=" + this.festivalTitles + ")";
    }
}
