/*
 * Robolectric tests for exporting calendar days, both to a device calendar and to an .ics file.
 * Before each test, a CalendarContractProvider is registered under the CalendarContract authority,
 * so the calendar queries made by the app and by the test both reach it. The UI tests open
 * ExportFragment from Settings and answer the permission request. They wait for the spinners to
 * fill and for the months to be computed in the background, then select spinner positions and
 * press export. They read back the events and reminders from the provider, the ids from
 * SyncEventDao, or the shared file through the content resolver. The rule tests call
 * BreakfastScheduler, CalendarFileName, IcsWriter and ExportController from Koin directly.
 * schedule() gives the expected events that the UI results are compared with.
 */
package jobs

import android.Manifest
import android.app.Application
import android.content.ContentValues
import android.content.Intent
import android.net.Uri
import android.provider.CalendarContract
import android.view.View
import android.widget.Spinner
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.breakfast.BreakfastScheduler
import app.breakfast.ExportEvent
import app.breakfast.ExportEvent.EventType
import app.calendar.CalendarKeys
import app.calendar.data.CalendarDao
import app.calendar.data.SyncEventDao
import ics.CalendarFileName
import ics.IcsWriter
import app.festivals.CalendarXmlParser
import app.settings.SettingsFragment
import calendar.isc.ExportFragment
import devicecalendar.CalendarContractProvider
import export.ExportController
import export.ExportFilter
import export.ExportSettings
import support.UserSteps.answerPermissions
import support.UserSteps.current
import support.UserSteps.openSettings
import support.UserSteps.startApp
import support.UserSteps.waitFor
import kotlinx.coroutines.runBlocking
import nrs.sankarsana.vCal.R
import nrs.sankarsana.vCal.features.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import support.AppTest
import support.UserSteps
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class ExportTest {

    /**
     * Taken from Robolectric's runtime environment on every access.
     */
    private val app: Application get() = RuntimeEnvironment.getApplication()
    private val resolver get() = app.contentResolver
    private lateinit var activity: MainActivity

    @Before
    fun setUp() {
        // Runs before each test body starts the app, so the provider is present when the export
        // screen first queries calendars.
        Robolectric.setupContentProvider(CalendarContractProvider::class.java, CalendarContract.AUTHORITY)
    }

    @After
    fun tearDown() = AppTest.reset()

    /** Job: from Settings the export screen asks for calendar access, then offers calendars + file, months, filters; choices are kept. */
    @Test
    fun screenAsksPermissionThenOffersKeptChoices() {
        addGoogleCalendar("Family")
        val export = openExport()
        // answerPermissions returns the permissions that were requested; read and write must be
        // asked for together, in this order.
        assertEquals(listOf(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR), answerPermissions(activity, true))
        // A count of 2 means the one added calendar plus the file entry, which is listed last.
        waitFor("choices") { spinner(export, R.id.destinations).adapter?.count == 2 }

        assertEquals(listOf("Family", "Export to file"), labels(export, R.id.destinations))
        assertEquals(listOf("12 months", "6 months", "3 months", "1 month"), labels(export, R.id.monthAmounts))
        assertEquals(listOf("Ekadasi only", "Ekadasi and festivals", "All events"), labels(export, R.id.events_filter))
        // The empty-state view stays hidden because a calendar exists.
        assertEquals(View.GONE, view(export, R.id.content_empty).visibility)

        // Position 1 is the file entry, month position 3 is "1 month", and filter position 2 is
        // all events.
        choose(export, destination = 1, months = 3, filter = 2)
        activity.onBackPressedDispatcher.onBackPressed()
        UserSteps.idle()
        val again = openSettings(activity, "export_festivals")
        waitFor("choices again") { spinner(again, R.id.destinations).adapter?.count == 2 }
        // After the screen is closed and reopened, the spinners come back at the same positions,
        // showing that the choices were stored.
        assertEquals(listOf(1, 3, 2), listOf(R.id.destinations, R.id.monthAmounts, R.id.events_filter).map { spinner(again, it).selectedItemPosition })
    }

    /** Job: export 3 months of Ekadasis to a calendar: break-fast times and Ekadasis with reminders; ids kept. */
    @Test
    fun exportToCalendarInsertsDaysWithReminders() {
        val calendarId = addGoogleCalendar("Family")
        val export = exportToCalendar()

        // Same filter and month count as the export: position 0 is Ekadasi only, and position 2 is
        // 3 months.
        val expected = schedule(ExportFilter.EkadasiOnly, 3)
        val events = calendarEvents(calendarId)
        assertEquals(expected.map { it.title }.sorted(), events.map { it.title }.sorted())
        // Ensures the loop below checks both kinds of event and does not pass on an empty list.
        assertTrue(events.any { it.title.startsWith("Ekadasi") } && expected.any { it.type == EventType.Breakfast })
        for (event in events) {
            val special = event.title.startsWith("Ekadasi")
            // Reminder minutes come sorted by the query: Ekadasi events have 0 and 1440 (24 * 60,
            // one day ahead), and the others only 0; the title serves as the failure message.
            assertEquals(event.title, if (special) listOf(0, 1440) else listOf(0), event.reminders)
        }
        // The ids stored in SyncEventDao must be exactly the inserted event ids.
        assertEquals(events.map { it.id }.sorted(), runBlocking { koin<SyncEventDao>().getAllIds() }.sorted())
        assertEquals(View.VISIBLE, view(export, R.id.removeExported).visibility)
    }

    /** Job: "Remove exported" deletes the exported events from the calendar and forgets their ids. */
    @Test
    fun removeExportedDeletesEventsAndIds() {
        val calendarId = addGoogleCalendar("Family")
        val export = exportToCalendar()
        assertTrue(calendarEvents(calendarId).isNotEmpty())

        view(export, R.id.removeExported).performClick()
        // Removal counts as finished when the button is hidden and the progress view is gone.
        waitFor("removal") { view(export, R.id.removeExported).visibility == View.GONE && !loading(export) }
        assertEquals(emptyList<CalendarEvent>(), calendarEvents(calendarId))
        // reminderCount counts reminders across the whole provider, so deleting the events must
        // also remove their reminders.
        assertEquals(0, reminderCount())
        assertEquals(0, runBlocking { koin<SyncEventDao>().countEvents() })
    }

    /** Job: export to file writes the .ics (one VEVENT per exported day) and shares it through the FileProvider. */
    @Test
    fun exportToFileSharesIcsFile() {
        val export = openExport()
        answerPermissions(activity, true)
        // A count of 1 means no calendar, only the file entry.
        waitFor("choices") { spinner(export, R.id.destinations).adapter?.count == 1 }
        // Waiting for the computed months lets the export and schedule() below cover the same
        // days.
        waitForMonths(3)
        choose(export, destination = 0, months = 2, filter = 0)
        view(export, R.id.actionExport).performClick()
        var chooser: Intent? = null
        // Each poll drains the started-activity queue until a chooser appears.
        waitFor("share chooser") { chooser = started(Intent.ACTION_CHOOSER); chooser != null }

        assertEquals(Intent.ACTION_CHOOSER, chooser!!.action)
        val send = chooser!!.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        // The receiving app must be granted read access to the content URI.
        assertTrue(send.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)
        val uri = send.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
        assertEquals("nrs.sankarsana.vCal.fileprovider", uri.authority)
        // The name is vcal_, today's date as yyyyMMdd, then the filter and month parts, the same
        // pattern checked in fileNameAndIcsRules.
        assertEquals("vcal_" + SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(Calendar.getInstance().time) + "_ekadasis_3months.ics", uri.lastPathSegment)
        val ics = resolver.openInputStream(uri)!!.bufferedReader().readText()
        val expected = schedule(ExportFilter.EkadasiOnly, 3)
        assertEquals(expected.size, Regex("BEGIN:VEVENT").findAll(ics).count())
        // Only special days get a VALARM block, so the alarm count equals the number of special
        // days in the schedule.
        assertEquals(expected.count { it.isSpecialDay }, Regex("BEGIN:VALARM").findAll(ics).count())
        assertTrue(expected.all { ics.contains("SUMMARY:" + it.title) })
    }

    /** Job: without a calendar account the screen offers the system sync settings; denying access closes the screen. */
    @Test
    fun noAccountOffersSyncSettingsAndDenialCloses() {
        val export = openExport()
        answerPermissions(activity, true)
        waitFor("choices") { spinner(export, R.id.destinations).adapter?.count == 1 }
        // With no calendar available, the empty-state view is shown.
        assertEquals(View.VISIBLE, view(export, R.id.content_empty).visibility)
        view(export, R.id.add_account).performClick()
        assertTrue(started("android.settings.SYNC_SETTINGS") != null)

        // Revoking the grants on the shadow application makes the reopened screen request access
        // again; answering false then returns to Settings.
        shadowOf(app).denyPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)
        activity.onBackPressedDispatcher.onBackPressed()
        UserSteps.idle()
        openSettings(activity, "export_festivals")
        answerPermissions(activity, false)
        assertTrue(current(activity) is SettingsFragment)
    }

    /** A permission request that ends without an answer (empty result) counts as denied: the screen closes, nothing is read. */
    @Test
    fun dismissedPermissionRequestClosesScreen() {
        openExport()
        // null stands for a request that ends with an empty result.
        answerPermissions(activity, null)
        assertTrue(current(activity) is SettingsFragment)
    }

    /** Rule: the month range is today .. end of month N-1; 12 months when nothing was chosen yet. */
    @Test
    fun monthRangeRules() {
        startApp()
        waitForMonths(3)
        val today = Calendar.getInstance()
        for (months in listOf(1, 3)) {
            // end is the last day of the month that lies months - 1 ahead; for 1 month it is the
            // end of the current month.
            val end = (today.clone() as Calendar).apply { add(Calendar.MONTH, months - 1); set(Calendar.DAY_OF_MONTH, getActualMaximum(Calendar.DAY_OF_MONTH)) }
            val events = schedule(ExportFilter.AllEvents, months)
            assertTrue("$months", events.all { dayId(it.date) in dayId(today)..dayId(end) })
        }
        // A longer range must yield strictly more events, not just an equal list.
        assertTrue(schedule(ExportFilter.AllEvents, 3).size > schedule(ExportFilter.AllEvents, 1).size)
        // With nothing stored yet, the loaded settings are destination 0, 12 months and Ekadasi
        // only.
        assertEquals(ExportSettings(0, 12, ExportFilter.EkadasiOnly), koin<ExportController>().loadSettings())
    }

    /** Rule: the filters: Ekadasi only < Ekadasi and festivals < all events; break-fast times go with every filter. */
    @Test
    fun filterRules() {
        // Tomorrow always falls inside the 2-month range that starts today.
        val day = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, 1) }
        val date = SimpleDateFormat("d MMM yyyy", Locale.ENGLISH).format(day.time)
        // an Ekadasi (12), a festival (43), a clazz-4 event (38) and a caturmasya day (197), then the break-fast
        val xml = """<calendar><day date="$date"><masa id="10" year="537"/><fast type="3"/><festival id="12"/><festival id="43"/>
            <festival id="38"/><caturmasya half="first" number="1" system="0"/><parana value="6:40-9:51"/></day></calendar>"""
        // Parsing and saving this single day puts its events into the DAO that the scheduler
        // reads.
        runBlocking { koin<CalendarDao>().saveParseResult(koin<CalendarXmlParser>().parseXml(xml)) }
        // Keeps only the titles of that one day, sorted, so that other stored days do not
        // interfere.
        fun titles(filter: ExportFilter) = schedule(filter, 2).filter { dayId(it.date) == dayId(day) }.map { it.title }.sorted()

        // The break-fast title is not written out in the test, so it is taken as the only
        // non-Ekadasi title under the narrowest filter.
        val breakfast = titles(ExportFilter.EkadasiOnly).filterNot { it.startsWith("Ekadasi") }
        assertEquals(1, breakfast.size)
        // sortedBy moves the Ekadasi title first and keeps the break-fast title last.
        assertEquals(listOf("Ekadasi 12") + breakfast, titles(ExportFilter.EkadasiOnly).sortedBy { !it.startsWith("Ekadasi") })
        val festival = app.getString(R.string.event_43)
        val event = app.getString(R.string.event_38)
        val caturmasya = app.getString(R.string.event_197)
        assertEquals((listOf("Ekadasi 12", festival) + breakfast).sorted(), titles(ExportFilter.FestivalAndEkadasi))
        // Each wider filter keeps every earlier title and adds new ones.
        assertEquals((listOf("Ekadasi 12", festival, event, caturmasya) + breakfast).sorted(), titles(ExportFilter.AllEvents))
    }

    /** Rules of the file: its name per filter and months; VEVENTs in order, break-fast with a time, days as dates, VALARM only on special days. */
    @Test
    fun fileNameAndIcsRules() {
        startApp()
        val date = SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(Calendar.getInstance().time)
        val names = koin<CalendarFileName>()
        assertEquals("vcal_${date}_ekadasis_1months.ics", names.buildFileName(ExportSettings(0, 1, ExportFilter.EkadasiOnly)))
        assertEquals("vcal_${date}_festivals_6months.ics", names.buildFileName(ExportSettings(0, 6, ExportFilter.FestivalAndEkadasi)))
        assertEquals("vcal_${date}_events_12months.ics", names.buildFileName(ExportSettings(1, 12, ExportFilter.AllEvents)))

        // clear() zeroes every field, including seconds and milliseconds, so DTSTART ends in 4500.
        val day = Calendar.getInstance().apply { clear(); set(2025, Calendar.MARCH, 10, 6, 45) }
        val writer = koin<IcsWriter>()
        val ics = writer.buildCalendar(
            listOf(
                ExportEvent(day, "Break fast 6:45", EventType.Breakfast, ""),
                ExportEvent(day, "Ekadasi 12", EventType.Ekadasi, ""),
                ExportEvent(day, "Note 9", EventType.Event, ""),
            ),
            "Mathura",
        ).lines()
        // Dropping the closing calendar line and the header before the first BEGIN:VEVENT leaves
        // one chunk per event.
        val events = ics.joinToString("\n").removeSuffix("END:VCALENDAR").split("BEGIN:VEVENT").drop(1)
        assertEquals(listOf("BEGIN:VCALENDAR", "VERSION:2.0"), ics.take(2))
        assertEquals("END:VCALENDAR", ics.last())
        assertEquals(3, events.size)
        // The break-fast event is timed, so it uses DATE-TIME with hour and minute.
        assertTrue(events[0].contains("SUMMARY:Break fast 6:45") && events[0].contains("DTSTART;VALUE=DATE-TIME:20250310T064500"))
        // The Ekadasi event is a whole day written as a DATE, and its LOCATION comes before its
        // VALARM.
        assertTrue(events[1].contains("DTSTART;VALUE=DATE:20250310") && events[1].indexOf("LOCATION:Mathura") in 0 until events[1].indexOf("BEGIN:VALARM"))
        assertFalse(events[0].contains("VALARM") || events[2].contains("VALARM"))
        assertTrue(events.all { it.trimEnd().endsWith("END:VEVENT") })
        // An empty list still produces the header and the closing line.
        assertEquals(listOf("BEGIN:VCALENDAR", "VERSION:2.0", "PRODID:-////v-cal//EN", "END:VCALENDAR"), writer.buildCalendar(emptyList(), "x").lines())
    }

    // ---- steps and reads ----

    private data class CalendarEvent(val id: Long, val title: String, val reminders: List<Int>)

    /**
     * Starts a fresh app on each call and opens the export entry in Settings.
     */
    private fun openExport(): ExportFragment {
        activity = startApp()
        return openSettings(activity, "export_festivals") as ExportFragment
    }

    /** Opens the export screen, grants access and exports 3 months of Ekadasis to the first calendar. */
    private fun exportToCalendar(): ExportFragment {
        val export = openExport()
        answerPermissions(activity, true)
        waitFor("choices") { spinner(export, R.id.destinations).adapter?.count == 2 }
        waitForMonths(3)
        choose(export, destination = 0, months = 2, filter = 0)
        view(export, R.id.actionExport).performClick()
        // Export counts as finished when the remove button is shown and the progress view is
        // hidden.
        waitFor("export") { view(export, R.id.removeExported).visibility == View.VISIBLE && !loading(export) }
        return export
    }

    /**
     * Selections are made in this order, then idle lets the selection listeners run.
     */
    private fun choose(export: Fragment, destination: Int, months: Int, filter: Int) {
        spinner(export, R.id.destinations).setSelection(destination)
        spinner(export, R.id.monthAmounts).setSelection(months)
        spinner(export, R.id.events_filter).setSelection(filter)
        UserSteps.idle()
    }

    /** The months the export covers are computed in the background after the place is set. */
    private fun waitForMonths(count: Int) = waitFor("computed months") {
        (0 until count).all { i ->
            val month = Calendar.getInstance().apply { add(Calendar.MONTH, i) }
            // A month counts as computed once its month key has a stored value.
            runBlocking { koin<CalendarDao>().getDayDateValue(CalendarKeys.monthKey(month)) } != null
        }
    }

    /**
     * Encodes a day as a yyyymmdd integer so days compare by number, ignoring the time;
     * Calendar.MONTH is zero-based, so zero-based month 2, day 5 adds 305 to year * 10000.
     */
    private fun dayId(c: Calendar) = c.get(Calendar.YEAR) * 10000 + (c.get(Calendar.MONTH) + 1) * 100 + c.get(Calendar.DAY_OF_MONTH)

    /**
     * The scheduler's output for this filter and month count is the expected export content.
     */
    private fun schedule(filter: ExportFilter, months: Int): List<ExportEvent> =
        runBlocking { koin<BreakfastScheduler>().buildEvents(filter, months) }

    /** The next activity the app started with [action], skipping others (e.g. the permission dialogs). */
    private fun started(action: String): Intent? =
        generateSequence { shadowOf(activity).nextStartedActivity }.firstOrNull { it.action == action }

    /**
     * The screen counts as loading while the progress view is visible.
     */
    private fun loading(export: Fragment) = view(export, R.id.progress).visibility == View.VISIBLE

    /**
     * Inserts a calendar row into the registered provider and returns its id, parsed from the last
     * segment of the returned URI.
     */
    private fun addGoogleCalendar(name: String): Long {
        val values = ContentValues().apply {
            put(CalendarContract.Calendars.ACCOUNT_NAME, "user@example.org")
            put(CalendarContract.Calendars.ACCOUNT_TYPE, "com.google")
            put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, name)
        }
        return resolver.insert(CalendarContract.Calendars.CONTENT_URI, values)!!.lastPathSegment!!.toLong()
    }

    /**
     * Reads every event of the calendar and, for each, its reminder minutes in ascending order, as
     * given by the query's sort column.
     */
    private fun calendarEvents(calendarId: Long): List<CalendarEvent> =
        resolver.query(CalendarContract.Events.CONTENT_URI, arrayOf("_id", "title"), "calendar_id = ?", arrayOf("$calendarId"), null)!!.use { c ->
            generateSequence { if (c.moveToNext()) c.getLong(0) to c.getString(1) else null }.toList()
        }.map { (id, title) ->
            val minutes = resolver.query(CalendarContract.Reminders.CONTENT_URI, arrayOf("minutes"), "event_id = ?", arrayOf("$id"), "minutes")!!
                .use { c -> generateSequence { if (c.moveToNext()) c.getInt(0) else null }.toList() }
            CalendarEvent(id, title, minutes)
        }

    /**
     * Counts reminder rows across all events, not just one calendar.
     */
    private fun reminderCount(): Int =
        resolver.query(CalendarContract.Reminders.CONTENT_URI, arrayOf("_id"), null, null, null)!!.use { it.count }

    private fun view(fragment: Fragment, id: Int): View = fragment.requireView().requireViewById(id)

    private fun spinner(fragment: Fragment, id: Int): Spinner = fragment.requireView().requireViewById(id)

    /**
     * Labels are taken from the adapter's item views, so each item view must be a TextView.
     */
    private fun labels(fragment: Fragment, id: Int): List<String> {
        val spinner = spinner(fragment, id)
        return (0 until spinner.adapter.count).map { (spinner.adapter.getView(it, null, spinner) as TextView).text.toString() }
    }

    /**
     * Resolves any type from Koin's global context.
     */
    private inline fun <reified T : Any> koin(): T = GlobalContext.get().get()
}
