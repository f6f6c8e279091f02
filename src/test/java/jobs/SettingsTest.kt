/*
 * Robolectric tests that drive the settings screen as a user would. Each test starts the main
 * activity through UserSteps, opens settings, finds a preference by key and acts on it with the
 * private click and choose helpers. It then checks the fragment that results, or the stored data,
 * alarms, dialogs or started intents. The About screen is Compose content, so its texts and clicks
 * go through the semantics tree, which is reached by walking the view hierarchy to its
 * ViewRootForTest. tearDown restores Build.MANUFACTURER, which the auto-start tests overwrite, and
 * resets app state through AppTest, so no test leaks into the next.
 */
package jobs

import android.app.AlarmManager
import android.app.TimePickerDialog
import android.content.ComponentName
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.os.Build
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.preference.ListPreference
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import about.AboutFragment
import app.billing.DonationFragment
import app.calendar.CalendarKeys
import app.calendar.data.CalendarQueries
import app.places.PlacesFragment
import app.pager.CalendarFragment
import app.settings.SettingsFragment
import app.ui.resolveThemeAttribute
import kotlinx.coroutines.runBlocking
import nrs.sankarsana.vCal.R
import nrs.sankarsana.vCal.features.main.MainActivity
import nrs.sankarsana.vCal.features.settings.WidgetSettingsFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowTimePickerDialog
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import support.AppTest
import support.UserSteps
import support.UserSteps.current
import support.UserSteps.idle
import support.UserSteps.computed
import support.UserSteps.openSettings
import support.UserSteps.waitFor
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class SettingsTest {

    /**
     * Each test sets this before using click(), because click() reads the visible fragment from
     * it. A test that recreates the activity must reassign it to the new instance.
     */
    private lateinit var activity: MainActivity

    @After
    fun tearDown() {
        // Build.MANUFACTURER is a static field that the auto-start tests overwrite. Without
        // restoring it, later tests in the same JVM would still see that vendor.
        ReflectionHelpers.setStaticField(Build::class.java, "MANUFACTURER", "robolectric")
        AppTest.reset()
    }

    /** Job: the current place entry shows the place and opens the places list. */
    @Test
    fun currentPlaceOpensPlacesList() {
        activity = UserSteps.startApp()
        val place = pref(openSettings(activity), "current_place")
        assertEquals("Mathura", place.title)
        assertTrue(click(place) is PlacesFragment)
    }

    /** Job: a new caturmasya system recomputes the calendar; back on the calendar its month is computed again. */
    @Test
    fun caturmasyaChangeRecomputesCalendar() {
        activity = UserSteps.startApp()
        // Waits for UserSteps.computed(12) before reading the baseline, so the stored festival
        // days exist. Otherwise before could be empty and the next assert would fail.
        waitFor("a year computed") { computed(12) }
        val before = caturmasyaDays()
        assertTrue(before.isNotEmpty())
        // choose() calls the change listener the way the list dialog does, and that is what starts
        // the recompute.
        choose(pref(openSettings(activity), "caturmasya_system") as ListPreference, "ekadasi")
        // Both parts are needed: a finished recompute and a different set of days. Checking only
        // that the list is non-empty would already pass on the old data.
        waitFor("recomputed year") { computed(12) && caturmasyaDays().let { it.isNotEmpty() && it != before } }

        activity.onBackPressedDispatcher.onBackPressed()
        // After going back, the calendar fragment must be shown and computed(0) must hold again.
        waitFor("calendar reloaded") { current(activity) is CalendarFragment && computed(0) }
    }

    /** Job: widget, about and donation (entry and menu item) open their screens. */
    @Test
    fun entriesOpenTheirScreens() {
        activity = UserSteps.startApp()
        // Each key must open its screen. The two back presses, each followed by idle(), unwind
        // before the next round, so every round starts from the same screen.
        for ((key, screen) in listOf("widget" to WidgetSettingsFragment::class, "about" to AboutFragment::class, "donation" to DonationFragment::class)) {
            assertTrue(key, screen.isInstance(openSettings(activity, key)))
            activity.onBackPressedDispatcher.onBackPressed()
            idle()
            activity.onBackPressedDispatcher.onBackPressed()
            idle()
        }
        openSettings(activity)
        // The donation screen can also be reached from the settings menu, and this is checked
        // after the loop.
        shadowOf(activity).clickMenuItem(R.id.donation)
        idle()
        assertTrue(current(activity) is DonationFragment)
    }

    /** Job: the notification time picker stores the time, schedules the daily alarm for it, and the summary shows it. */
    @Test
    fun notificationTimeIsStoredAndScheduled() {
        activity = UserSteps.startApp()
        val settings = openSettings(activity)
        val entry = pref(settings, "notification_time")
        click(entry)
        // Clicking the entry shows a TimePickerDialog, and the shadow returns the most recent one.
        val picker = ShadowTimePickerDialog.getLatestDialog() as TimePickerDialog
        // Setting the time and pressing the positive button is what the user does. idle() then
        // lets the listener store the time and schedule the alarm.
        picker.updateTime(7, 35)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()

        // Only the leading time is checked, so the summary may carry more text after it.
        assertTrue(entry.summary.toString(), entry.summary.toString().startsWith("7:35"))
        // peekNextScheduledAlarm returns the earliest pending alarm, and !! fails the test if
        // nothing was scheduled.
        val alarm = shadowOf(activity.getSystemService(AlarmManager::class.java)).peekNextScheduledAlarm()!!
        val at = Calendar.getInstance().apply { timeInMillis = alarm.triggerAtTime }
        assertEquals(listOf(7, 35), listOf(at.get(Calendar.HOUR_OF_DAY), at.get(Calendar.MINUTE)))
        // The alarm must be the next 7:35: strictly in the future and at most one day (24 *
        // 3600_000 ms) ahead. For example, at 9:00 it falls tomorrow at 7:35, 22 h 35 min away.
        assertTrue(at.timeInMillis > System.currentTimeMillis() && at.timeInMillis - System.currentTimeMillis() <= 24 * 3600_000L)
    }

    /** Job: changing dark mode, language or theme recreates the activity, which applies the new night mode and language. */
    @Test
    @Config(qualifiers = "de")
    fun appearanceChangesRecreateActivity() {
        // The controller's get() returns the current activity instance even after a recreate, so
        // old and new instances can be compared.
        val controller = UserSteps.startController()
        activity = controller.get()
        // The "de" qualifier starts the app in German. A background luminance above 0.8 confirms
        // the day theme before the switch.
        assertEquals("de", activity.resources.configuration.locales[0].language)
        assertTrue(luminance(activity, R.attr.backgroundPrimary) > 0.8)
        choose(pref(openSettings(activity), "dark_mode") as ListPreference, "yes")
        val recreated = controller.get()
        assertNotSame(activity, recreated)
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        // Dark mode shows: a dark page with light text, in Settings too
        assertTrue(luminance(recreated, R.attr.backgroundPrimary) < 0.1 && luminance(recreated, R.attr.textColorPrimary) > 0.8)
        // Looks for the week-start title in the recreated settings screen. single() fails unless
        // that text appears exactly once.
        val titles = ArrayList<View>().also { current(recreated).requireView().findViewsWithText(it, recreated.getString(R.string.pref_week_start), View.FIND_VIEWS_WITH_TEXT) }
        assertTrue(Color.luminance((titles.single() as TextView).currentTextColor) > 0.6)

        activity = recreated
        // After recreation, current(activity) is the new settings fragment, so the preference is
        // found on the new instance.
        choose(pref(current(activity) as PreferenceFragmentCompat, "language") as ListPreference, "en")
        assertNotSame(recreated, controller.get())
        // The chosen "en" overrides the "de" qualifier in the recreated activity's configuration.
        assertEquals("en", controller.get().resources.configuration.locales[0].language)

        activity = controller.get()
        choose(pref(current(activity) as PreferenceFragmentCompat, "theme") as ListPreference, "light")
        assertNotSame(activity, controller.get())
    }

    /** Job (About): icon, name, version and four actions; Share, Rate, E-mail and Privacy policy start their intents. */
    @Test
    fun aboutShowsAppAndStartsActions() {
        activity = UserSteps.startApp()
        val about = openSettings(activity, "about").requireView()
        val texts = texts(about)
        // The texts come from the Compose semantics tree, and the message prints everything found
        // if a label is missing.
        assertTrue(texts.toString(), texts.containsAll(listOf("vCal", "Version 2.2.1 (1367)", "Share", "Rate the app", "Email the developer", "Privacy policy")))

        // Each click is followed by taking the next started intent, so started holds them in the
        // order Share, Rate, E-mail, Privacy policy.
        val started = listOf("Share", "Rate the app", "Email the developer", "Privacy policy").map { clickText(about, it); shadowOf(activity).nextStartedActivity }
        // Share and e-mail arrive wrapped in a chooser. The intent that carries the content is the
        // EXTRA_INTENT inside it.
        val share = started[0].getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_CHOOSER, started[0].action)
        assertEquals("vCal for Android\nhttps://play.google.com/store/apps/details?id=nrs.sankarsana.vCal", share.getStringExtra(Intent.EXTRA_TEXT))
        // Rate opens a market: URI.
        assertEquals("market://details?id=nrs.sankarsana.vCal", started[1].dataString)
        val mail = started[2].getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(listOf(Intent.ACTION_SENDTO, "mailto", "vCal"), listOf(mail.action, mail.data!!.scheme, mail.getStringExtra(Intent.EXTRA_SUBJECT)))
        // The privacy policy opens an https page with ACTION_VIEW.
        assertEquals(listOf(Intent.ACTION_VIEW, "https"), listOf(started[3].action, started[3].data!!.scheme))
    }

    /** Job (Donation): billing cannot connect here, so the screen ends in the error text and nothing is bought. */
    @Test
    fun donationShowsErrorAndBuysNothing() {
        activity = UserSteps.startApp()
        val donation = openSettings(activity, "donation").requireView()
        // The screen has three views: progress, list and error. Waiting for the error and then
        // checking that the other two are gone shows it ended in the error state only.
        waitFor("billing answer") { donation.requireViewById<View>(R.id.error).visibility == View.VISIBLE }
        assertEquals(View.GONE, donation.requireViewById<View>(R.id.progress).visibility)
        assertEquals(View.GONE, donation.requireViewById<View>(R.id.list).visibility)
        assertEquals(activity.getString(R.string.donation_error), donation.requireViewById<TextView>(R.id.error).text.toString())
        // No toast was shown, so no purchase feedback appeared.
        assertTrue(ShadowToast.shownToastCount() == 0)
    }

    /** Job (auto-start): on a device that needs it, Settings offers the entry and the calendar shows the dialog once on first resume. */
    @Test
    fun autoStartDialogWhereDeviceNeedsIt() {
        // Pretends to run on a vendor the app treats as needing an auto-start permission.
        ReflectionHelpers.setStaticField(Build::class.java, "MANUFACTURER", "Xiaomi")
        val component = ComponentName("com.miui.securitycenter", "com.miui.permcenter.autostart.AutoStartManagementActivity")
        // Registers the vendor's auto-start activity with the package manager, so the app finds it
        // installed and its dialog can launch it.
        shadowOf(RuntimeEnvironment.getApplication().packageManager).addOrUpdateActivity(
            ActivityInfo().apply { packageName = component.packageName; name = component.className }
        )
        activity = UserSteps.startApp()
        // The dialog appears on start without any click.
        val first = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(first.isShowing)
        assertEquals(activity.getString(R.string.auto_start_dialog_message), first.requireViewById<TextView>(android.R.id.message).text.toString())
        first.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        // generateSequence drains the started intents until it reaches null. Any one that targets
        // the vendor component passes, so intents started earlier do not matter.
        assertTrue(generateSequence { shadowOf(activity).nextStartedActivity }.any { it.component == component })

        val entry = pref(openSettings(activity), "auto_start_requirement")
        assertTrue(entry.isVisible)
        click(entry)
        val again = ShadowDialog.getLatestDialog() as AlertDialog
        // Settings must show a new dialog rather than the first one again, so identity is compared
        // with !==.
        assertTrue(again !== first && again.isShowing)
        assertEquals(activity.getString(R.string.auto_start_btn_ok), again.getButton(DialogInterface.BUTTON_POSITIVE).text.toString())
        // With the vendor screen present, the Settings dialog offers both the positive and the
        // negative button.
        assertEquals(View.VISIBLE, again.getButton(DialogInterface.BUTTON_NEGATIVE).visibility)
    }

    /** Rule: a vendor that needs auto-start but whose screen is not installed: no dialog on the calendar; the Settings dialog only has OK. */
    @Test
    fun autoStartWithoutVendorScreenOnlyInforms() {
        // Another vendor that needs auto-start, but no auto-start activity is registered for it.
        ReflectionHelpers.setStaticField(Build::class.java, "MANUFACTURER", "Oppo")
        activity = UserSteps.startApp()
        // null means no dialog at all was shown on start.
        assertEquals(null, ShadowDialog.getLatestDialog())
        click(pref(openSettings(activity), "auto_start_requirement"))
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // Only the neutral button stays visible: the dialog informs and cannot launch anything.
        assertEquals(View.VISIBLE, dialog.getButton(DialogInterface.BUTTON_NEUTRAL).visibility)
        assertEquals(View.GONE, dialog.getButton(DialogInterface.BUTTON_POSITIVE).visibility)
    }

    // ---- steps ----

    private fun pref(settings: androidx.fragment.app.Fragment, key: String): Preference =
        (settings as PreferenceFragmentCompat).findPreference(key)!!

    /**
     * Clicks, lets queued work run, and returns whichever fragment is then current in the activity
     * field.
     */
    private fun click(preference: Preference): androidx.fragment.app.Fragment {
        preference.performClick()
        idle()
        return current(activity)
    }

    /** What the list dialog does when the user picks [value]. */
    private fun choose(preference: ListPreference, value: String) {
        // The value is stored only when the listener accepts it, so a rejected choice leaves the
        // old value, as the list dialog does.
        if (preference.callChangeListener(value)) preference.value = value
        idle()
    }

    /**
     * Resolves a theme colour attribute in the given context and returns its relative luminance,
     * from 0 for black to 1 for white.
     */
    private fun luminance(context: android.content.Context, attr: Int) = Color.luminance(context.resolveThemeAttribute(attr))

    /** (date, id) of the caturmasya days stored for the next twelve months. */
    private fun caturmasyaDays(): List<Pair<Int, Int>> {
        // The range runs from next month to thirteen months ahead, that is, twelve months starting
        // with next month.
        val from = Calendar.getInstance().apply { add(Calendar.MONTH, 1) }
        val to = Calendar.getInstance().apply { add(Calendar.MONTH, 13) }
        // Reads the stored festivals in that month range and keeps event ids 197 to 204 as (date,
        // id) pairs. The sort gives a fixed order, so two lists of the same days compare equal
        // whatever order the query returns.
        return runBlocking { GlobalContext.get().get<CalendarQueries>().getFestivalsBetween(CalendarKeys.monthKey(from), CalendarKeys.monthKey(to)) }
            .filter { it.eventId in 197..204 }.map { it.date to it.eventId }.sortedBy { it.first * 1000 + it.second }
    }

    /**
     * Searches the hierarchy depth-first for the first view that is a ViewRootForTest. !! fails if
     * the screen has no Compose content. The unmerged tree keeps each text node separate.
     */
    private fun semanticsRoot(view: View): SemanticsNode {
        fun find(v: View): ViewRootForTest? =
            v as? ViewRootForTest ?: (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        return find(view)!!.semanticsOwner.unmergedRootSemanticsNode
    }

    /**
     * Flattens the tree in pre-order: the node first, then each child's subtree.
     */
    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }

    private fun texts(view: View): List<String> =
        nodes(semanticsRoot(view)).flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } }

    /** Taps the clickable element that shows [text]. */
    private fun clickText(view: View, text: String) {
        // Takes the first clickable node in pre-order whose subtree shows the text. Parents come
        // first, so the outermost clickable container around the text wins. The text sits in child
        // nodes, which is why the subtree is searched.
        val target = nodes(semanticsRoot(view)).first { n ->
            n.config.getOrNull(SemanticsActions.OnClick) != null && nodes(n).any { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == text } == true }
        }
        // Invokes the OnClick action directly, as a tap would.
        target.config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }
}
