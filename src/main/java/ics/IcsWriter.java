/*
 * Renders a list of export events as iCalendar text: a VCALENDAR header, one VEVENT per event,
 * then the footer. buildCalendar threads a single StringBuilder through header, events and footer
 * in that order, and the append helpers return that same builder so the calls nest. Every event
 * gets the same LOCATION, the given place name. Breakfast events get a timed start, and special
 * days also get a display alarm.
 */
package ics;

import kotlin.text.StringsKt;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import app.breakfast.ExportEvent;
import kotlin.jvm.internal.Intrinsics;

public final class IcsWriter {
    private final DateFormat dateFormat = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
    /**
     * Has no zone suffix or TZID, so the start is written as floating local time taken from the
     * default time zone.
     */
    private final DateFormat dateTimeFormat = new SimpleDateFormat("yyyyMMdd'T'HHmmss", Locale.getDefault());
    
    // Breakfast events carry a time of day; all other events are whole-day entries.
    private final StringBuilder appendDtStart(StringBuilder builder, ExportEvent event) {
        if (event.getType() == ExportEvent.EventType.Breakfast) {
            builder.append("DTSTART;VALUE=DATE-TIME:" + dateTimeFormat.format(event.getDate().getTime()));
            builder.append('\n');
        } else {
            builder.append("DTSTART;VALUE=DATE:" + dateFormat.format(event.getDate().getTime()));
            builder.append('\n');
        }
        return builder;
    }
    
    /**
     * Properties are written in a fixed order: SUMMARY, DESCRIPTION, DTSTART, LOCATION, then the
     * optional VALARM. Title and description are appended exactly as returned.
     */
    private final void appendEvent(StringBuilder builder, ExportEvent event, String placeName) {
        builder.append("BEGIN:VEVENT");
        builder.append('\n');
        builder.append("SUMMARY:" + event.getTitle());
        builder.append('\n');
        builder.append("DESCRIPTION:" + event.getDescription());
        builder.append('\n');
        // VALARM must sit inside VEVENT, after all of the event's properties, so the alarm goes
        // just before END:VEVENT.
        appendDtStart(builder, event);
        builder.append("LOCATION:" + placeName).append('\n');
        appendAlarm(builder, event);
        builder.append("END:VEVENT").append('\n');
    }
    
    private final StringBuilder appendEvents(StringBuilder builder, List<ExportEvent> events, String placeName) {
        // An empty list writes no VEVENT, leaving only header and footer.
        Iterator iterator = events.iterator();
        while (iterator.hasNext()) {
            ExportEvent event = (ExportEvent) iterator.next();
            appendEvent(builder, event, placeName);
        }
        return builder;
    }
    
    private final StringBuilder appendAlarm(StringBuilder builder, ExportEvent event) {
        // Only special days get an alarm. Other events end right after LOCATION.
        if (event.isSpecialDay()) {
            builder.append("BEGIN:VALARM");
            builder.append('\n');
            builder.append("ACTION:DISPLAY");
            builder.append('\n');
            // Under iCalendar duration syntax this fires 19 hours before DTSTART. For a whole-day
            // event starting at midnight, that is 05:00 on the previous day.
            builder.append("TRIGGER:-PT19H");
            builder.append('\n');
            builder.append("END:VALARM");
            builder.append('\n');
        }
        return builder;
    }
    
    private final StringBuilder appendCalendarHeader(StringBuilder builder) {
        builder.append("BEGIN:VCALENDAR");
        builder.append('\n');
        builder.append("VERSION:2.0");
        builder.append('\n');
        builder.append("PRODID:-////v-cal//EN");
        builder.append('\n');
        return builder;
    }
    
    private final StringBuilder appendCalendarFooter(StringBuilder builder) {
        builder.append("END:VCALENDAR");
        builder.append('\n');
        return builder;
    }
    
    public final String buildCalendar(List<ExportEvent> events, String placeName) {
        Intrinsics.checkNotNullParameter(events, "events");
        Intrinsics.checkNotNullParameter(placeName, "placeName");
        // Lines are separated by '\n'. Trimming drops the newline after END:VCALENDAR, so the
        // returned text ends without a line break.
        return StringsKt.trim(appendCalendarFooter(appendEvents(appendCalendarHeader(new StringBuilder()), events, placeName))).toString();
    }
}
