/*
 * Robolectric tests for which screen the main activity shows on start, and for going back with the
 * toolbar arrow. screen() reads the fragment in the container. idle() runs the main looper forward
 * so fragment transactions and posted work finish before each check. tearDown resets app state
 * through AppTest, so a place saved in one test does not reach the other.
 */
package jobs

import android.os.Looper
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import app.pager.CalendarFragment
import app.placesearch.PlaceInternetFragment
import app.settings.SettingsFragment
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
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class StartTest {

    @After
    fun tearDown() = AppTest.reset()

    private fun MainActivity.screen() = supportFragmentManager.findFragmentById(R.id.container)

    /**
     * Moves the paused main looper's clock 500 ms forward and runs every task due in that window,
     * delayed ones included.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))

    /** Job: the first start, with no place saved, opens the internet place search under the toolbar. */
    @Test
    fun firstStartOpensPlaceSearch() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        assertTrue(activity.screen() is PlaceInternetFragment)
        assertEquals(activity.getString(R.string.place_search_title), activity.findViewById<TextView>(R.id.custom_toolbar_title)!!.text)
    }

    /** Job: with a place saved the calendar opens; a screen opened from it goes back by the toolbar arrow. */
    @Test
    fun startWithPlaceOpensCalendarAndToolbarGoesBack() {
        // The place is saved before the activity is built, and with it the calendar is the start
        // screen.
        AppTest.saveCurrentPlace()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        assertTrue(activity.screen() is CalendarFragment)

        shadowOf(activity).clickMenuItem(R.id.action_settings)
        idle()
        assertTrue(activity.screen() is SettingsFragment)

        // The up arrow is a toolbar child without an id, so the first ImageButton child is taken
        // and clicked.
        val toolbar = activity.findViewById<Toolbar>(R.id.toolbar)!!
        (0 until toolbar.childCount).map { toolbar.getChildAt(it) }
            .first { it is ImageButton }.performClick()
        idle()
        assertTrue(activity.screen() is CalendarFragment)
    }
}
