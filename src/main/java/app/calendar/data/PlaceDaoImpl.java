/*
 * Stores and looks up saved places in the places table through Room's suspending connection API.
 * Reads run on a read-only connection and map rows into PlaceEntry objects, or into the lighter
 * PlaceName when listing, closing each prepared statement in finally. deleteById and
 * insertOrReplace run on a writable connection inside a transaction. insertOrReplace goes through
 * the one insert adapter built in the constructor and returns the written row's id. findPlace
 * matches on every stored column except id.
 */
package app.calendar.data;

import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import app.places.PlaceName;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public final class PlaceDaoImpl implements PlaceDao {
    private final RoomDatabase database;
    /**
     * Writes PlaceEntry objects with INSERT OR REPLACE; insertOrReplace is its only user here.
     */
    private final EntityInsertAdapter insertAdapter;

    public PlaceDaoImpl(final RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new EntityInsertAdapter<PlaceEntry>() {
            @Override
            protected void bind(final SQLiteStatement statement, final PlaceEntry placeEntry) {
                this.bindPlace(statement, placeEntry);
            }

            // Binds in the column order of createQuery: id, timezone_id, name, description,
            // latitude, longitude. A null name or description is bound as SQL NULL.
            protected void bindPlace(final SQLiteStatement statement, final PlaceEntry placeEntry) {
                statement.bindLong(1, (long)placeEntry.getId());
                statement.bindLong(2, (long)placeEntry.getTimezoneId());
                if (placeEntry.getName() == null) {
                    statement.bindNull(3);
                }
                else {
                    statement.bindText(3, placeEntry.getName());
                }
                if (placeEntry.getDescription() == null) {
                    statement.bindNull(4);
                }
                else {
                    statement.bindText(4, placeEntry.getDescription());
                }
                statement.bindDouble(5, placeEntry.getLatitude());
                statement.bindDouble(6, placeEntry.getLongitude());
            }

            @Override
            protected String createQuery() {
                // nullif(?, 0) writes an id of 0 as NULL. A non-zero id is kept, and OR REPLACE
                // then overwrites a stored place it conflicts with.
                return "INSERT OR REPLACE INTO `places` (`id`,`timezone_id`,`name`,`description`,`latitude`,`longitude`) VALUES (nullif(?, 0),?,?,?,?,?)";
            }
        };
    }

    @Override
    public Object deleteById(final int id, final Continuation<? super Unit> continuation) {
        // Uses a writable connection in a transaction. Deleting an id that has no row changes
        // nothing and does not fail.
        return DBUtil.performSuspending(this.database, false, true, (Function1<SQLiteConnection, Unit>)new Function1<SQLiteConnection, Unit>() {
            public Unit invoke(final SQLiteConnection connection) {
                final SQLiteStatement statement = connection.prepare("delete from places where id = ?");
                try {
                    statement.bindLong(1, (long)id);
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
    public Object getAll(final Continuation<? super List<PlaceName>> continuation) {
        return DBUtil.performSuspending(this.database, true, false, (Function1<SQLiteConnection, List<PlaceName>>)new Function1<SQLiteConnection, List<PlaceName>>() {
            public List<PlaceName> invoke(final SQLiteConnection connection) {
                // Only the three columns a PlaceName needs are read. With no ORDER BY the list
                // follows SQLite's return order, and an empty table gives an empty list.
                final SQLiteStatement statement = connection.prepare("select id, name, description from places");
                try {
                    final ArrayList list = new ArrayList();
                    while (statement.step()) {
                        final int id = (int)statement.getLong(0);
                        String name;
                        if (statement.isNull(1)) {
                            name = null;
                        }
                        else {
                            name = statement.getText(1);
                        }
                        String description;
                        if (statement.isNull(2)) {
                            description = null;
                        }
                        else {
                            description = statement.getText(2);
                        }
                        list.add(new PlaceName(id, name, description));
                    }
                    return (List<PlaceName>)list;
                }
                finally {
                    statement.close();
                }
            }
        }, (Continuation<? super List<PlaceName>>)continuation);
    }

    @Override
    public Object getById(final int id, final Continuation<? super PlaceEntry> continuation) {
        return DBUtil.performSuspending(this.database, true, false, (Function1<SQLiteConnection, PlaceEntry>)new Function1<SQLiteConnection, PlaceEntry>() {
            public PlaceEntry invoke(final SQLiteConnection connection) {
                // Returns the first row with this id, or null when none exists.
                final SQLiteStatement statement = connection.prepare("select * from places where id = ?");
                try {
                    statement.bindLong(1, (long)id);
                    // Column indices are resolved by name, so a missing column makes
                    // getColumnIndexOrThrow fail before any row is read.
                    final int idIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
                    final int timezoneIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "timezone_id");
                    final int nameIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "name");
                    final int descriptionIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "description");
                    final int latitudeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "latitude");
                    final int longitudeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "longitude");
                    PlaceEntry placeEntry;
                    if (statement.step()) {
                        final int placeId = (int)statement.getLong(idIndex);
                        final int placeTimezoneId = (int)statement.getLong(timezoneIdIndex);
                        String placeName;
                        if (statement.isNull(nameIndex)) {
                            placeName = null;
                        }
                        else {
                            placeName = statement.getText(nameIndex);
                        }
                        String placeDescription;
                        if (statement.isNull(descriptionIndex)) {
                            placeDescription = null;
                        }
                        else {
                            placeDescription = statement.getText(descriptionIndex);
                        }
                        // Coordinates are read with getDouble, so they come back as the doubles
                        // that were bound on insert.
                        placeEntry = new PlaceEntry(placeId, placeTimezoneId, placeName, placeDescription, statement.getDouble(latitudeIndex), statement.getDouble(longitudeIndex));
                    }
                    else {
                        placeEntry = null;
                    }
                    return placeEntry;
                }
                finally {
                    statement.close();
                }
            }
        }, (Continuation<? super PlaceEntry>)continuation);
    }

    @Override
    public Object findPlace(final String name, final String description, final double latitude, final double longitude, final int timezoneId, final Continuation<? super PlaceEntry> continuation) {
        return DBUtil.performSuspending(this.database, true, false, (Function1<SQLiteConnection, PlaceEntry>)new Function1<SQLiteConnection, PlaceEntry>() {
            public PlaceEntry invoke(final SQLiteConnection connection) {
                // Every condition uses =, and in SQL NULL = NULL is not true, so a null name or
                // description bound below never matches and the result is null. The coordinates
                // must equal the stored doubles exactly: 51.5 does not match a stored 51.50000001.
                final SQLiteStatement statement = connection.prepare("select * from places where name = ? and description = ? and latitude = ? and longitude = ? and timezone_id = ?");
                try {
                    if (name == null) {
                        statement.bindNull(1);
                    }
                    else {
                        statement.bindText(1, name);
                    }
                    if (description == null) {
                        statement.bindNull(2);
                    }
                    else {
                        statement.bindText(2, description);
                    }
                    statement.bindDouble(3, latitude);
                    statement.bindDouble(4, longitude);
                    // The timezone id is widened to long for bindLong; the five placeholders
                    // follow the WHERE clause in order.
                    statement.bindLong(5, (long)timezoneId);
                    final int idIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
                    final int timezoneIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "timezone_id");
                    final int nameIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "name");
                    final int descriptionIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "description");
                    final int latitudeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "latitude");
                    final int longitudeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "longitude");
                    PlaceEntry placeEntry;
                    // When several places match, only the first row returned is used.
                    if (statement.step()) {
                        final int placeId = (int)statement.getLong(idIndex);
                        final int placeTimezoneId = (int)statement.getLong(timezoneIdIndex);
                        String placeName;
                        if (statement.isNull(nameIndex)) {
                            placeName = null;
                        }
                        else {
                            placeName = statement.getText(nameIndex);
                        }
                        String placeDescription;
                        if (statement.isNull(descriptionIndex)) {
                            placeDescription = null;
                        }
                        else {
                            placeDescription = statement.getText(descriptionIndex);
                        }
                        placeEntry = new PlaceEntry(placeId, placeTimezoneId, placeName, placeDescription, statement.getDouble(latitudeIndex), statement.getDouble(longitudeIndex));
                    }
                    else {
                        placeEntry = null;
                    }
                    return placeEntry;
                }
                finally {
                    statement.close();
                }
            }
        }, (Continuation<? super PlaceEntry>)continuation);
    }

    @Override
    public Object insertOrReplace(final PlaceEntry placeEntry, final Continuation<? super Long> continuation) {
        return DBUtil.performSuspending(this.database, false, true, (Function1<SQLiteConnection, Long>)new Function1<SQLiteConnection, Long>() {
            public Long invoke(final SQLiteConnection connection) {
                // insertAndReturnId returns the rowid of the row just written, boxed as a Long for
                // the suspending caller.
                return PlaceDaoImpl.this.insertAdapter.insertAndReturnId(connection, placeEntry);
            }
        }, (Continuation<? super Long>)continuation);
    }

    // No type converters are needed by this DAO.
    public static List getRequiredConverters() {
        return Collections.EMPTY_LIST;
    }
}
