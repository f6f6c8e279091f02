/*
 * Reads and writes the device calendar through the content resolver taken from the given context.
 * queryCalendars lists the visible calendars of one account type that have at least a given access
 * level. insertEvents writes one row per ExportEvent into a chosen calendar, adds reminders, and
 * returns the new event ids. deleteEvents removes events by such ids, so removing an export
 * depends on the caller keeping that list.
 */
package app.breakfast;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CalendarContract;

import export.CalendarInfo;

import kotlin.io.CloseableKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

import kotlin.jvm.internal.Intrinsics;

public final class CalendarProvider {
    private static final Companion Companion = new Companion(null);
    public static final int EXPORT_BATCH_SIZE = 8;
    private final ContentResolver contentResolver;

    public CalendarProvider(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.contentResolver = context.getContentResolver();
    }

    public final List<CalendarInfo> queryCalendars() {
        String[] projection = {"_id", "calendar_displayName"};
        // Bound in order to the three placeholders in the selection: account type, minimum access
        // level, and visible flag 1.
        String[] selectArgs = {"com.google", "500", "1"};
        List calendars = new ArrayList();
        Cursor cursor = this.contentResolver.query(CalendarContract.Calendars.CONTENT_URI, projection, "(account_type = ? AND calendar_access_level >= ? AND visible = ?)", selectArgs, null);
        // A null cursor gives an empty list rather than an error.
        if (cursor != null) {
            Throwable error = null;
            try {
                if (cursor.getCount() != 0) {
                    while (cursor.moveToNext()) {
                        int id = cursor.getInt(0);
                        String displayName = cursor.getString(1);
                        // A null display name throws here and aborts the whole query; the finally
                        // block still closes the cursor.
                        Intrinsics.checkNotNull(displayName);
                        calendars.add(new CalendarInfo(id, displayName));
                    }
                }
            } catch (Throwable e) {
                // The error is kept so closeFinally can attach a failure from close to it instead
                // of hiding it, then the error is rethrown.
                error = e;
                throw e;
            } finally {
                CloseableKt.closeFinally(cursor, error);
            }
        }
        return calendars;
    }

    public final List<Long> insertEvents(int calendarId, List<ExportEvent> events, String placeName) {
        Intrinsics.checkNotNullParameter(events, "events");
        Intrinsics.checkNotNullParameter(placeName, "placeName");
        ContentValues values = new ContentValues();
        List<Long> persisted = new ArrayList<>();
        for (ExportEvent event : events) {
            // One ContentValues is reused for every event, so clearing it first stops the previous
            // event's keys from carrying over.
            values.clear();
            values.put("calendar_id", Integer.valueOf(calendarId));
            values.put("dtstart", Long.valueOf(event.getDate().getTimeInMillis()));
            // Start and end are the same instant, so each event has zero duration.
            values.put("dtend", Long.valueOf(event.getDate().getTimeInMillis()));
            values.put("eventLocation", placeName);
            values.put("description", event.getDescription());
            // Each event is stamped with the device's default time zone as it is at insert time.
            values.put("eventTimezone", TimeZone.getDefault().getID());
            values.put("title", event.getTitle());
            values.put("eventColor_index", Integer.valueOf(colorIndexFor(event.getType())));
            // A failed insert returns null and that event is skipped without error, so the
            // returned list can be shorter than the input.
            Uri uri = this.contentResolver.insert(CalendarContract.Events.CONTENT_URI, values);
            if (uri != null) {
                String lastSegment = uri.getLastPathSegment();
                if (lastSegment != null) {
                    // The returned URI ends in the new row's id; a segment that is not a number
                    // would throw NumberFormatException here.
                    long eventId = Long.parseLong(lastSegment);
                    persisted.add(Long.valueOf(eventId));
                    // Every stored event gets an alert at its start; Ekadasi and Festival events
                    // also get a second alert 1440 minutes, one day, earlier.
                    insertReminder(eventId, 0);
                    if (event.isSpecialDay()) {
                        insertReminder(eventId, 60 * 24);
                    }
                }
            }
        }
        return persisted;
    }

    /**
     * Ekadasi and Festival share color index 11; every other type, Event and Breakfast, gets 5.
     */
    private final int colorIndexFor(ExportEvent.EventType type) {
        switch (type) {
            case Ekadasi:
            case Festival:
                return 11;
            default:
                return 5;
        }
    }

    private final void insertReminder(long eventId, int minutes) {
        ContentValues values = new ContentValues();
        values.put("event_id", Long.valueOf(eventId));
        // The result of the reminder insert is ignored, so a failed reminder does not stop the
        // export.
        values.put("method", CalendarContract.Reminders.METHOD_ALERT);
        values.put("minutes", Integer.valueOf(minutes));
        this.contentResolver.insert(CalendarContract.Reminders.CONTENT_URI, values);
    }

    // Default-argument bridge: bit 2 of the mask sets the reminder to zero minutes.
    static void insertReminder$default(CalendarProvider provider, long eventId, int minutes, int mask, Object marker) {
        provider.insertReminder(eventId, (mask & 2) != 0 ? 0 : minutes);
    }

    public final void deleteEvents(List<Long> ids) {
        Intrinsics.checkNotNullParameter(ids, "ids");
        Iterable $this$forEach$iv = ids;
        for (Object element$iv : $this$forEach$iv) {
            // Issues one delete per id, matching on _id; an id with no matching row deletes
            // nothing, and the loop goes on.
            this.contentResolver.delete(CalendarContract.Events.CONTENT_URI, "_id  = " + ((Number) element$iv).longValue(), null);
        }
    }

    private static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }
    }
}
