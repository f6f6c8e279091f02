/*
 * Drives the festival search of the main screen under Robolectric. openSearch saves a place,
 * starts MainActivity, waits for the calendar and opens the search screen from its menu. It must
 * run first, because it assigns the activity that every other helper reads. submit types into the
 * toolbar SearchView, and rows reads the result list's attached views. waitFor and idle advance
 * the main looper and sleep, so that posted work and background results reach the views before the
 * assertions read them.
 */
package jobs

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import app.pager.CalendarFragment
import app.search.SearchFragment
import nrs.sankarsana.vCal.R
import nrs.sankarsana.vCal.features.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import support.AppTest
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Date
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class FestivalSearchTest {

    /**
     * Assigned only in openSearch, so any helper called before it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var activity: MainActivity

    @After
    fun tearDown() = AppTest.reset()

    /** Job: search "ekadasi" from the calendar's menu -> coming Ekadasi days, matches underlined; a tap shows that day. */
    @Test
    fun searchListsComingDaysAndOpensTappedDay() {
        openSearch()
        submit("ekadasi")
        // Two rows are needed, because the order check compares dates and the tap below uses the
        // second row.
        waitFor { rows().size >= 2 }
        val dates = rows().map { it.findViewById<TextView>(R.id.date)!!.text.toString() }
        val format = SimpleDateFormat("d MMMM yyyy", Locale.getDefault())
        // Parsing with the pattern the rows display turns each label into a comparable Date, and a
        // label that does not fit the pattern makes parse throw.
        val days = dates.map { format.parse(it)!! }
        // A list equal to its sorted copy means the rows come in ascending date order.
        assertEquals(days.sorted(), days)
        // Formatting the current time and parsing it back drops the time of day, so a result dated
        // today passes and any earlier day fails.
        assertTrue(days.first() >= format.parse(format.format(Date())))
        val festivals = rows().first().findViewById<TextView>(R.id.festivals)!!.text
        assertTrue("$festivals", festivals.toString().contains("Ekadasi"))
        val spanned = festivals as android.text.Spanned
        // single() fails unless the festivals text carries exactly one underline span.
        val underline = spanned.getSpans(0, spanned.length, android.text.style.UnderlineSpan::class.java).single()
        assertEquals("Ekadasi", spanned.subSequence(spanned.getSpanStart(underline), spanned.getSpanEnd(underline)).toString())

        // resolveAttribute fills the TypedValue in place, and data then holds the theme's Ekadasi
        // color as an int.
        val ekadasiColor = android.util.TypedValue().also { activity.theme.resolveAttribute(R.attr.ekadasiBackground, it, true) }.data
        val icon = rows().first().findViewById<android.widget.ImageView>(R.id.icon)!!
        // The icon's filter must equal one built from that color in SRC_ATOP mode.
        assertEquals(android.graphics.PorterDuffColorFilter(ekadasiColor, android.graphics.PorterDuff.Mode.SRC_ATOP), icon.colorFilter)

        // The second row is tapped rather than the first, so the opened day is shown to come from
        // the tapped row.
        rows()[1].performClick()
        // The toolbar title is compared with the text that row showed, so both screens must format
        // the date the same way.
        waitFor { activity.screen() is CalendarFragment && title() == dates[1] }
    }

    /** Rule: only names starting with the word match; no match gives an empty list. */
    @Test
    fun onlyPrefixMatches() {
        openSearch()
        // An upper-case query that still finds rows shows that case is ignored.
        submit("EKA")
        waitFor { rows().isNotEmpty() }
        // "kadasi" lies inside "Ekadasi" but not at its start, so an empty list shows that
        // matching is by prefix.
        submit("kadasi")
        waitFor { rows().isEmpty() }
    }

    private fun openSearch() {
        // Without a saved place the activity opens the place search instead of the calendar, and
        // the wait below would fail.
        AppTest.saveCurrentPlace()
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor { activity.screen() is CalendarFragment }
        // The shadow click calls the activity's menu handler for this item directly.
        shadowOf(activity).clickMenuItem(R.id.search)
        waitFor { activity.screen() is SearchFragment }
    }

    private fun submit(query: String) {
        // The search box is the action view of the toolbar's search item, and setQuery with true
        // also submits the query.
        val toolbar = activity.findViewById<Toolbar>(R.id.toolbar)!!
        (toolbar.menu.findItem(R.id.action_search).actionView as SearchView).setQuery(query, true)
        // Half a second of looper time lets the submitted query reach the fragment before the
        // caller polls.
        idle()
    }

    /**
     * Only children the RecyclerView has attached are read, so the result is what is laid out, not
     * the adapter's full count.
     */
    private fun rows(): List<View> = activity.screen()!!.requireView().findViewById<RecyclerView>(R.id.list)!!
        .let { list -> (0 until list.childCount).map { list.getChildAt(it) } }

    private fun title() = activity.findViewById<TextView>(R.id.custom_toolbar_title)!!.text.toString()

    /**
     * The fragment in the container is taken as the screen currently shown.
     */
    private fun MainActivity.screen() = supportFragmentManager.findFragmentById(R.id.container)

    /**
     * idleFor moves the paused main looper's clock forward by ms and runs every task that falls
     * due in that span, including delayed ones.
     */
    private fun idle(ms: Long = 500) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    private fun waitFor(condition: () -> Boolean) {
        // Up to 200 rounds of 100 ms looper time, each followed by a 20 ms real sleep that gives
        // background threads wall time to post their results; the final assert fails if the
        // condition never held.
        repeat(200) { if (condition()) return; idle(100); Thread.sleep(20) }
        assertTrue("condition not met", condition())
    }
}
