package jobs

import android.Manifest
import android.app.Application
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.preference.Preference
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.branetec.PlaceCoordinatesFragment
import app.calendar.CalendarDataRepository
import app.ixnolia.TimezonesFragment
import app.place.IxnoLiaFragment
import app.place.PlaceDataSource
import app.places.PlacesFragment
import app.settings.SettingsFragment
import app.timezone.TimezoneRepository
import app.ui2.DecimalInputFilter
import app.ui2.UtcOffsetFormatter
import features.timezone.TimezoneOffsetsFragment
import kotlinx.coroutines.runBlocking
import nrs.sankarsana.vCal.R
import nrs.sankarsana.vCal.features.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import support.AppTest
import java.time.Duration
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class PlacesTest {

    private lateinit var activity: MainActivity

    @After
    fun tearDown() = AppTest.reset()

    // --- jobs (issue 7) ---

    /** Job 1: the list from Settings marks the current place; a tap makes another current (calendar for it) and goes back. */
    @Test
    fun listSelectsPlace() {
        AppTest.saveCurrentPlace()
        AppTest.saveCurrentPlace("Oslo", 59.9139, 10.7522, "Europe/Oslo")
        AppTest.saveCurrentPlace() // Mathura is current again
        openPlaces()

        val list = screen<PlacesFragment>().requireView().findViewById<RecyclerView>(R.id.list)
        assertEquals(listOf("Mathura", "Oslo"), list.rows().map { it.find<TextView>(R.id.name).text.toString() })
        assertEquals(View.VISIBLE, list.row("Mathura").find<View>(R.id.icon).visibility)
        assertEquals(View.INVISIBLE, list.row("Oslo").find<View>(R.id.icon).visibility)

        list.row("Oslo").performClick()
        waitFor { activity.screen() is SettingsFragment }
        assertEquals("Oslo", places().getPlaceName())
        // the calendar is computed for Oslo now: a March sunrise there is after 7 (Mathura: 6:xx)
        assertTrue(sunrise(), sunrise().startsWith("7:"))
    }

    /** Job 1: the row menu edits or deletes; a delete can be undone, else it is done when the snackbar goes. */
    @Test
    fun rowMenuEditsAndDeletesWithUndo() {
        AppTest.saveCurrentPlace()
        val osloId = AppTest.saveCurrentPlace("Oslo", 59.9139, 10.7522, "Europe/Oslo")
        AppTest.saveCurrentPlace()
        openPlaces()
        val list = { screen<PlacesFragment>().requireView().findViewById<RecyclerView>(R.id.list) }

        rowAction(list(), "Oslo", 0) // Edit
        assertEquals("Oslo", screen<IxnoLiaFragment>().requireView().find<EditText>(R.id.place_name).text.toString())
        back()

        rowAction(list(), "Oslo", 1) // Delete, then Undo
        assertEquals(listOf("Mathura"), list().names())
        activity.window.decorView.find<View>(com.google.android.material.R.id.snackbar_action).performClick()
        idle(1000)
        assertEquals(listOf("Mathura", "Oslo"), list().names())
        idle(5000)
        assertEquals(osloId, runBlocking { places().getPlaceById(osloId).id })

        rowAction(list(), "Oslo", 1) // Delete, the snackbar times out
        idle(5000)
        waitFor { runBlocking { places().loadAllPlaces().size } == 1 }
        assertEquals(listOf("Mathura"), list().names())
    }

    /**
     * Jobs 2-5: add a place with manual coordinates (west/south too), a timezone found by the search box and an
     * offset; Done saves it, makes it current and the calendar uses it.
     */
    @Test
    fun addPlaceWithPickers() {
        AppTest.saveCurrentPlace()
        openPlaces()
        screen<PlacesFragment>().requireView().find<View>(R.id.add_button).performClick()
        idle()
        val editor = { screen<IxnoLiaFragment>().requireView() }
        editor().find<EditText>(R.id.place_name).setText("Lima")
        editor().find<EditText>(R.id.place_description).setText("Peru")

        editor().find<View>(R.id.coordinates).performClick()
        idle()
        val coordinates = screen<PlaceCoordinatesFragment>().requireView()
        coordinates.find<View>(R.id.manually_button).performClick()
        coordinates.find<EditText>(R.id.latitude_view).type("-12.0464")
        coordinates.find<EditText>(R.id.longitude_view).type("-77.0428")
        back()
        assertEquals("-12.04640, -77.04280", editor().find<TextView>(R.id.coordinates).text.toString())
        assertEquals("Lima", editor().find<EditText>(R.id.place_name).text.toString())

        editor().find<View>(R.id.timezone_name).performClick()
        idle()
        screen<TimezonesFragment>()
        val search = activity.findViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.action_search).actionView as SearchView
        search.setQuery("lima", true)
        waitFor { timezoneList().names() == listOf("America/Lima") }
        assertEquals("GMT -05:00", timezoneList().rows()[0].find<TextView>(R.id.offset).text.toString())
        timezoneList().rows()[0].performClick()
        idle()
        assertEquals("America/Lima", editor().find<TextView>(R.id.timezone_name).text.toString())

        editor().find<View>(R.id.timezone_offset).performClick()
        idle()
        val offsets = screen<TimezoneOffsetsFragment>().requireView() as RecyclerView
        offsets.scrollToPosition(8)
        idle()
        offsets.row("GMT -05:00").performClick()
        idle()
        assertEquals("-05:00", editor().find<TextView>(R.id.timezone_offset).text.toString())

        editor().find<View>(R.id.done_btn).performClick()
        waitFor { activity.screen() is PlacesFragment }
        assertEquals("Lima", places().getPlaceName())
        val place = places().fetchPlace()
        assertEquals("Peru", place.description)
        assertEquals(-12.0464, place.latitude, 1e-9)
        assertEquals(-77.0428, place.longitude, 1e-9)
        assertEquals("America/Lima", runBlocking { GlobalContext.get().get<TimezoneRepository>().getTimezoneById(place.timezoneId).timezoneName })
        // Lima's sunrise in March is near 6 local time
        assertTrue(sunrise(), sunrise().startsWith("6:") || sunrise().startsWith("5:"))
    }

    /** Job 3: automatic coordinates come from the device location once the permission is granted. */
    @Test
    fun automaticCoordinatesFromLocation() {
        AppTest.saveCurrentPlace()
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val manager = ApplicationProvider.getApplicationContext<Application>().getSystemService(LocationManager::class.java)
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        openPlaces()
        screen<PlacesFragment>().requireView().find<View>(R.id.add_button).performClick()
        idle()
        screen<IxnoLiaFragment>().requireView().find<View>(R.id.coordinates).performClick()
        idle()
        val view = screen<PlaceCoordinatesFragment>().requireView()
        view.find<View>(R.id.auto_button).performClick()
        shadowOf(manager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = 51.5072; longitude = -0.1276 })
        idle()
        assertEquals("51.50720, -0.12760", view.find<TextView>(R.id.auto_text).text.toString())
        back()
        assertEquals("51.50720, -0.12760", screen<IxnoLiaFragment>().requireView().find<TextView>(R.id.coordinates).text.toString())
    }

    // --- rules the jobs rest on ---

    /** An empty name is refused with the enterValue error, and nothing is saved. */
    @Test
    fun emptyNameIsRefused() {
        AppTest.saveCurrentPlace()
        openPlaces()
        screen<PlacesFragment>().requireView().find<View>(R.id.add_button).performClick()
        idle()
        val name = screen<IxnoLiaFragment>().requireView().find<EditText>(R.id.place_name)
        screen<IxnoLiaFragment>().requireView().find<View>(R.id.done_btn).performClick()
        idle()
        assertEquals(activity.getString(R.string.enterValue), name.error?.toString())
        assertTrue(activity.screen() is IxnoLiaFragment)
        assertEquals(1, runBlocking { places().loadAllPlaces().size })
    }

    /** The coordinate fields accept signed decimals up to 4 places and refuse anything else. */
    @Test
    fun coordinateFilterAcceptsSignedDecimals() {
        val field = EditText(ApplicationProvider.getApplicationContext()).apply { filters = arrayOf(DecimalInputFilter(5)) }
        for ((typed, shown) in listOf("-12.0464" to "-12.0464", "77.04281" to "77.0428", "1-2" to "12", "a5" to "5", "--3" to "-3")) {
            field.setText("")
            field.type(typed)
            assertEquals(typed, shown, field.text.toString())
        }
    }

    /** Offsets are shown as signed hours and minutes. */
    @Test
    fun offsetsFormatted() {
        val formatter = UtcOffsetFormatter()
        assertEquals(listOf("+05:30", "-03:30", "+00:00", "+05:45", "-12:00"),
            listOf(19800000, -12600000, 0, 20700000, -43200000).map(formatter::formatOffset))
    }

    // --- helpers ---

    private fun openPlaces() {
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        shadowOf(activity).clickMenuItem(R.id.action_settings)
        idle()
        screen<SettingsFragment>().findPreference<Preference>("current_place")!!.performClick()
        waitFor { (activity.screen() as? PlacesFragment)?.view?.findViewById<RecyclerView>(R.id.list)?.childCount ?: 0 > 0 }
    }

    private fun places() = GlobalContext.get().get<PlaceDataSource>()

    private fun sunrise(): String = runBlocking {
        val repository = GlobalContext.get().get<CalendarDataRepository>()
        val march = Calendar.getInstance().apply { clear(); set(2024, Calendar.MARCH, 1) }
        repository.getDayData(march)
        repository.getMonthData(march).sunrise
    }

    private fun rowAction(list: RecyclerView, name: String, which: Int) {
        list.row(name).find<View>(R.id.menu).performClick()
        idle()
        val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        dialog.listView.performItemClick(dialog.listView.getChildAt(which), which, which.toLong())
        idle()
    }

    private fun timezoneList() = screen<TimezonesFragment>().requireView() as RecyclerView

    private fun back() {
        val toolbar = activity.findViewById<Toolbar>(R.id.toolbar)
        (0 until toolbar.childCount).map { toolbar.getChildAt(it) }
            .first { it.contentDescription == toolbar.navigationContentDescription }.performClick()
        idle()
    }

    private fun MainActivity.screen() = supportFragmentManager.findFragmentById(R.id.container)

    private inline fun <reified T> screen(): T = activity.screen().let { assertTrue("$it", it is T); it as T }

    private fun idle(ms: Long = 500) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    private fun waitFor(condition: () -> Boolean) {
        repeat(100) { if (condition()) return; idle(100); Thread.sleep(20) }
        assertTrue("condition not met", condition())
    }

    private fun <T : View> View.find(id: Int): T = findViewById<T>(id)!!

    private fun EditText.type(text: String) = text.forEach { append(it.toString()) }

    private fun RecyclerView.rows() = (0 until childCount).map { getChildAt(it) }

    private fun RecyclerView.names() = rows().map { it.texts().first() }

    private fun RecyclerView.row(text: String) = rows().first { text in it.texts() }

    private fun View.texts(): List<String> = when (this) {
        is TextView -> listOf(text.toString())
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }
}
