package jobs

import android.Manifest
import android.app.Application
import android.content.ContentValues
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.provider.CalendarContract
import android.view.View
import android.widget.Spinner
import androidx.fragment.app.Fragment
import androidx.preference.Preference
import app.breakfast.BreakfastScheduler
import app.breakfast.ExportEvent
import app.calendar.data.SyncEventDao
import app.settings.SettingsFragment
import calendar.isc.ExportFragment
import devicecalendar.CalendarContractProvider
import export.ExportFilter
import kotlinx.coroutines.runBlocking
import nrs.sankarsana.vCal.R
import nrs.sankarsana.vCal.features.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import support.AppTest

@RunWith(RobolectricTestRunner::class)
class ExportTest {

    private val app: Application get() = RuntimeEnvironment.getApplication()
    private lateinit var activity: MainActivity

    @Before
    fun setUp() {
        Robolectric.setupContentProvider(CalendarContractProvider::class.java, CalendarContract.AUTHORITY)
    }

    @After
    fun tearDown() = AppTest.reset()

    /** Job 1: from Settings, the export screen asks for calendar access, then offers calendars, file, months and filters. */
    @Test
    fun screenAsksPermissionThenOffersChoices() {
        addGoogleCalendar("Family")
        val export = openExport()
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR), request.requestedPermissions.toList())
        grant()
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(0, 0))
        waitFor("choices") { spinner(export, R.id.destinations).adapter?.count == 2 }

        assertEquals(listOf("Family", "Export to file"), items(export, R.id.destinations))
        assertEquals(4, spinner(export, R.id.monthAmounts).adapter.count)
        assertEquals(listOf("Ekadasi only", "Ekadasi and festivals", "All events"), items(export, R.id.events_filter))
        assertEquals(View.GONE, export.requireView().requireViewById<View>(R.id.content_empty).visibility)
    }

    // ---- helpers ----

    private fun openExport(): ExportFragment {
        AppTest.saveCurrentPlace()
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        shadowOf(activity).clickMenuItem(R.id.action_settings)
        idle()
        (current() as SettingsFragment).findPreference<Preference>("export_festivals")!!.performClick()
        idle()
        return current() as ExportFragment
    }

    private fun current(): Fragment = activity.supportFragmentManager.findFragmentById(R.id.container)!!

    private fun grant() = shadowOf(app).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)

    private fun addGoogleCalendar(name: String): Long {
        val values = ContentValues().apply {
            put(CalendarContract.Calendars.ACCOUNT_NAME, "user@example.org")
            put(CalendarContract.Calendars.ACCOUNT_TYPE, "com.google")
            put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, name)
        }
        return app.contentResolver.insert(CalendarContract.Calendars.CONTENT_URI, values)!!.lastPathSegment!!.toLong()
    }

    private fun spinner(fragment: Fragment, id: Int): Spinner = fragment.requireView().requireViewById(id)

    private fun items(fragment: Fragment, id: Int): List<String> {
        val adapter = spinner(fragment, id).adapter
        return (0 until adapter.count).map { adapter.getView(it, null, spinner(fragment, id)).let { v -> (v as android.widget.TextView).text.toString() } }
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun waitFor(what: String, timeoutMs: Long = 15_000, check: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            idle()
            if (check()) return
            if (System.currentTimeMillis() > end) fail("timed out waiting for $what")
            Thread.sleep(20)
        }
    }
}
