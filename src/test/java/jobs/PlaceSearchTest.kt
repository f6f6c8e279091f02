package jobs

import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import address.AddressItem
import addresses.AddressesDataSource
import api.TimezoneApi
import app.network.ApiResponse
import app.pager.CalendarFragment
import app.place.PlaceDataSource
import app.placesearch.PlaceInternetFragment
import app.placesearch.PlaceInternetRepository
import app.timezone.TimezoneApiService
import app.timezone.TimezoneRepository
import app.ui.settings.LanguageProvider
import geo.GeoStubServer
import kotlinx.coroutines.runBlocking
import nrs.sankarsana.vCal.R
import nrs.sankarsana.vCal.features.main.MainActivity
import nrs.sankarsana.vCal.repository.geonames.dto.TimezoneRemote
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import support.AppTest
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class PlaceSearchTest {

    private lateinit var server: GeoStubServer
    private lateinit var activity: MainActivity

    @Before
    fun setUp() {
        server = GeoStubServer.start(0)
        System.setProperty("vcal.api.url", server.baseUrl())
    }

    @After
    fun tearDown() {
        AppTest.reset()
        server.stop()
        System.clearProperty("vcal.api.url")
    }

    /** Job: first start, type a name, pick a found place -> it is saved, current, and the calendar opens. */
    @Test
    fun firstStartSearchSavesPlaceAndOpensCalendar() {
        start()
        type("vrind")
        waitFor { rows().isNotEmpty() }
        assertEquals(listOf("Vrindavan", "Uttar Pradesh, India"), rows().single().texts())

        rows().single().performClick()
        waitFor { activity.screen() is CalendarFragment }
        val place = GlobalContext.get().get<PlaceDataSource>().fetchPlace()
        assertEquals("Vrindavan", place.name)
        assertEquals("Uttar Pradesh, India", place.description)
        assertEquals(27.5806, place.latitude, 1e-9)
        // the stand-in gives round(77.7 / 15) = 5 hours
        val timezone = runBlocking { GlobalContext.get().get<TimezoneRepository>().getTimezoneById(place.timezoneId) }
        assertEquals(5 * 3_600_000, timezone.offset)
    }

    /** Job: without a connection the screen says so; when the connection returns the query is searched again. */
    @Test
    fun offlineThenOnlineSearchesAgain() {
        start()
        val connectivity = activity.getSystemService(ConnectivityManager::class.java)!!
        val network = connectivity.activeNetwork!!
        shadowOf(connectivity).setDefaultNetworkActive(false)
        shadowOf(connectivity).networkCallbacks.forEach { it.onLost(network) }
        idle()
        assertEquals(activity.getString(R.string.place_search_offline), message())

        System.setProperty("vcal.api.url", "http://127.0.0.1:1") // nothing answers while offline
        type("mosc")
        waitFor { message() == activity.getString(R.string.place_search_nothing_found) }

        System.setProperty("vcal.api.url", server.baseUrl())
        shadowOf(connectivity).setDefaultNetworkActive(true)
        shadowOf(connectivity).networkCallbacks.forEach { it.onAvailable(network) }
        waitFor { rows().isNotEmpty() }
        assertEquals("Moscow", rows().single().texts().first())
        assertEquals(View.GONE, view<TextView>(R.id.empty_view).visibility)
    }

    /** Rule: fewer than two characters search nothing and show the hint (a shorter query clears the list). */
    @Test
    fun shortQueryGivesEmptyState() {
        start()
        assertEquals(activity.getString(R.string.place_search_hint), message())
        type("lo")
        waitFor { rows().isNotEmpty() }
        type("l")
        waitFor { rows().isEmpty() } // the list adapter works out the change off the main thread
        assertEquals(activity.getString(R.string.place_search_hint), message())
    }

    /** Error path: a failed timezone lookup shows the error state and saves nothing. */
    @Test
    fun failedLookupShowsError() {
        start()
        type("paris")
        waitFor { rows().isNotEmpty() }
        server.stop()
        rows().single().performClick()
        waitFor { message() == activity.getString(R.string.place_search_error) }
        assertTrue(activity.screen() is PlaceInternetFragment)
        assertEquals(0, runBlocking { GlobalContext.get().get<PlaceDataSource>().loadAllPlaces().size })
    }

    /** Error path: a successful answer with no body gives no places rather than a crash. */
    @Test
    fun emptySuccessfulAnswerGivesNoPlaces() = runBlocking {
        val api = object : TimezoneApi {
            override suspend fun getOffset(lat: Double, lng: Double) = ApiResponse<TimezoneRemote?>(200, null)
            override suspend fun search(query: String, maxRows: Int, lang: String) = ApiResponse<List<AddressItem>?>(200, null)
        }
        assertEquals(emptyList<AddressItem>(), AddressesDataSource(api, GlobalContext.get().get<LanguageProvider>()).search("paris"))
        assertEquals(null, TimezoneApiService(api).fetchOffset(48.85, 2.35))
    }

    /** Rule: a timezone is found under its bundled name (NamesFix); a new one is imported once only. */
    @Test
    fun timezoneImportDoesNotDuplicate() = runBlocking {
        AppTest.saveCurrentPlace()
        val timezones = GlobalContext.get().get<TimezoneRepository>()
        assertEquals("Asia/Calcutta", timezones.findTimezone("Asia/Kolkata")!!.timezoneName)

        val before = timezones.getAllTimezones().size
        val repository = GlobalContext.get().get<PlaceInternetRepository>()
        // Pago Pago, UTC-11: no bundled zone has this offset, so the stand-in answers Etc/GMT+11
        val first = repository.fetchTimezone(-14.2781, -170.7025)!!
        val second = repository.fetchTimezone(-14.2781, -170.7025)!!
        assertEquals(first.id, second.id)
        assertEquals(before + 1, timezones.getAllTimezones().size)
        assertEquals(-11 * 3_600_000, timezones.getTimezoneById(first.id).offset)
    }

    // --- helpers ---

    private fun start() {
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        assertTrue(activity.screen() is PlaceInternetFragment)
    }

    private fun <T : View> view(id: Int): T = activity.screen()!!.requireView().findViewById<T>(id)!!

    private fun type(text: String) {
        view<EditText>(R.id.searchText).setText(text)
        idle(700) // the search waits for a short pause in typing
    }

    private fun rows(): List<View> = view<RecyclerView>(R.id.list).let { list -> (0 until list.childCount).map { list.getChildAt(it) } }

    private fun message() = view<TextView>(R.id.empty_view).let { if (it.visibility == View.VISIBLE) it.text.toString() else "" }

    private fun View.texts(): List<String> = when (this) {
        is TextView -> listOf(text.toString())
        is android.view.ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }

    private fun MainActivity.screen() = supportFragmentManager.findFragmentById(R.id.container)

    private fun idle(ms: Long = 500) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    private fun waitFor(condition: () -> Boolean) {
        repeat(100) { if (condition()) return; idle(100); Thread.sleep(20) }
        assertTrue("condition not met", condition())
    }
}
