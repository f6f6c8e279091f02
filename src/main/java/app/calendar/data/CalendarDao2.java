package app.calendar.data;

import app.calendar.EventIdMapper;

import c5.d_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import v4.k_2;

import app.coroutine.e_2;

import app.search.DayEventEntry;

import t4.r_2;

/**
 * Each method runs one SQL query over days or days_festivals and maps every row it returns. An
 * empty result gives an empty list, not null.
 */
public final class CalendarDao2 implements CalendarQueries {
    private final r_2 database;
    private final EventIdMapper eventConverter = new EventIdMapper();

    public CalendarDao2(r_2 database) {
        this.database = database;
    }

    /**
     * Returns the shared immutable empty list, so adding to it throws
     * UnsupportedOperationException.
     */
    public static List empty() {
        return Collections.EMPTY_LIST;
    }

    @Override
    public Object getFestivalIdsOn(int i, e_2 continuation) {
        return y4.a_2.d(this.database, true, false, db -> {
            c5.b_2 connection = (c5.b_2) db;
            // Only festival ids of 12 or more are returned; lower ids on that date are left out.
            d_2 stmt = connection.H0("select festival_id from days_festivals where date_value == ? and festival_id >= 12");
            try {
                stmt.g(1, i);
                ArrayList rows = new ArrayList();
                while (stmt.z0()) {
                    // A NULL festival_id becomes a null element instead of being skipped, so
                    // callers must expect null entries.
                    rows.add(stmt.isNull(0) ? null : Integer.valueOf((int) stmt.getLong(0)));
                }
                return rows;
            } finally {
                // Closing in finally releases the statement even when mapping a row throws.
                stmt.close();
            }
        }, continuation);
    }

    @Override
    public kb.e_2 observeEventDaysFrom(int dateValue) {
        return k_2.a(this.database, false, new String[]{"days"}, db -> {
            c5.b_2 connection = (c5.b_2) db;
            // Days whose event column is 0 are skipped, and there is no upper date bound.
            d_2 stmt = connection.H0("select date_value, event from days where date_value >= ? and event != 0");
            try {
                stmt.g(1, (long) dateValue);
                ArrayList rows = new ArrayList();
                while (stmt.z0()) {
                    rows.add(new DayEventEntry((int) stmt.getLong(0), CalendarDao2.this.eventConverter.fromId((int) stmt.getLong(1))));
                }
                return rows;
            } finally {
                stmt.close();
            }
        });
    }

    @Override
    public Object getEventDaysFrom(int i, int i2, int i3, e_2 continuation) {
        return y4.a_2.d(this.database, true, false, db -> {
            c5.b_2 connection = (c5.b_2) db;
            // All three bounds are inclusive: date_value at least i, event at least i2, and at
            // most i3 rows.
            d_2 stmt = connection.H0("select date_value, event from days where date_value >= ? and event >= ? limit ?");
            try {
                stmt.g(1, (long) i);
                stmt.g(2, (long) i2);
                stmt.g(3, (long) i3);
                ArrayList rows = new ArrayList();
                while (stmt.z0()) {
                    rows.add(new DayEventEntry((int) stmt.getLong(0), CalendarDao2.this.eventConverter.fromId((int) stmt.getLong(1))));
                }
                return rows;
            } finally {
                stmt.close();
            }
        }, continuation);
    }

    @Override
    public Object getBreakfastsBetween(int i, int i2, e_2 continuation) {
        return y4.a_2.d(this.database, true, false, db -> {
            c5.b_2 connection = (c5.b_2) db;
            // Both date bounds are inclusive: i=5, i2=7 covers days 5, 6 and 7. Rows with an empty
            // breakFast are excluded.
            d_2 stmt = connection.H0("select date_value, breakFast from days where breakFast != '' and date_value >= ? and date_value <= ?");
            try {
                stmt.g(1, (long) i);
                stmt.g(2, (long) i2);
                ArrayList rows = new ArrayList();
                while (stmt.z0()) {
                    rows.add(new BreakfastEntity((int) stmt.getLong(0), stmt.isNull(1) ? null : stmt.c0(1)));
                }
                return rows;
            } finally {
                stmt.close();
            }
        }, continuation);
    }

    @Override
    public Object getFestivalsBetween(int i, int i2, e_2 continuation) {
        return y4.a_2.d(this.database, true, false, db -> {
            c5.b_2 connection = (c5.b_2) db;
            // Columns come back festival id first, then date, matching the DayFestival argument
            // order.
            d_2 stmt = connection.H0("select festival_id, date_value from days_festivals where date_value >= ? and date_value <= ?");
            try {
                stmt.g(1, (long) i);
                stmt.g(2, (long) i2);
                ArrayList rows = new ArrayList();
                while (stmt.z0()) {
                    rows.add(new DayFestival((int) stmt.getLong(0), (int) stmt.getLong(1)));
                }
                return rows;
            } finally {
                stmt.close();
            }
        }, continuation);
    }
}
