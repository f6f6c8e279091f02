/*
 * Runs read-only Room queries against the days and days_festivals tables and maps each result row
 * into a list of small value objects. Each suspending method hands a lambda to
 * DBUtil.performSuspending, which supplies the connection; the lambda prepares one statement,
 * binds its int arguments as longs, steps through the rows and closes the statement in a finally
 * block. observeEventDaysFrom instead returns a Flow that reruns its query whenever the days table
 * changes. Event columns pass through the shared EventIdMapper, so callers get mapped event values
 * rather than raw ids.
 */
package app.calendar.data;

import app.calendar.EventIdMapper;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import androidx.room.coroutines.FlowUtil;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

import app.search.DayEventEntry;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;

public final class CalendarQueriesImpl implements CalendarQueries {
    private final RoomDatabase database;
    /**
     * Shared by both event-day queries to turn the stored integer event column into the value a
     * DayEventEntry holds, via fromId.
     */
    private final EventIdMapper eventConverter = new EventIdMapper();

    public CalendarQueriesImpl(RoomDatabase database) {
        this.database = database;
    }

    /**
     * Returns the shared immutable empty list, so callers must not add to it.
     */
    public static List empty() {
        return Collections.EMPTY_LIST;
    }

    @Override
    public Object getFestivalIdsOn(int date, Continuation continuation) {
        // The true and false flags run the query read-only and outside a transaction; the result
        // list reaches the caller through the continuation.
        return DBUtil.performSuspending(this.database, true, false, db -> {
            SQLiteConnection connection = (SQLiteConnection) db;
            // Only festival ids of 12 or more on exactly the given date match; with date=5, rows
            // on day 4 or day 6 are never returned.
            SQLiteStatement stmt = connection.prepare("select festival_id from days_festivals where date_value == ? and festival_id >= 12");
            try {
                stmt.bindLong(1, date);
                ArrayList rows = new ArrayList();
                while (stmt.step()) {
                    // A NULL festival_id becomes a null element rather than 0.
                    rows.add(stmt.isNull(0) ? null : Integer.valueOf((int) stmt.getLong(0)));
                }
                return rows;
            } finally {
                // Closing in finally releases the statement even when binding or stepping throws.
                stmt.close();
            }
        }, continuation);
    }

    @Override
    public Flow observeEventDaysFrom(int dateValue) {
        // The false flag keeps the query outside a transaction, and the table list makes the Flow
        // emit a freshly queried list after each change to days.
        return FlowUtil.createFlow(this.database, false, new String[]{"days"}, db -> {
            SQLiteConnection connection = (SQLiteConnection) db;
            // Unlike getEventDaysFrom, there is no row limit and any nonzero event is kept,
            // negative ones included.
            SQLiteStatement stmt = connection.prepare("select date_value, event from days where date_value >= ? and event != 0");
            try {
                stmt.bindLong(1, (long) dateValue);
                ArrayList rows = new ArrayList();
                while (stmt.step()) {
                    rows.add(new DayEventEntry((int) stmt.getLong(0), CalendarQueriesImpl.this.eventConverter.fromId((int) stmt.getLong(1))));
                }
                return rows;
            } finally {
                stmt.close();
            }
        });
    }

    @Override
    public Object getEventDaysFrom(int date, int minEvent, int limit, Continuation continuation) {
        return DBUtil.performSuspending(this.database, true, false, db -> {
            SQLiteConnection connection = (SQLiteConnection) db;
            // All three bounds are inclusive: date_value at least date, event at least minEvent, and at
            // most limit rows.
            SQLiteStatement stmt = connection.prepare("select date_value, event from days where date_value >= ? and event >= ? limit ?");
            try {
                stmt.bindLong(1, (long) date);
                stmt.bindLong(2, (long) minEvent);
                // SQLite treats a negative limit as no upper bound, so limit=-1 returns every
                // matching row.
                stmt.bindLong(3, (long) limit);
                ArrayList rows = new ArrayList();
                while (stmt.step()) {
                    rows.add(new DayEventEntry((int) stmt.getLong(0), CalendarQueriesImpl.this.eventConverter.fromId((int) stmt.getLong(1))));
                }
                return rows;
            } finally {
                stmt.close();
            }
        }, continuation);
    }

    @Override
    public Object getBreakfastsBetween(int from, int to, Continuation continuation) {
        return DBUtil.performSuspending(this.database, true, false, db -> {
            SQLiteConnection connection = (SQLiteConnection) db;
            // Both date bounds are inclusive: from=5, to=7 covers days 5, 6 and 7. Rows with an empty
            // breakFast are excluded.
            SQLiteStatement stmt = connection.prepare("select date_value, breakFast from days where breakFast != '' and date_value >= ? and date_value <= ?");
            try {
                stmt.bindLong(1, (long) from);
                stmt.bindLong(2, (long) to);
                ArrayList rows = new ArrayList();
                while (stmt.step()) {
                    rows.add(new BreakfastEntity((int) stmt.getLong(0), stmt.isNull(1) ? null : stmt.getText(1)));
                }
                return rows;
            } finally {
                stmt.close();
            }
        }, continuation);
    }

    @Override
    public Object getFestivalsBetween(int from, int to, Continuation continuation) {
        return DBUtil.performSuspending(this.database, true, false, db -> {
            SQLiteConnection connection = (SQLiteConnection) db;
            // Inclusive on both ends like getBreakfastsBetween; with no order by clause, rows come
            // back in whatever order SQLite yields.
            SQLiteStatement stmt = connection.prepare("select festival_id, date_value from days_festivals where date_value >= ? and date_value <= ?");
            try {
                stmt.bindLong(1, (long) from);
                stmt.bindLong(2, (long) to);
                ArrayList rows = new ArrayList();
                while (stmt.step()) {
                    // DayFestival takes festival_id first and date_value second, matching the
                    // column order of the select.
                    rows.add(new DayFestival((int) stmt.getLong(0), (int) stmt.getLong(1)));
                }
                return rows;
            } finally {
                stmt.close();
            }
        }, continuation);
    }
}
