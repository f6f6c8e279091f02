/*
 * Robolectric tests that drive the description screen inside the running app and check what the
 * user would see. Each test starts the main activity once through UserSteps and pushes a
 * description screen onto the app's ScreenNavigator. It then lets the main looper run and reads
 * the toolbar title, the description TextView, the stored preferences or the intents the activity
 * started. The title, text and prefs getters look their target up again on every access, so they
 * follow whichever fragment is current after navigation. AppTest.reset runs after every test.
 */
package jobs

import android.content.Intent
import android.os.SystemClock
import android.util.TypedValue
import android.view.InputDevice
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import app.description.DescriptionFragment
import app.description.DescriptionViewModel
import app.navigation.ScreenNavigator
import app.ui.settings.AppPreferences
import app.ui.ScreenModule
import nrs.sankarsana.vCal.R
import nrs.sankarsana.vCal.features.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import support.AppTest
import support.UserSteps
import support.UserSteps.current
import support.UserSteps.idle

@RunWith(RobolectricTestRunner::class)
class DescriptionTest {

    /**
     * Set by open() on its first call; fontSizeStaysWithinBounds never calls open(), so the view
     * getters must not be used there.
     */
    private lateinit var activity: MainActivity
    private val title get() = activity.requireViewById<TextView>(R.id.custom_toolbar_title).text.toString()
    /**
     * Resolved from the fragment that is current at the moment of access; requireView and
     * requireViewById throw if that fragment has no view or no such child.
     */
    private val text get() = current(activity).requireView().requireViewById<TextView>(R.id.description_view)
    private val prefs get() = GlobalContext.get().get<AppPreferences>()

    @After
    fun tearDown() = AppTest.reset()

    /** Job: a festival's description shows its title in the toolbar and the text of description_en/<id>.html. */
    @Test
    fun showsTitleAndText() {
        open(12)
        assertTrue(current(activity) is DescriptionFragment)
        assertEquals("Ekadasi 12", title)
        assertEquals("Ekadasi 12.", text.text.toString().trim())
    }

    /** Job: pinching out enlarges the text; the size is kept for the next description. */
    @Test
    fun pinchChangesFontSizeAndKeepsIt() {
        open(12)
        // 16 sp is the size expected before any pinch has been stored.
        assertEquals(16f, textSp(), 0.01f)
        // Spreading from 300 to 600 px is a scale factor of 2; the gesture goes to the TextView's
        // parent.
        pinch(text.parent as View, from = 300f, to = 600f)
        val size = textSp()
        assertTrue("$size", size > 17f && size <= 24f)
        // The new size is stored as a float under this key, and the stored value must match the
        // shown size.
        assertEquals(size, prefs.getFloat("description_font_size_float", 0f), 0.01f)

        // The same activity stays in use: open() starts the app only when activity is not yet set.
        activity.onBackPressedDispatcher.onBackPressed()
        open(13)
        assertEquals("Ekadasi 13", title)
        assertEquals(size, textSp(), 0.01f)
    }

    /** Job: the Share menu item sends the title and the text. */
    @Test
    fun shareSendsTitleAndText() {
        open(12)
        shadowOf(activity).clickMenuItem(R.id.share)
        // nextStartedActivity takes the next started intent off the shadow's queue.
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("Ekadasi 12", send.getStringExtra(Intent.EXTRA_SUBJECT))
        // The shared text is the title, a blank line, then the body; trim removes the trailing
        // whitespace of the rendered HTML.
        assertEquals("Ekadasi 12\n\nEkadasi 12.", send.getStringExtra(Intent.EXTRA_TEXT)!!.trim())
    }

    /** Job: an id without a description gives the noDescription toast. */
    @Test
    fun missingDescriptionShowsToast() {
        open(3)
        val toast = ShadowToast.getLatestToast()!!
        // Uses the toast's custom view text when it has one, and otherwise the plain toast text,
        // so either kind of toast passes.
        val shown = toast.view?.findViewById<TextView>(R.id.text)?.text ?: ShadowToast.getTextOfLatestToast()
        assertEquals(activity.getString(R.string.noDescription), shown.toString())
    }

    /** Rule: the font size moves by 3 sp per unit of scale and stays within 12..24 sp (steps beyond are dropped). */
    @Test
    fun fontSizeStaysWithinBounds() {
        UserSteps.startApp()
        val model = GlobalContext.get().get<DescriptionViewModel>()
        // From 16 sp, a scale of 1.5 adds (1.5 - 1) * 3 = 1.5, giving 17.5.
        model.changeFontSize(1.5f)
        assertEquals(17.5f, model.fontSize.value)
        // A scale of 4 would add 9, giving 26.5, which is above 24, so the step is dropped and the
        // size stays at 17.5.
        model.changeFontSize(4f)
        assertEquals(17.5f, model.fontSize.value)
        model.changeFontSize(0f)
        assertEquals(14.5f, model.fontSize.value)
        // A further scale of 0 would give 11.5, below 12, so it is dropped; the stored value shows
        // 14.5 was kept.
        model.changeFontSize(0f)
        assertEquals(14.5f, prefs.getFloat("description_font_size_float", 0f))
        model.loadDescription(3)
        assertNull(model.description.value)
    }

    /** Opens description [id] from the calendar through the app's router, as the day page does for a festival. */
    private fun open(id: Int) {
        if (!::activity.isInitialized) activity = UserSteps.startApp()
        GlobalContext.get().get<ScreenNavigator>().pushScreen(ScreenModule.providePositionScreen(id))
        idle()
    }

    /**
     * textSize is in pixels, so dividing by scaledDensity gives sp; for example, 32 px at a
     * scaledDensity of 2 is 16 sp.
     */
    private fun textSp(): Float = text.textSize / text.resources.displayMetrics.scaledDensity

    /** Two fingers spread from [from] to [to] pixels apart over [view]. */
    private fun pinch(view: View, from: Float, to: Float, steps: Int = 10) {
        // Every event shares this single timestamp as both its down time and its event time.
        val time = SystemClock.uptimeMillis()
        fun event(action: Int, span: Float, pointers: Int): MotionEvent {
            val properties = Array(pointers) { i -> MotionEvent.PointerProperties().apply { id = i; toolType = MotionEvent.TOOL_TYPE_FINGER } }
            // Pointers sit on one horizontal line centred at x = 400; with a span of 300, pointer
            // 0 is at 250 and pointer 1 is at 550, so their distance equals the span.
            val coords = Array(pointers) { i -> MotionEvent.PointerCoords().apply { x = 400f + (if (i == 0) -span else span) / 2; y = 300f; pressure = 1f; size = 1f } }
            return MotionEvent.obtain(time, time, action, pointers, properties, coords, 0, 0, 1f, 1f, 0, 0, InputDevice.SOURCE_TOUCHSCREEN, 0)
        }
        // Encodes pointer index 1 into the action bits, so POINTER_DOWN and POINTER_UP refer to
        // the second finger.
        val second = 1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT
        view.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, from, 1))
        view.dispatchTouchEvent(event(MotionEvent.ACTION_POINTER_DOWN or second, from, 2))
        // Spans grow linearly: for 300 to 600 in 10 steps they are 330, 360 and so on up to 600.
        for (i in 1..steps) view.dispatchTouchEvent(event(MotionEvent.ACTION_MOVE, from + (to - from) * i / steps, 2))
        view.dispatchTouchEvent(event(MotionEvent.ACTION_POINTER_UP or second, to, 2))
        // Lifting the second finger and then the first ends the gesture; idle then lets the
        // resulting updates run.
        view.dispatchTouchEvent(event(MotionEvent.ACTION_UP, to, 1))
        idle()
    }
}
