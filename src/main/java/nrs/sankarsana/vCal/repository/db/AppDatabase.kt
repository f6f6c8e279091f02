package nrs.sankarsana.vCal.repository.db

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import app.calendar.data.CalendarDao
import app.calendar.data.CalendarQueries
import app.calendar.data.TimezoneDao
import app.calendar.data.Migration70To71
import app.calendar.data.Migration71To72
import app.calendar.data.Migration72To73
import app.calendar.data.Migration73To74
import app.calendar.data.PlaceDao
import app.calendar.data.SyncEventDao
import app.calendar.data.TimezoneDatabaseCallback

/**
 * The app's Room database (schema version 74). Its implementation, [AppDatabaseImpl], is written
 * by hand in the shape Room generates. A new file gets its timezones and dsts rows from the raw
 * resources through [TimezoneDatabaseCallback].
 */
abstract class AppDatabase : RoomDatabase() {

    /** days, days_festivals and gaurabda_years. */
    abstract fun calendarDao(): CalendarDao

    /** places. */
    abstract fun placeDao(): PlaceDao

    /** timezones and dsts. */
    abstract fun timezoneDao(): TimezoneDao

    /** Read-only queries over days and days_festivals for search, widget and export. */
    abstract fun calendarQueries(): CalendarQueries

    /** sync_events. */
    abstract fun syncEventDao(): SyncEventDao

    companion object {
        const val VERSION = 74
        private const val NAME = "calendar.db"

        @Volatile
        private var instance: AppDatabase? = null

        @JvmStatic
        fun getInstance(context: Context): AppDatabase =
            instance ?: synchronized(this) {
                instance ?: Room.databaseBuilder(context.applicationContext, NAME) { AppDatabaseImpl() }
                    .addMigrations(
                        Migration70To71.getMigration(),
                        Migration71To72.getMigration(),
                        Migration72To73.getMigration(),
                        Migration73To74.getMigration(),
                    )
                    .addCallback(TimezoneDatabaseCallback(context.applicationContext))
                    .build()
                    .also { instance = it }
            }
    }
}
