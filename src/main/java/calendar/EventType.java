/*
 * Five day or event classes in declaration order; ENTRIES keeps them as a Kotlin EnumEntries list
 * built from values().
 */
package calendar;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Classification type of event/day.
 */
public enum EventType {
    Nothing, Event, Festival, Ekadasi, EkadasiFestival;

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());
}
