package devicecalendar

/*
 * Stand-in for the device calendar: the system CalendarContract content provider
 * (authority "com.android.calendar"), which Robolectric does not have. It keeps calendars, events
 * and reminders in an in-memory SQLite database and answers queries, inserts, updates and deletes
 * on .../calendars, .../events and .../reminders (and their /<id> forms) the way the app uses
 * them. Deleting an event deletes its reminders. Columns are the CalendarContract column names;
 * a column not seen before is added on first insert.
 * Not in the app manifest: tests and the launcher register it, e.g.
 *   Robolectric.setupContentProvider(CalendarContractProvider::class.java, CalendarContract.AUTHORITY)
 */

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.UriMatcher
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.provider.CalendarContract

class CalendarContractProvider : ContentProvider() {

    private lateinit var db: SQLiteDatabase

    override fun onCreate(): Boolean {
        db = SQLiteDatabase.create(null)
        db.execSQL(
            "CREATE TABLE $CALENDARS (_id INTEGER PRIMARY KEY AUTOINCREMENT, account_name TEXT, " +
                "account_type TEXT, name TEXT, calendar_displayName TEXT, calendar_color INTEGER, " +
                "calendar_access_level INTEGER DEFAULT 700, visible INTEGER DEFAULT 1, " +
                "sync_events INTEGER DEFAULT 1, ownerAccount TEXT, calendar_timezone TEXT)"
        )
        db.execSQL(
            "CREATE TABLE $EVENTS (_id INTEGER PRIMARY KEY AUTOINCREMENT, calendar_id INTEGER, " +
                "title TEXT, description TEXT, eventLocation TEXT, dtstart INTEGER, dtend INTEGER, " +
                "eventTimezone TEXT, allDay INTEGER DEFAULT 0, eventColor_index TEXT, " +
                "hasAlarm INTEGER DEFAULT 0, deleted INTEGER DEFAULT 0)"
        )
        db.execSQL(
            "CREATE TABLE $REMINDERS (_id INTEGER PRIMARY KEY AUTOINCREMENT, event_id INTEGER, " +
                "method INTEGER DEFAULT 0, minutes INTEGER DEFAULT -1)"
        )
        return true
    }

    override fun getType(uri: Uri): String? = when (matcher.match(uri)) {
        CALENDARS_ALL -> "vnd.android.cursor.dir/calendars"
        CALENDARS_ONE -> "vnd.android.cursor.item/calendar"
        EVENTS_ALL -> "vnd.android.cursor.dir/event"
        EVENTS_ONE -> "vnd.android.cursor.item/event"
        REMINDERS_ALL -> "vnd.android.cursor.dir/reminder"
        REMINDERS_ONE -> "vnd.android.cursor.item/reminder"
        else -> null
    }

    override fun query(
        uri: Uri,
        projection: Array<String>?,
        selection: String?,
        selectionArgs: Array<String>?,
        sortOrder: String?,
    ): Cursor {
        val (table, where) = target(uri, selection)
        val cursor = db.query(table, projection, where, selectionArgs, null, null, sortOrder)
        context?.let { cursor.setNotificationUri(it.contentResolver, uri) }
        return cursor
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        val (table, _) = target(uri, null)
        val row = values ?: ContentValues()
        addMissingColumns(table, row)
        val id = db.insertOrThrow(table, null, row)
        if (table == REMINDERS) {
            db.execSQL("UPDATE $EVENTS SET hasAlarm = 1 WHERE _id = ?", arrayOf<Any?>(row.getAsLong("event_id")))
        }
        notifyChange(uri)
        return ContentUris.withAppendedId(baseUri(table), id)
    }

    override fun update(
        uri: Uri,
        values: ContentValues?,
        selection: String?,
        selectionArgs: Array<String>?,
    ): Int {
        val (table, where) = target(uri, selection)
        val row = values ?: return 0
        addMissingColumns(table, row)
        return db.update(table, row, where, selectionArgs).also { if (it > 0) notifyChange(uri) }
    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?): Int {
        val (table, where) = target(uri, selection)
        if (table == EVENTS) {
            // Like the real provider, an event's reminders go with it.
            val whereEvents = if (where == null) "" else " WHERE $where"
            db.execSQL(
                "DELETE FROM $REMINDERS WHERE event_id IN (SELECT _id FROM $EVENTS$whereEvents)",
                selectionArgs?.map { it as Any? }?.toTypedArray() ?: emptyArray()
            )
        }
        return db.delete(table, where, selectionArgs).also { if (it > 0) notifyChange(uri) }
    }

    /** The table a URI names, and the selection narrowed to the URI's id when it has one. */
    private fun target(uri: Uri, selection: String?): Pair<String, String?> {
        val match = matcher.match(uri)
        val table = when (match) {
            CALENDARS_ALL, CALENDARS_ONE -> CALENDARS
            EVENTS_ALL, EVENTS_ONE -> EVENTS
            REMINDERS_ALL, REMINDERS_ONE -> REMINDERS
            else -> throw IllegalArgumentException("Unknown calendar URI: $uri")
        }
        if (match != CALENDARS_ONE && match != EVENTS_ONE && match != REMINDERS_ONE) {
            return table to selection
        }
        val idClause = "_id = " + ContentUris.parseId(uri)
        return table to if (selection.isNullOrBlank()) idClause else "($selection) AND $idClause"
    }

    private fun addMissingColumns(table: String, values: ContentValues) {
        val known = db.rawQuery("PRAGMA table_info($table)", null).use { c ->
            val names = mutableSetOf<String>()
            while (c.moveToNext()) names += c.getString(c.getColumnIndexOrThrow("name"))
            names
        }
        for (key in values.keySet()) {
            if (key !in known && key.matches(COLUMN_NAME)) {
                db.execSQL("ALTER TABLE $table ADD COLUMN $key")
            }
        }
    }

    private fun notifyChange(uri: Uri) {
        context?.contentResolver?.notifyChange(uri, null)
    }

    private fun baseUri(table: String): Uri = when (table) {
        CALENDARS -> CalendarContract.Calendars.CONTENT_URI
        EVENTS -> CalendarContract.Events.CONTENT_URI
        else -> CalendarContract.Reminders.CONTENT_URI
    }

    companion object {
        private const val CALENDARS = "Calendars"
        private const val EVENTS = "Events"
        private const val REMINDERS = "Reminders"

        private const val CALENDARS_ALL = 1
        private const val CALENDARS_ONE = 2
        private const val EVENTS_ALL = 3
        private const val EVENTS_ONE = 4
        private const val REMINDERS_ALL = 5
        private const val REMINDERS_ONE = 6

        private val COLUMN_NAME = Regex("[A-Za-z_][A-Za-z0-9_]*")

        private val matcher = UriMatcher(UriMatcher.NO_MATCH).apply {
            val authority = CalendarContract.AUTHORITY
            addURI(authority, "calendars", CALENDARS_ALL)
            addURI(authority, "calendars/#", CALENDARS_ONE)
            addURI(authority, "events", EVENTS_ALL)
            addURI(authority, "events/#", EVENTS_ONE)
            addURI(authority, "reminders", REMINDERS_ALL)
            addURI(authority, "reminders/#", REMINDERS_ONE)
        }
    }
}
