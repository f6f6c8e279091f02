/*
 * Exercises the saved-places screens through MainActivity. openPlaces goes from Settings through
 * the current-place preference to the list, and openEditorForNewPlace opens the editor from there.
 * The coordinate, timezone and offset pickers return to the editor through back, which clicks the
 * toolbar's navigation button. screen<T> asserts the type of the fragment in the container and
 * returns it. Results are read back from PlaceDataSource and TimezoneRepository in Koin. The
 * argument-less AppTest.saveCurrentPlace stores Mathura, and the last place saved is the current
 * one, as the list assertions show.
 */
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
import app.coordinates.PlaceCoordinatesFragment
import app.calendar.CalendarDataRepository
import app.timezones.TimezonesFragment
import app.place.PlaceEditorFragment
import app.place.PlaceDataSource
import app.placesearch.PlaceInternetFragment
import app.places.PlacesFragment
import app.settings.SettingsFragment
import app.timezone.TimezoneRepository
import app.ui.DecimalInputFilter
import app.ui.UtcOffsetFormatter
import features.timezone.TimezoneOffsetsFragment
import kotlinx.coroutines.runBlocking
import nrs.sankarsana.vCal.R
import nrs.sankarsana.vCal.features.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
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

    /**
     * Assigned in openPlaces; every helper that reads screens depends on it.
     */
    private lateinit var activity: MainActivity

    @After
    fun tearDown() = AppTest.reset()

    // --- jobs ---

    /** Job: the list from Settings marks the current place; a tap makes another current (calendar for it) and goes back. */
    @Test
    fun listSelectsPlace() {
        // Oslo is saved first and Mathura second, so Mathura is current when the list opens.
        AppTest.saveCurrentPlace("Oslo", 59.9139, 10.7522, "Europe/Oslo")
        AppTest.saveCurrentPlace()
        openPlaces()

        val list = screen<PlacesFragment>().requireView().find<RecyclerView>(R.id.list)
        // The list shows places in the order they were saved.
        assertEquals(listOf("Oslo", "Mathura"), list.rows().map { it.find<TextView>(R.id.name).text.toString() })
        // Only the current row shows its icon; the other row is INVISIBLE rather than GONE.
        assertEquals(View.VISIBLE, list.row("Mathura").find<View>(R.id.icon).visibility)
        assertEquals(View.INVISIBLE, list.row("Oslo").find<View>(R.id.icon).visibility)

        // Tapping a row makes that place current and returns to Settings.
        list.row("Oslo").performClick()
        waitFor { activity.screen() is SettingsFragment }
        assertEquals("Oslo", places().getPlaceName())
        assertEquals("Oslo", screen<SettingsFragment>().findPreference<Preference>("current_place")!!.title)
        // the calendar is computed for Oslo now: a March sunrise there is after 7 (Mathura: 6:xx)
        assertTrue(sunrise(), sunrise().startsWith("7:"))
        // and back on the calendar, today's page shows Oslo's sunrise
        back()
        // Today's sunrise comes from the repository and is formatted with the app's TimeFormatter,
        // so the text matches what the page displays.
        val today = runBlocking { GlobalContext.get().get<CalendarDataRepository>().getDay(Calendar.getInstance()) }
        val shown = GlobalContext.get().get<app.ui.TimeFormatter>().formatTime(today.sunrise)
        waitFor {
            // The child whose left edge equals the pager's scrollX is the page on screen, and its
            // sunrise must match the computed one.
            val pager = activity.findViewById<androidx.viewpager.widget.ViewPager>(R.id.days_pager)
            pager != null && (0 until pager.childCount).map { pager.getChildAt(it) }
                .any { it.left == pager.scrollX && it.findViewById<TextView>(R.id.sunrise_value)?.text.toString() == shown }
        }
    }

    /** Job: the row menu edits or deletes; a delete can be undone, else it is done when the snackbar goes. */
    @Test
    fun rowMenuEditsAndDeletesWithUndo() {
        // The id is kept to check later that Undo restored the same stored row.
        val osloId = AppTest.saveCurrentPlace("Oslo", 59.9139, 10.7522, "Europe/Oslo")
        AppTest.saveCurrentPlace()
        openPlaces()
        // The list is looked up again on each call because the fragment's view is rebuilt after
        // the editor closes.
        val list = { screen<PlacesFragment>().requireView().find<RecyclerView>(R.id.list) }

        // Menu index 0 is Edit.
        rowAction(list(), "Oslo", 0) // Edit: the editor shows the place; Done replaces its row
        val editor = { screen<PlaceEditorFragment>().requireView() }
        waitFor { editor().find<EditText>(R.id.place_name).text.toString() == "Oslo" }
        val dst = editor().find<android.widget.CheckBox>(R.id.dst_use)
        // The checkbox must be enabled and checked for Oslo's timezone before it is cleared.
        assertTrue(dst.isEnabled && dst.isChecked)
        dst.performClick() // no daylight saving time for this place's timezone from now on
        editor().find<EditText>(R.id.place_name).setText("Oslo city")
        editor().find<View>(R.id.done_btn).performClick()
        waitFor { activity.screen() is PlacesFragment && list().childCount == 2 }
        assertEquals(listOf("Oslo city", "Mathura"), list().names())
        assertEquals("Oslo city", places().getPlaceName())
        val timezones = GlobalContext.get().get<TimezoneRepository>()
        // The stored DST value must read exactly this string after the box was unchecked.
        assertEquals("0x0x0x0x0x0x0x0", runBlocking { timezones.getTimezoneDetails(places().fetchPlace().timezoneId).dst })

        // Menu index 1 is Delete; the row disappears from the list at once.
        rowAction(list(), "Oslo city", 1) // Delete, then Undo
        assertEquals(listOf("Mathura"), list().names())
        // The snackbar action is the Undo button.
        activity.window.decorView.find<View>(com.google.android.material.R.id.snackbar_action).performClick()
        idle(1000)
        assertEquals(listOf("Oslo city", "Mathura"), list().names())
        // After the undo time has run out, the place still exists under the id saved at the start.
        idle(5000)
        assertEquals(osloId, runBlocking { places().getPlaceById(osloId).id })

        rowAction(list(), "Oslo city", 1) // Delete, the snackbar times out
        // Letting the snackbar time out makes the delete final.
        idle(5000)
        // The removal from storage is polled because it completes in the background.
        waitFor { runBlocking { places().loadAllPlaces().size } == 1 }
        assertEquals(listOf("Mathura"), list().names())
    }

    /** Rule: a second delete commits the first, and the list it reloads keeps the second row out until its undo puts it back once. */
    @Test
    fun secondDeleteCommitsFirstAndUndoRestoresOnce() {
        AppTest.saveCurrentPlace("Oslo", 59.9139, 10.7522, "Europe/Oslo")
        AppTest.saveCurrentPlace()
        openPlaces()
        val list = { screen<PlacesFragment>().requireView().find<RecyclerView>(R.id.list) }
        // The first delete hides Oslo and shows its snackbar.
        rowAction(list(), "Oslo", 1)
        // The second delete commits Oslo's removal, so storage drops to one place.
        rowAction(list(), "Mathura", 1)
        waitFor { runBlocking { places().loadAllPlaces().size } == 1 }
        idle(1000)
        // The reloaded list stays empty, because Mathura is still held back by its pending delete.
        assertEquals(emptyList<String>(), list().names())
        activity.window.decorView.find<View>(com.google.android.material.R.id.snackbar_action).performClick()
        idle(1000)
        // Undo brings Mathura back exactly once.
        assertEquals(listOf("Mathura"), list().names())
    }

    /** Job: a delete is done even when the user leaves the list before the undo time ends. */
    @Test
    fun deleteIsDoneAfterLeavingTheList() {
        AppTest.saveCurrentPlace("Oslo", 59.9139, 10.7522, "Europe/Oslo")
        AppTest.saveCurrentPlace()
        openPlaces()
        rowAction(screen<PlacesFragment>().requireView().find(R.id.list), "Oslo", 1)
        // Leaves the list while the undo time is still running.
        back()
        idle(5000)
        // The delete must still reach storage after the list is gone.
        waitFor { runBlocking { places().loadAllPlaces().map { it.name } } == listOf("Mathura") }
        screen<SettingsFragment>().findPreference<Preference>("current_place")!!.performClick()
        // Reopening the list shows only Mathura.
        waitFor { (activity.screen() as? PlacesFragment)?.view?.findViewById<RecyclerView>(R.id.list)?.names() == listOf("Mathura") }
    }

    /**
     * Jobs: add a place with manual coordinates (west/south too), a timezone found by the search box and an
     * offset; Done saves it, makes it current and the calendar uses it.
     */
    @Test
    fun addPlaceWithPickers() {
        AppTest.saveCurrentPlace()
        openEditorForNewPlace()
        val editor = { screen<PlaceEditorFragment>().requireView() }
        editor().find<EditText>(R.id.place_name).setText("Lima")
        editor().find<EditText>(R.id.place_description).setText("Peru")

        editor().find<View>(R.id.coordinates).performClick()
        idle()
        val coordinates = screen<PlaceCoordinatesFragment>().requireView()
        coordinates.find<View>(R.id.manually_button).performClick()
        // type sends one character at a time, so the field's input filters see each key.
        coordinates.find<EditText>(R.id.latitude_view).type("-12.0464")
        coordinates.find<EditText>(R.id.longitude_view).type("-77.0428")
        back()
        // Coordinates are shown with five decimals as latitude, longitude.
        assertEquals("-12.04640, -77.04280", editor().find<TextView>(R.id.coordinates).text.toString())
        // The typed name survives the trip to the coordinates screen and back.
        assertEquals("Lima", editor().find<EditText>(R.id.place_name).text.toString())

        editor().find<View>(R.id.timezone_name).performClick()
        idle()
        // Only one zone matches "lima".
        assertEquals(listOf("America/Lima"), searchTimezones("lima"))
        // Before any change, the zone lists its base offset.
        assertEquals("GMT -05:00", timezoneList().rows()[0].find<TextView>(R.id.offset).text.toString())
        timezoneList().rows()[0].performClick()
        idle()
        assertEquals("America/Lima", editor().find<TextView>(R.id.timezone_name).text.toString())

        editor().find<View>(R.id.timezone_offset).performClick()
        idle()
        val offsets = screen<TimezoneOffsetsFragment>().requireView() as RecyclerView
        // Scrolling brings the wanted row into the attached children, the only ones that row()
        // searches.
        offsets.scrollToPosition(9)
        idle()
        // Picking -04:00 overrides Lima's listed -05:00.
        offsets.row("GMT -04:00").performClick()
        idle()
        assertEquals("-04:00", editor().find<TextView>(R.id.timezone_offset).text.toString())

        editor().find<View>(R.id.done_btn).performClick()
        waitFor { activity.screen() is PlacesFragment }
        // Done makes the new place current.
        assertEquals("Lima", places().getPlaceName())
        val place = places().fetchPlace()
        assertEquals("Peru", place.description)
        assertEquals(-12.0464, place.latitude, 1e-9)
        assertEquals(-77.0428, place.longitude, 1e-9)
        assertEquals("America/Lima", runBlocking { GlobalContext.get().get<TimezoneRepository>().getTimezoneById(place.timezoneId).timezoneName })
        // Lima's sunrise in March is near 6 at UTC-5, so near 7 at the chosen UTC-4
        assertTrue(sunrise(), sunrise().startsWith("7:"))
        // the timezone picker shows the stored offset now
        screen<PlacesFragment>().requireView().find<View>(R.id.add_button).performClick()
        // Opens a new editor only to reach the timezone picker again.
        idle()
        editor().find<View>(R.id.timezone_name).performClick()
        idle()
        assertEquals(listOf("America/Lima"), searchTimezones("lima"))
        // The picker now lists the zone with the offset stored through Done.
        assertEquals("GMT -04:00", timezoneList().rows()[0].find<TextView>(R.id.offset).text.toString())
    }

    /** Job: the coordinates screen asks for the location permission; once granted, Auto takes the device location. */
    @Test
    fun automaticCoordinatesFromLocation() {
        AppTest.saveCurrentPlace()
        val app = ApplicationProvider.getApplicationContext<Application>()
        val manager = app.getSystemService(LocationManager::class.java)!!
        // An enabled GPS provider lets simulated locations reach the app.
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        openEditorForNewPlace()
        screen<PlaceEditorFragment>().requireView().find<View>(R.id.coordinates).performClick()
        idle()
        // Opening the coordinates screen asked for fine location.
        assertTrue(Manifest.permission.ACCESS_FINE_LOCATION in shadowOf(activity).lastRequestedPermission.requestedPermissions)
        val view = screen<PlaceCoordinatesFragment>().requireView()
        view.find<View>(R.id.auto_button).performClick() // not granted yet: no location
        shadowOf(manager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = 1.0; longitude = 2.0 })
        idle()
        // Without the permission the simulated fix is ignored and the unavailable text stays.
        assertEquals(activity.getString(R.string.gpsNotAvailable), view.find<TextView>(R.id.auto_text).text.toString())

        // Once the permission is granted, the next Auto click listens for a location.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        view.find<View>(R.id.auto_button).performClick()
        shadowOf(manager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = 51.5072; longitude = -0.1276 })
        idle()
        // The fix is shown with five decimals.
        assertEquals("51.50720, -0.12760", view.find<TextView>(R.id.auto_text).text.toString())
        back()
        // Back carries the automatic coordinates into the editor.
        assertEquals("51.50720, -0.12760", screen<PlaceEditorFragment>().requireView().find<TextView>(R.id.coordinates).text.toString())
    }

    /** Leaving the editor without Done drops its changes: the next Edit shows the stored place. */
    @Test
    fun cancelledEditIsDropped() {
        AppTest.saveCurrentPlace()
        openPlaces()
        val list = { screen<PlacesFragment>().requireView().find<RecyclerView>(R.id.list) }
        val coordinates = { screen<PlaceEditorFragment>().requireView().find<TextView>(R.id.coordinates).text.toString() }
        rowAction(list(), "Mathura", 0)
        // The stored place loads asynchronously, so the test waits for its coordinates.
        waitFor { coordinates() == "27.49240, 77.67370" }
        screen<PlaceEditorFragment>().requireView().find<View>(R.id.coordinates).performClick()
        idle()
        screen<PlaceCoordinatesFragment>().requireView().find<View>(R.id.manually_button).performClick()
        // Only the latitude changes, so the expected text keeps the stored longitude.
        screen<PlaceCoordinatesFragment>().requireView().find<EditText>(R.id.latitude_view).type("10")
        back()
        assertEquals("10.00000, 77.67370", coordinates())
        // The second back leaves the editor without Done.
        back()
        rowAction(list(), "Mathura", 0)
        waitFor { coordinates().isNotEmpty() }
        // The stored coordinates are unchanged.
        assertEquals("27.49240, 77.67370", coordinates())
    }

    /** Job: the editor of a new place offers the internet search in its menu. */
    @Test
    fun editorMenuOpensInternetSearch() {
        AppTest.saveCurrentPlace()
        openEditorForNewPlace()
        shadowOf(activity).clickMenuItem(R.id.by_internet_action)
        idle()
        // Passes only if the internet search is now the screen.
        screen<PlaceInternetFragment>()
    }

    // --- rules the jobs rest on ---

    /** Done is refused with an empty name (enterValue error) and, without a timezone, asks for one; nothing is saved. */
    @Test
    fun doneRefusedWithoutNameOrTimezone() {
        AppTest.saveCurrentPlace()
        openEditorForNewPlace()
        val name = screen<PlaceEditorFragment>().requireView().find<EditText>(R.id.place_name)
        screen<PlaceEditorFragment>().requireView().find<View>(R.id.done_btn).performClick()
        idle()
        // An empty name sets the field error and keeps the editor open.
        assertEquals(activity.getString(R.string.enterValue), name.error?.toString())
        assertTrue(activity.screen() is PlaceEditorFragment)

        name.setText("Nowhere")
        screen<PlaceEditorFragment>().requireView().find<View>(R.id.done_btn).performClick()
        idle()
        // A name without a timezone opens the timezone picker instead of saving.
        screen<TimezonesFragment>()
        // Only Mathura is stored, so nothing was saved.
        assertEquals(1, runBlocking { places().loadAllPlaces().size })
    }

    /** The coordinate fields accept signed decimals up to 4 places and refuse anything else. */
    @Test
    fun coordinateFilterAcceptsSignedDecimals() {
        val field = EditText(ApplicationProvider.getApplicationContext()).apply { filters = arrayOf(DecimalInputFilter(5)) }
        // Traced through the filter: "77.04281" drops the fifth decimal, "1-2" refuses a minus
        // after a digit, "a5" refuses the letter, and "--3" keeps only the first minus.
        for ((typed, shown) in listOf("-12.0464" to "-12.0464", "77.04281" to "77.0428", "1-2" to "12", "a5" to "5", "--3" to "-3")) {
            field.type(typed)
            assertEquals(typed, shown, field.text.toString())
        }
    }

    /** Offsets are shown as signed hours and minutes. */
    @Test
    fun offsetsFormatted() {
        val formatter = UtcOffsetFormatter()
        // 19800000 ms is 5.5 h and gives +05:30, 20700000 is 5.75 h and gives +05:45, and
        // -43200000 is -12 h and gives -12:00.
        assertEquals(listOf("+05:30", "-03:30", "+00:00", "+05:45", "-12:00"),
            listOf(19800000, -12600000, 0, 20700000, -43200000).map(formatter::formatOffset))
    }

    // --- helpers ---

    private fun openPlaces() {
        // Needs a saved place first; without one the activity opens the place search.
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        shadowOf(activity).clickMenuItem(R.id.action_settings)
        idle()
        screen<SettingsFragment>().findPreference<Preference>("current_place")!!.performClick()
        // Waits until the list has attached rows, since rows and row read only attached children.
        waitFor { (activity.screen() as? PlacesFragment)?.view?.findViewById<RecyclerView>(R.id.list)?.childCount ?: 0 > 0 }
    }

    private fun openEditorForNewPlace() {
        openPlaces()
        screen<PlacesFragment>().requireView().find<View>(R.id.add_button).performClick()
        idle()
    }

    /** Submits the toolbar search box of the timezone picker; returns the names listed then. */
    private fun searchTimezones(query: String): List<String> {
        // Asserts that the timezone picker is the screen before typing into its search box.
        screen<TimezonesFragment>()
        (activity.window.decorView.find<Toolbar>(R.id.toolbar).menu.findItem(R.id.action_search).actionView as SearchView).setQuery(query, true)
        // Waits until every listed name contains the query, so the filtered results have replaced
        // the full list.
        waitFor { timezoneList().names().let { names -> names.isNotEmpty() && names.all { it.contains(query, ignoreCase = true) } } }
        return timezoneList().names()
    }

    private fun places() = GlobalContext.get().get<PlaceDataSource>()

    /**
     * A fixed month and its first day give a sunrise that does not depend on today's date.
     */
    private fun sunrise(): String = runBlocking {
        val repository = GlobalContext.get().get<CalendarDataRepository>()
        val march = Calendar.getInstance().apply { clear(); set(2024, Calendar.MARCH, 1) }
        // Computes the month first, so getDay can read the stored day.
        repository.getMonthEntries(march)
        repository.getDay(march).sunrise
    }

    /**
     * The row's menu button opens a list dialog; which is the index of the entry clicked.
     */
    private fun rowAction(list: RecyclerView, name: String, which: Int) {
        list.row(name).find<View>(R.id.menu).performClick()
        idle()
        val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        // Clicks the entry at position which, passing the same number as its id.
        dialog.listView.performItemClick(dialog.listView.getChildAt(which), which, which.toLong())
        idle()
    }

    private fun timezoneList() = screen<TimezonesFragment>().requireView() as RecyclerView

    /**
     * The navigation button is the toolbar child whose content description equals the toolbar's
     * navigation description.
     */
    private fun back() {
        val toolbar = activity.window.decorView.find<Toolbar>(R.id.toolbar)
        (0 until toolbar.childCount).map { toolbar.getChildAt(it) }
            .first { it.contentDescription == toolbar.navigationContentDescription }.performClick()
        idle()
    }

    private fun MainActivity.screen() = supportFragmentManager.findFragmentById(R.id.container)

    /**
     * The failure message prints the fragment actually shown.
     */
    private inline fun <reified T> screen(): T = activity.screen().let { assertTrue("$it", it is T); it as T }

    private fun idle(ms: Long = 500) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    private fun waitFor(condition: () -> Boolean) {
        repeat(100) { if (condition()) return; idle(100); Thread.sleep(20) }
        assertTrue("condition not met", condition())
    }

    /**
     * Fails at once with a NullPointerException when the id is not in this view tree.
     */
    private fun <T : View> View.find(id: Int): T = findViewById<T>(id)!!

    /** Types into the field as a user does: selects all, then one key at a time. */
    private fun EditText.type(text: String) {
        // Clearing first and then appending one character at a time lets input filters act on each
        // key as it comes.
        setText("")
        text.forEach { append(it.toString()) }
    }

    private fun RecyclerView.rows() = (0 until childCount).map { getChildAt(it) }

    /**
     * A row's name is its first text, read depth-first.
     */
    private fun RecyclerView.names() = rows().map { it.texts().first() }

    /**
     * Throws NoSuchElementException when no attached row contains the text.
     */
    private fun RecyclerView.row(text: String) = rows().first { text in it.texts() }

    /**
     * Collects the texts of this view and all its descendants depth-first.
     */
    private fun View.texts(): List<String> = when (this) {
        is TextView -> listOf(text.toString())
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }
}
