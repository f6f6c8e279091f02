/*
 * Robolectric tests that run the calendar data path through the Koin graph. They compute and store
 * months for a saved place and check the parser's id rules. They open a version-70 file to prove
 * the migrations, and run the syncer. Dates go to the DAOs as yyyymmdd integers such as 20240301.
 * Each test leaves cleanup to AppTest.reset.
 */
package jobs

import android.database.sqlite.SQLiteDatabase
import app.calendar.CalendarDataRepository
import app.calendar.CalendarSyncer
import app.calendar.CalendarUtils
import app.calendar.DayEntity
import app.calendar.EventEntry
import app.calendar.GaurabdaYearEntity
import app.calendar.data.CalendarDao
import app.calendar.data.PlaceDao
import app.calendar.data.SyncEventDao
import app.festivals.CalendarXmlParser
import app.timezone.TimezoneRepository
import app.ui.settings.AppPreferences
import calendar.EventType
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import support.AppTest
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class CalendarDataTest {

    @After
    fun tearDown() = AppTest.reset()

    /** Job: a month is computed for the current place, stored, and read back for grid and day page. */
    @Test
    fun computesMonthForCurrentPlace() = runBlocking {
        AppTest.saveCurrentPlace()
        val repository = GlobalContext.get().get<CalendarDataRepository>()
        // clear() zeroes every field first, so the date is 1 March 2024 at midnight, whatever the
        // current time.
        val march = Calendar.getInstance().apply { clear(); set(2024, Calendar.MARCH, 1) }

        val grid = repository.getMonthEntries(march)
        // the grid lists the month's days that have an event: here the two Ekadasis, a fortnight apart
        val ekadasis = grid.filter { it.type == EventType.Ekadasi || it.type == EventType.EkadasiFestival }
        // Both Ekadasi types count, because an Ekadasi that is also a festival is stored under the
        // second type.
        assertEquals(2, ekadasis.size)
        // Consecutive Ekadasis fall about half a lunar month apart, so a gap of 14 to 16 days is
        // accepted.
        assertTrue(ekadasis[1].day.toInt() - ekadasis[0].day.toInt() in 14..16)

        val day = repository.getDay(march)
        // The value is the failure message, so a wrong time shows itself; only the hour is fixed,
        // the minutes may vary with the engine.
        assertTrue(day.sunrise, day.sunrise.matches(Regex("6:\\d\\d")))
        assertTrue(day.sunset, day.sunset.matches(Regex("18:\\d\\d")))
    }

    /** Rules of the parser: festival id remapping, dropped ids, caturmasya of the selected system, parana, masa carry-over, month end. */
    @Test
    fun parserRules() {
        val koin = GlobalContext.get()
        // Two March days and one April day. The first has masa, fast, four festivals and two
        // caturmasya entries; the second has parana and a festival but no masa.
        val xml = """<calendar><day date="1 Mar 2024"><masa id="10" year="537"/><fast type="3"/><festival id="12"/>
            <festival id="84"/><festival id="56"/><festival id="73"/>
            <caturmasya half="first" number="1" system="0"/><caturmasya half="last" number="2" system="1"/></day>
            <day date="2 Mar 2024"><parana value="6:40-9:51"/><festival id="181"/></day>
            <day date="1 Apr 2024"><fast type="3"/></day></calendar>"""
        // Parses anew on each call, so the second call sees the changed caturmasya preference.
        fun parse() = koin.get<CalendarXmlParser>().parseXml(xml).let { r ->
            Triple(r.days.map { it as DayEntity }, r.events.map { it as EventEntry }, r.years.map { it as GaurabdaYearEntity })
        }
        fun ids(events: List<EventEntry>, date: Int) = events.filter { it.dateDb == date }.map { it.festivalId }

        val (days, events, years) = parse()
        // The 1 April day is absent, so the parser keeps only the days of the first day's month.
        assertEquals(listOf(20240301, 20240302), days.map { it.date })
        assertEquals(EventType.Ekadasi, days[0].eventType)
        // Input 12, 84, 56, 73 comes out as 12, 56, 84 with 73 dropped. The caturmasya entry of
        // system 0 adds 197, and the system 1 entry adds nothing.
        assertEquals(listOf(12, 56, 84, 197), ids(events, 20240301))
        // The second day expects 216 ahead of the remapped festival 181.
        assertEquals(listOf(216, 181), ids(events, 20240302))
        assertEquals("6:40-9:51", days[1].breakFast)
        // Masa 10 and year 537 of the first day carry over to the second, which has no masa
        // element.
        assertEquals(listOf(10, 10), days.map { it.masaId })
        assertEquals(listOf(537, 537), years.map { it.year })

        // With the pratipat system the system 1 entry is the one kept, and it maps to 200 instead
        // of 197.
        koin.get<AppPreferences>().putString("caturmasya_system", "pratipat")
        assertEquals(listOf(12, 56, 84, 200), ids(parse().second, 20240301))
    }

    /** A place west of Greenwich in the southern hemisphere, in its summer time: offset and DST rule reach the engine. */
    @Test
    fun computesMonthWestAndSouthWithSummerTime() = runBlocking {
        // Negative latitude and longitude put the place south and west; Santiago uses summer time
        // in January.
        AppTest.saveCurrentPlace("Santiago", -33.45, -70.67, "America/Santiago")
        val repository = GlobalContext.get().get<CalendarDataRepository>()
        val january = Calendar.getInstance().apply { clear(); set(2024, Calendar.JANUARY, 15) }

        // The month of 15 January is computed whole; two Ekadasis are expected as in March.
        assertEquals(2, repository.getMonthEntries(january).count { it.type == EventType.Ekadasi || it.type == EventType.EkadasiFestival })
        val day = repository.getDay(january)
        // UTC-4 plus one hour of summer time: sunrise near 6:45, noon near 13:50, sunset near 20:55
        assertTrue(day.sunrise, day.sunrise.matches(Regex("6:\\d\\d")))
        // Noon and sunset in the 13 and 20 hour ranges show that the one-hour DST shift was
        // applied on top of UTC-4.
        assertTrue(day.noon, day.noon.matches(Regex("13:\\d\\d")))
        assertTrue(day.sunset, day.sunset.matches(Regex("20:\\d\\d")))
    }

    /** A version-70 database of an earlier install is migrated to 74 with its place, years and exported ids. */
    @Test
    fun migratesDatabaseFrom70() = runBlocking {
        // The file is written at the path AppDatabase uses (calendar.db) before any DAO is
        // requested, so the first open finds this old schema.
        val file = RuntimeEnvironment.getApplication().getDatabasePath("calendar.db").apply { parentFile!!.mkdirs() }
        SQLiteDatabase.openOrCreateDatabase(file, null).apply {
            listOf(
                "create table Places (_id integer primary key, placeName text, latitude real, longitude real, timeZoneId integer)",
                "insert into Places values (1, 'Mathura', 27.4924, 77.6737, 34)",
                "create table TimeZones (_id integer primary key, zoneName text, offsetId integer, dstId integer, isDstUse integer)",
                "insert into TimeZones values (34, 'Asia/Calcutta', 1, 0, 0)",
                "create table Offsets (_id integer primary key, value text)", "insert into Offsets values (1, '5E30')",
                "create table Dst (_id integer primary key, value text)", "insert into Dst values (0, '0x0x0x0x0x0x0x0')",
                "create table GaurabdaYears (dateF integer primary key, year integer)", "insert into GaurabdaYears values (20240301, 537)",
                "create table Days (_id integer primary key)", "create table Festivals (_id integer primary key)",
                "create table Sync (_id integer primary key)", "insert into Sync values (77)",
            ).forEach { execSQL(it) }
            // Sets SQLite's user_version, which Room reads as the schema version, so migrations 70
            // to 74 run.
            version = 70
            close()
        }
        val koin = GlobalContext.get()
        // The first DAO request opens the database and triggers the migrations; place id 1 must
        // survive them.
        val place = koin.get<PlaceDao>().getById(1)!!
        assertEquals("Mathura", place.name)
        // The offset is expected in milliseconds: 19,800,000 ms is 5 hours 30 minutes.
        assertEquals(19800000, koin.get<TimezoneRepository>().getTimezoneDetails(place.timezoneId).offset)
        assertEquals(537, koin.get<CalendarDao>().getGaurabdaYearForDate(20240301))
        // Ids in the old Sync table must reach sync_events as Longs.
        assertEquals(listOf(77L), koin.get<SyncEventDao>().getAllIds())
    }

    /** A recompute (place change, app update) clears the stored months and computes the twelve coming ones. */
    @Test
    fun syncerClearsAndRefills() = runBlocking {
        AppTest.saveCurrentPlace()
        val koin = GlobalContext.get()
        val dao = koin.get<CalendarDao>()
        koin.get<CalendarDataRepository>().getMonthEntries(Calendar.getInstance().apply { clear(); set(2024, Calendar.MARCH, 1) })
        // Reading the month stores its days, so 1 March 2024 is present before the sync.
        assertEquals(20240301, dao.getDayDateValue(20240301))

        // The sync works in the background; the checks below wait for its result.
        koin.get<CalendarSyncer>().sync()
        // The first day of the month twelve months from now, the last month the refill must reach.
        val last = koin.get<CalendarUtils>().dateId(Calendar.getInstance().apply { set(Calendar.DAY_OF_MONTH, 1); add(Calendar.MONTH, 12) })
        val deadline = System.currentTimeMillis() + 60_000
        // Polls every 200 ms for up to 60 s; after a timeout the assertions below fail instead of
        // hanging.
        while (dao.getDayDateValue(last) == null && System.currentTimeMillis() < deadline) Thread.sleep(200)
        // The stored March 2024 month must be gone, which shows the clearing step ran.
        assertNull(dao.getDayDateValue(20240301))
        assertEquals(last, dao.getDayDateValue(last))
    }
}
