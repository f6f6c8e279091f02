/*
 * Singleton giving a fixed sample set of day-to-event entries, which the month view shows in its
 * layout-editor preview. Days are strings because the view parses them with Integer.parseInt, and
 * one EkadasiFestival day exercises the split-circle drawing.
 */
package app.month;

import kotlin.collections.CollectionsKt;

import java.util.List;

import calendar.EventType;

public final class EventCatalog {
    public static final EventCatalog INSTANCE = new EventCatalog();

    private EventCatalog() {
    }

    public final List buildEvents() {
        return CollectionsKt.listOf(
                new EventEntry("9", EventType.Ekadasi),
                new EventEntry("25", EventType.Ekadasi),
                new EventEntry("3", EventType.Festival),
                new EventEntry("28", EventType.Festival),
                new EventEntry("10", EventType.Event),
                new EventEntry("12", EventType.Event),
                new EventEntry("14", EventType.Event),
                new EventEntry("26", EventType.Event),
                new EventEntry("29", EventType.EkadasiFestival)
        );
    }
}
