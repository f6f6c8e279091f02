/*
 * Reads and writes the calendar tables days, days_festivals and gaurabda_years through Room's
 * SQLite connection API, and every call suspends and resumes through its Continuation. Each read
 * prepares one statement inside a read-only DBUtil.performSuspending call. It binds arguments,
 * steps, maps columns to an entity or list and closes the statement in finally. Each write runs on
 * a writable connection inside a transaction, either as a raw delete or through an insert adapter
 * built in the constructor. eventConverter is shared by the day adapters, getDayByDate and
 * getEventsBetween: it stores a day's EventType as an integer in the event column and decodes it
 * back. deleteAll and saveParseResult run the base class logic inside one outer transaction.
 */
package app.calendar.data;

import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import app.calendar.DayEntity;
import app.calendar.DayOfMonthEntry;
import app.calendar.EventEntry;
import app.calendar.EventIdMapper;
import app.calendar.GaurabdaYearEntity;
import app.festivals.FestivalParseResult;

import calendar.EventType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/**
 * Extends BaseCalendarDao, whose deleteAll and saveParseResult are reused here. Every other
 * override here runs a single SQL statement or a single adapter call.
 */
public final class CalendarDao extends BaseCalendarDao {
    private final RoomDatabase database;
    /**
     * Writes a day with INSERT OR ABORT. A row that conflicts with an existing one makes that
     * statement fail with a constraint error instead of overwriting the stored day.
     */
    private final EntityInsertAdapter dayInsertAdapter;
    /**
     * Same column binding as dayInsertAdapter but with INSERT OR REPLACE: a conflicting day row is
     * deleted and the new one written in its place. insertDays uses this adapter.
     */
    private final EntityInsertAdapter dayReplaceAdapter;
    /**
     * Writes days_festivals rows with INSERT OR REPLACE; the id placeholder passes through nullif
     * in its query.
     */
    private final EntityInsertAdapter festivalInsertAdapter;
    private final EntityInsertAdapter gaurabdaYearInsertAdapter;
    /**
     * Maps EventType to the integer kept in the event column and back. Writes use toId and reads
     * use fromId, so both directions must stay in step or stored rows decode to the wrong event.
     */
    private final EventIdMapper eventConverter = new EventIdMapper();

    public CalendarDao(final RoomDatabase database) {
        this.database = database;
        this.dayInsertAdapter = new EntityInsertAdapter<DayEntity>() {
            @Override
            protected void bind(final SQLiteStatement statement, final DayEntity dayEntity) {
                this.bindDay(statement, dayEntity);
            }

            // Binds the twelve placeholders in the column order of createQuery: 1 date_value, 2 to
            // 7 the six time strings, 8 the event id, 9 breakFast, 10 to 12 tithiId, paksa and
            // masaId. Nullable strings are bound as SQL NULL. Reordering either list without the
            // other puts values into the wrong columns.
            protected void bindDay(final SQLiteStatement statement, final DayEntity dayEntity) {
                statement.bindLong(1, dayEntity.getDate());
                if (dayEntity.getArunodaya() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindText(2, dayEntity.getArunodaya());
                }
                if (dayEntity.getSunrise() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindText(3, dayEntity.getSunrise());
                }
                if (dayEntity.getNoon() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindText(4, dayEntity.getNoon());
                }
                if (dayEntity.getSunset() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindText(5, dayEntity.getSunset());
                }
                if (dayEntity.getMoonrise() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindText(6, dayEntity.getMoonrise());
                }
                if (dayEntity.getMoonset() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindText(7, dayEntity.getMoonset());
                }
                // The event is stored as its integer id from eventConverter, not as text.
                statement.bindLong(8, (long)CalendarDao.this.eventConverter.toId(dayEntity.getEventType()));
                if (dayEntity.getBreakFast() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindText(9, dayEntity.getBreakFast());
                }
                // The three trailing ints are widened to long for bindLong. SQLite keeps every
                // integer as a 64-bit value.
                statement.bindLong(10, (long)dayEntity.getTithiId());
                statement.bindLong(11, (long)dayEntity.getPaksa());
                statement.bindLong(12, (long)dayEntity.getMasaId());
            }

            @Override
            protected String createQuery() {
                // OR ABORT: on a conflict only this statement is backed out, and the error reaches
                // the caller.
                return "INSERT OR ABORT INTO `days` (`date_value`,`arunodaya`,`sunrise`,`noon`,`sunset`,`moonrise`,`moonset`,`event`,`breakFast`,`tithiId`,`paksa`,`masaId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
            }
        };
        this.dayReplaceAdapter = new EntityInsertAdapter<DayEntity>() {
            @Override
            protected void bind(final SQLiteStatement statement, final DayEntity dayEntity) {
                this.bindDay(statement, dayEntity);
            }

            // Same binding as the OR ABORT adapter above, so a change to the days columns must be
            // made in both adapters and in getDayByDate.
            protected void bindDay(final SQLiteStatement statement, final DayEntity dayEntity) {
                statement.bindLong(1, dayEntity.getDate());
                if (dayEntity.getArunodaya() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindText(2, dayEntity.getArunodaya());
                }
                if (dayEntity.getSunrise() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindText(3, dayEntity.getSunrise());
                }
                if (dayEntity.getNoon() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindText(4, dayEntity.getNoon());
                }
                if (dayEntity.getSunset() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindText(5, dayEntity.getSunset());
                }
                if (dayEntity.getMoonrise() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindText(6, dayEntity.getMoonrise());
                }
                if (dayEntity.getMoonset() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindText(7, dayEntity.getMoonset());
                }
                statement.bindLong(8, (long)CalendarDao.this.eventConverter.toId(dayEntity.getEventType()));
                if (dayEntity.getBreakFast() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindText(9, dayEntity.getBreakFast());
                }
                statement.bindLong(10, (long)dayEntity.getTithiId());
                statement.bindLong(11, (long)dayEntity.getPaksa());
                statement.bindLong(12, (long)dayEntity.getMasaId());
            }

            @Override
            protected String createQuery() {
                return "INSERT OR REPLACE INTO `days` (`date_value`,`arunodaya`,`sunrise`,`noon`,`sunset`,`moonrise`,`moonset`,`event`,`breakFast`,`tithiId`,`paksa`,`masaId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
            }
        };
        this.festivalInsertAdapter = new EntityInsertAdapter<EventEntry>() {
            @Override
            protected void bind(final SQLiteStatement statement, final EventEntry eventEntry) {
                this.bindFestival(statement, eventEntry);
            }

            protected void bindFestival(final SQLiteStatement statement, final EventEntry eventEntry) {
                // Placeholder 1 is the date, 2 the festival id, and 3 the entry id, which the
                // query wraps in nullif.
                statement.bindLong(1, eventEntry.getDateDb());
                statement.bindLong(2, eventEntry.getFestivalId());
                statement.bindLong(3, eventEntry.getId());
            }

            @Override
            protected String createQuery() {
                // nullif(?, 0) turns a bound 0 into NULL, so an entry whose id is 0 is written
                // with a NULL id. A non-zero id is written as is and, under OR REPLACE, replaces
                // any row it conflicts with.
                return "INSERT OR REPLACE INTO `days_festivals` (`date_value`,`festival_id`,`id`) VALUES (?,?,nullif(?, 0))";
            }
        };
        this.gaurabdaYearInsertAdapter = new EntityInsertAdapter<GaurabdaYearEntity>() {
            @Override
            protected void bind(final SQLiteStatement statement, final GaurabdaYearEntity gaurabdaYearEntity) {
                this.bindGaurabdaYear(statement, gaurabdaYearEntity);
            }

            protected void bindGaurabdaYear(final SQLiteStatement statement, final GaurabdaYearEntity gaurabdaYearEntity) {
                // Pairs a date_value with a year. getGaurabdaYearForDate later takes the largest
                // year among rows whose date_value is at or before a given date.
                statement.bindLong(1, gaurabdaYearEntity.getDateValue());
                statement.bindLong(2, gaurabdaYearEntity.getYear());
            }

            @Override
            protected String createQuery() {
                return "INSERT OR REPLACE INTO `gaurabda_years` (`date_value`,`year`) VALUES (?,?)";
            }
        };
    }

    // Runs the base implementation inside a database transaction.
    @Override
    public Object deleteAll(final Continuation continuation) {
        // performInTransactionSuspending begins a transaction, runs this block and commits when
        // the block finishes normally. It rolls back if the block throws, so the base logic's
        // database work lands as a whole or not at all.
        return DBUtil.performInTransactionSuspending(this.database, new Function1<Continuation, Object>() {
            public Object invoke(final Continuation transactionContinuation) {
                return CalendarDao.super.deleteAll(transactionContinuation);
            }
        }, continuation);
    }

    @Override
    public Object deleteAllDays(final Continuation<? super Unit> continuation) {
        // The arguments false, true request a writable connection inside a transaction. The
        // statement deletes every row of days and leaves the other two tables untouched.
        return DBUtil.performSuspending(this.database, false, true, (Function1<SQLiteConnection, Unit>)new Function1<SQLiteConnection, Unit>() {
            public Unit invoke(final SQLiteConnection connection) {
                final SQLiteStatement statement = connection.prepare("delete from days");
                try {
                    statement.step();
                    return Unit.INSTANCE;
                }
                finally {
                    // Closing in finally releases the prepared statement even when step throws;
                    // every method here follows this pattern.
                    statement.close();
                }
            }
        }, (Continuation<? super Unit>)continuation);
    }

    @Override
    public Object deleteAllFestivals(final Continuation<? super Unit> continuation) {
        // Removes every row of days_festivals while the days rows stay, so festival data can be
        // cleared without touching the days.
        return DBUtil.performSuspending(this.database, false, true, (Function1<SQLiteConnection, Unit>)new Function1<SQLiteConnection, Unit>() {
            public Unit invoke(final SQLiteConnection connection) {
                final SQLiteStatement statement = connection.prepare("delete from days_festivals");
                try {
                    statement.step();
                    return Unit.INSTANCE;
                }
                finally {
                    statement.close();
                }
            }
        }, (Continuation<? super Unit>)continuation);
    }

    @Override
    public Object deleteAllGaurabdaYears(final Continuation<? super Unit> continuation) {
        // Empties gaurabda_years. Afterwards getGaurabdaYearForDate returns null for any date
        // until new rows are inserted.
        return DBUtil.performSuspending(this.database, false, true, (Function1<SQLiteConnection, Unit>)new Function1<SQLiteConnection, Unit>() {
            public Unit invoke(final SQLiteConnection connection) {
                final SQLiteStatement statement = connection.prepare("delete from gaurabda_years");
                try {
                    statement.step();
                    return Unit.INSTANCE;
                }
                finally {
                    statement.close();
                }
            }
        }, (Continuation<? super Unit>)continuation);
    }

    @Override
    public Object getDayBreakFast(final int date, final Continuation<? super String> continuation) {
        // The arguments true, false request a read-only connection with no transaction. Every
        // query in this class uses them.
        return DBUtil.performSuspending(this.database, true, false, (Function1<SQLiteConnection, String>)new Function1<SQLiteConnection, String>() {
            public String invoke(final SQLiteConnection connection) {
                // The strict greater-than excludes the date itself. The result is null when no later
                // row exists or when the row read has a NULL breakFast.
                final SQLiteStatement statement = connection.prepare("select breakFast from days where date_value > ? limit 1");
                String nextBreakFast;
                try {
                    statement.bindLong(1, (long)date);
                    // step() is false when no row matched. isNull guards the nullable column so
                    // getText is only called on an actual value.
                    if (statement.step() && !statement.isNull(0)) {
                        nextBreakFast = statement.getText(0);
                    }
                    else {
                        nextBreakFast = null;
                    }
                    return nextBreakFast;
                }
                finally {
                    statement.close();
                }
            }
        }, (Continuation<? super String>)continuation);
    }

    @Override
    public Object getDayDateValue(final int date, final Continuation<? super Integer> continuation) {
        return DBUtil.performSuspending(this.database, true, false, (Function1<SQLiteConnection, Integer>)new Function1<SQLiteConnection, Integer>() {
            public Integer invoke(final SQLiteConnection connection) {
                // Works as an existence check: it returns date itself when a day row for date exists,
                // otherwise null.
                final SQLiteStatement statement = connection.prepare("select date_value from days where date_value = ?");
                try {
                    statement.bindLong(1, (long)date);
                    Integer dateValue;
                    if (statement.step() && !statement.isNull(0)) {
                        // date_value comes back as a long and is narrowed to int to match the int
                        // parameter. The returned value therefore equals date whenever a row is
                        // found.
                        dateValue = (int)statement.getLong(0);
                    }
                    else {
                        dateValue = null;
                    }
                    return dateValue;
                }
                finally {
                    statement.close();
                }
            }
        }, (Continuation<? super Integer>)continuation);
    }

    @Override
    public Object getDayByDate(final int date, final Continuation<? super DayEntity> continuation) {
        return DBUtil.performSuspending(this.database, true, false, (Function1<SQLiteConnection, DayEntity>)new Function1<SQLiteConnection, DayEntity>() {
            public DayEntity invoke(final SQLiteConnection connection) {
                // Reads the whole row. Column positions are looked up by name, so the code does
                // not depend on the table's column order, and getColumnIndexOrThrow fails if a
                // column is missing.
                final SQLiteStatement statement = connection.prepare("select * from days where date_value = ?");
                try {
                    statement.bindLong(1, (long)date);
                    final int dateIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "date_value");
                    final int arunodayaIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "arunodaya");
                    final int sunriseIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "sunrise");
                    final int noonIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "noon");
                    final int sunsetIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "sunset");
                    final int moonriseIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "moonrise");
                    final int moonsetIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "moonset");
                    final int eventIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "event");
                    final int breakFastIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "breakFast");
                    final int tithiIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "tithiId");
                    final int paksaIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "paksa");
                    final int masaIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "masaId");
                    DayEntity dayEntity;
                    // Only the first matching row is read. With no match the result is null rather
                    // than an exception.
                    if (statement.step()) {
                        final int dateValue = (int)statement.getLong(dateIndex);
                        String arunodaya;
                        if (statement.isNull(arunodayaIndex)) {
                            arunodaya = null;
                        }
                        else {
                            arunodaya = statement.getText(arunodayaIndex);
                        }
                        String sunrise;
                        if (statement.isNull(sunriseIndex)) {
                            sunrise = null;
                        }
                        else {
                            sunrise = statement.getText(sunriseIndex);
                        }
                        String noon;
                        if (statement.isNull(noonIndex)) {
                            noon = null;
                        }
                        else {
                            noon = statement.getText(noonIndex);
                        }
                        String sunset;
                        if (statement.isNull(sunsetIndex)) {
                            sunset = null;
                        }
                        else {
                            sunset = statement.getText(sunsetIndex);
                        }
                        String moonrise;
                        if (statement.isNull(moonriseIndex)) {
                            moonrise = null;
                        }
                        else {
                            moonrise = statement.getText(moonriseIndex);
                        }
                        String moonset;
                        if (statement.isNull(moonsetIndex)) {
                            moonset = null;
                        }
                        else {
                            moonset = statement.getText(moonsetIndex);
                        }
                        // The integer event column is decoded through the same converter that the
                        // adapters used to encode it.
                        final EventType eventType = CalendarDao.this.eventConverter.fromId((int)statement.getLong(eventIndex));
                        String breakFast;
                        if (statement.isNull(breakFastIndex)) {
                            breakFast = null;
                        }
                        else {
                            breakFast = statement.getText(breakFastIndex);
                        }
                        // Arguments follow DayEntity's constructor order, which matches the insert
                        // column order. The three trailing ints are read as longs and narrowed.
                        dayEntity = new DayEntity(dateValue, arunodaya, sunrise, noon, sunset, moonrise, moonset, eventType, breakFast, (int)statement.getLong(tithiIdIndex), (int)statement.getLong(paksaIndex), (int)statement.getLong(masaIdIndex));
                    }
                    else {
                        dayEntity = null;
                    }
                    return dayEntity;
                }
                finally {
                    statement.close();
                }
            }
        }, (Continuation<? super DayEntity>)continuation);
    }

    @Override
    public Object getEventsBetween(final int from, final int to, final Continuation<? super List<DayOfMonthEntry>> continuation) {
        return DBUtil.performSuspending(this.database, true, false, (Function1<SQLiteConnection, List<DayOfMonthEntry>>)new Function1<SQLiteConnection, List<DayOfMonthEntry>>() {
            public List<DayOfMonthEntry> invoke(final SQLiteConnection connection) {
                // Both bounds are inclusive, and if from is greater than to the list is empty. Each
                // row becomes a date paired with its decoded event.
                final SQLiteStatement statement = connection.prepare("select date_value, event from days where date_value >= ? and date_value <= ?");
                try {
                    statement.bindLong(1, (long)from);
                    statement.bindLong(2, (long)to);
                    final ArrayList list = new ArrayList();
                    while (statement.step()) {
                        // Columns are read by position, 0 for date_value and 1 for event, matching
                        // the select list. Rows come in the order SQLite returns them, since the
                        // query has no ORDER BY.
                        list.add(new DayOfMonthEntry((int)statement.getLong(0), CalendarDao.this.eventConverter.fromId((int)statement.getLong(1))));
                    }
                    return (List<DayOfMonthEntry>)list;
                }
                finally {
                    statement.close();
                }
            }
        }, (Continuation<? super List<DayOfMonthEntry>>)continuation);
    }

    @Override
    public Object getFestivalsForDate(final int date, final Continuation<? super List<EventEntry>> continuation) {
        return DBUtil.performSuspending(this.database, true, false, (Function1<SQLiteConnection, List<EventEntry>>)new Function1<SQLiteConnection, List<EventEntry>>() {
            public List<EventEntry> invoke(final SQLiteConnection connection) {
                // Returns every festival row stored for the date, or an empty list when there are
                // none.
                final SQLiteStatement statement = connection.prepare("select * from days_festivals where date_value = ?");
                try {
                    statement.bindLong(1, (long)date);
                    final int dateIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "date_value");
                    final int festivalIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "festival_id");
                    final int idIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
                    final ArrayList list = new ArrayList();
                    while (statement.step()) {
                        // Each EventEntry is built from the date, the festival id and the row id,
                        // all narrowed from long to int.
                        list.add(new EventEntry((int)statement.getLong(dateIndex), (int)statement.getLong(festivalIdIndex), (int)statement.getLong(idIndex)));
                    }
                    return (List<EventEntry>)list;
                }
                finally {
                    statement.close();
                }
            }
        }, (Continuation<? super List<EventEntry>>)continuation);
    }

    @Override
    public Object getGaurabdaYearForDate(final int date, final Continuation<? super Integer> continuation) {
        return DBUtil.performSuspending(this.database, true, false, (Function1<SQLiteConnection, Integer>)new Function1<SQLiteConnection, Integer>() {
            public Integer invoke(final SQLiteConnection connection) {
                // MAX is an aggregate, so the query always yields one row, which is NULL when no
                // row has date_value at or before date. Example: rows (100, 530) and (465, 531) give
                // 531 for date = 500, 530 for date = 200, and null for date = 50. The result is the largest
                // year among the matching rows, not the year of the latest date.
                final SQLiteStatement statement = connection.prepare("SELECT Max(year) FROM gaurabda_years WHERE date_value <= ?");
                try {
                    statement.bindLong(1, (long)date);
                    Integer year;
                    if (statement.step() && !statement.isNull(0)) {
                        year = (int)statement.getLong(0);
                    }
                    else {
                        year = null;
                    }
                    return year;
                }
                finally {
                    statement.close();
                }
            }
        }, (Continuation<? super Integer>)continuation);
    }

    @Override
    public Object insertDays(final List<DayEntity> list, final Continuation<? super Unit> continuation) {
        return DBUtil.performSuspending(this.database, false, true, (Function1<SQLiteConnection, Unit>)new Function1<SQLiteConnection, Unit>() {
            public Unit invoke(final SQLiteConnection connection) {
                // Hands the whole list to the replace adapter, which binds and steps each entity
                // in turn on this connection. Because the call runs in a transaction, a failure
                // partway through rolls back the rows already written from the list. An empty list
                // writes nothing.
                CalendarDao.this.dayReplaceAdapter.insert(connection, list);
                return Unit.INSTANCE;
            }
        }, (Continuation<? super Unit>)continuation);
    }

    // Runs the base implementation inside a database transaction.
    @Override
    public Object saveParseResult(final FestivalParseResult festivalParseResult, final Continuation continuation) {
        // Same wrapper as deleteAll. If the base logic throws, the transaction rolls back and the
        // exception reaches the caller.
        return DBUtil.performInTransactionSuspending(this.database, new Function1<Continuation, Object>() {
            public Object invoke(final Continuation transactionContinuation) {
                return CalendarDao.super.saveParseResult(festivalParseResult, transactionContinuation);
            }
        }, continuation);
    }

    @Override
    public Object insertFestivals(final List<EventEntry> list, final Continuation<? super Unit> continuation) {
        return DBUtil.performSuspending(this.database, false, true, (Function1<SQLiteConnection, Unit>)new Function1<SQLiteConnection, Unit>() {
            public Unit invoke(final SQLiteConnection connection) {
                // Each EventEntry is written with INSERT OR REPLACE in one transaction. An id of 0
                // is stored as NULL by the adapter's query.
                CalendarDao.this.festivalInsertAdapter.insert(connection, list);
                return Unit.INSTANCE;
            }
        }, (Continuation<? super Unit>)continuation);
    }

    @Override
    public Object insertGaurabdaYears(final List<GaurabdaYearEntity> list, final Continuation<? super Unit> continuation) {
        return DBUtil.performSuspending(this.database, false, true, (Function1<SQLiteConnection, Unit>)new Function1<SQLiteConnection, Unit>() {
            public Unit invoke(final SQLiteConnection connection) {
                // Each date and year pair is written with INSERT OR REPLACE. The list goes in one
                // transaction, so either all rows land or, on an error, none do.
                CalendarDao.this.gaurabdaYearInsertAdapter.insert(connection, list);
                return Unit.INSTANCE;
            }
        }, (Continuation<? super Unit>)continuation);
    }

    // No type converters are needed by this DAO.
    public static List getRequiredConverters() {
        return Collections.EMPTY_LIST;
    }
}
