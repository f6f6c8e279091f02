/*
 * Implements AppDatabase through Room's open delegate. A new file gets the version 74 tables and
 * the identity hash. Every open starts the invalidation tracker over the seven tables. DAO getters
 * hand out one lazily made instance each. TABLES is shared by table dropping, change tracking and
 * clearing, so a new table must be added there and in CREATE_STATEMENTS together.
 */
package nrs.sankarsana.vCal.repository.db

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import app.calendar.data.CalendarDao
import app.calendar.data.CalendarQueriesImpl
import app.calendar.data.CalendarQueries
import app.calendar.data.TimezoneDao
import app.calendar.data.PlaceDao
import app.calendar.data.PlaceDaoImpl
import app.calendar.data.SyncEventDao
import app.calendar.data.SyncEventDaoImpl
import app.calendar.data.TimezoneDaoImpl

/** Hand-written in the shape of Room 2.7's generated implementation (no annotation processing). */
class AppDatabaseImpl : AppDatabase() {

    /**
     * Each DAO is built on first request and reused for the life of this database object.
     */
    private val calendarDao by lazy { CalendarDao(this) }
    private val placeDao by lazy { PlaceDaoImpl(this) }
    private val timezoneDao by lazy { TimezoneDaoImpl(this) }
    private val calendarQueries by lazy { CalendarQueriesImpl(this) }
    private val syncEventDao by lazy { SyncEventDaoImpl(this) }

    /**
     * VERSION comes from AppDatabase. HASH is passed as both identity hash and legacy hash, so
     * Room compares a stored hash against this one value.
     */
    override fun createOpenDelegate(): RoomOpenDelegate = object : RoomOpenDelegate(VERSION, HASH, HASH) {
        override fun createAllTables(connection: SQLiteConnection) {
            // Runs only when Room creates a new file. The tables come first, then the master table
            // that Room reads back on later opens to check the identity hash.
            CREATE_STATEMENTS.forEach { connection.execSQL(it) }
            connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
            connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '$HASH')")
        }

        override fun dropAllTables(connection: SQLiteConnection) {
            // Backticks allow any table name; IF EXISTS lets the loop pass over tables already
            // gone.
            TABLES.forEach { connection.execSQL("DROP TABLE IF EXISTS `$it`") }
        }

        override fun onCreate(connection: SQLiteConnection) {}

        override fun onOpen(connection: SQLiteConnection) {
            // Sets up change tracking on this connection, so observers of the TABLES hear about
            // writes.
            internalInitInvalidationTracker(connection)
        }

        override fun onPreMigrate(connection: SQLiteConnection) {
            // Clears Room's FTS sync triggers before migrations alter tables.
            dropFtsSyncTriggers(connection)
        }

        override fun onPostMigrate(connection: SQLiteConnection) {}

        // Always valid, so after creation or migration Room goes on without comparing the tables
        // against an expected schema.
        override fun onValidateSchema(connection: SQLiteConnection): ValidationResult =
            ValidationResult(true, null)
    }

    override fun createInvalidationTracker(): InvalidationTracker =
        InvalidationTracker(this, emptyMap(), emptyMap(), *TABLES)

    override fun clearAllTables() {
        // False says the tables have no foreign keys, so Room clears them without dealing with
        // constraints.
        performClear(false, *TABLES)
    }

    override fun calendarDao(): CalendarDao = calendarDao

    override fun placeDao(): PlaceDao = placeDao

    override fun timezoneDao(): TimezoneDao = timezoneDao

    override fun calendarQueries(): CalendarQueries = calendarQueries

    override fun syncEventDao(): SyncEventDao = syncEventDao

    private companion object {
        const val HASH = "9c3a7e41d2b5f6087a1c4e2d3b5f7a90"

        val TABLES = arrayOf("days", "days_festivals", "gaurabda_years", "places", "timezones", "dsts", "sync_events")

        /** The version 74 schema; the same tables and columns the migrations 70 to 74 leave. */
        val CREATE_STATEMENTS = listOf(
            "CREATE TABLE IF NOT EXISTS `days` (`date_value` INTEGER NOT NULL PRIMARY KEY, `arunodaya` TEXT NOT NULL, `sunrise` TEXT NOT NULL, `noon` TEXT NOT NULL, `sunset` TEXT NOT NULL, `moonrise` TEXT NOT NULL, `moonset` TEXT NOT NULL, `event` INTEGER NOT NULL, `breakFast` TEXT NOT NULL, `tithiId` INTEGER NOT NULL, `paksa` INTEGER NOT NULL, `masaId` INTEGER NOT NULL)",
            "CREATE TABLE IF NOT EXISTS `days_festivals` (`id` INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT, `date_value` INTEGER NOT NULL, `festival_id` INTEGER NOT NULL)",
            "CREATE TABLE IF NOT EXISTS `gaurabda_years` (`date_value` INTEGER NOT NULL PRIMARY KEY, `year` INTEGER NOT NULL)",
            "CREATE TABLE IF NOT EXISTS `places` (`id` INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT, `name` TEXT NOT NULL, `description` TEXT NOT NULL DEFAULT '', `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `timezone_id` INTEGER NOT NULL)",
            "CREATE TABLE IF NOT EXISTS `timezones` (`id` INTEGER NOT NULL PRIMARY KEY, `timezone_name` TEXT NOT NULL, `offset` INTEGER NOT NULL DEFAULT 0, `dst_id` INTEGER NOT NULL, `dst_use` INTEGER NOT NULL)",
            "CREATE TABLE IF NOT EXISTS `dsts` (`id` INTEGER NOT NULL PRIMARY KEY, `value` TEXT NOT NULL)",
            "CREATE TABLE IF NOT EXISTS `sync_events` (`id` INTEGER NOT NULL PRIMARY KEY)",
        )
    }
}
