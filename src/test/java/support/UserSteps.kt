package support

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.preference.Preference
import app.calendar.CalendarKeys
import app.calendar.data.CalendarDao
import app.settings.SettingsFragment
import kotlinx.coroutines.runBlocking
import nrs.sankarsana.vCal.R
import nrs.sankarsana.vCal.features.main.MainActivity
import org.junit.Assert.fail
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration
import java.util.Calendar

/** What the user does in the job tests: start the app, answer dialogs, open Settings, wait for the screen. */
object UserSteps {

    /** Starts the app with a saved place (the calendar opens) and answers its notification-permission request. */
    fun startApp(): MainActivity = startController().get()

    fun startController(): ActivityController<MainActivity> {
        AppTest.saveCurrentPlace()
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        idle()
        answerPermissions(controller.get(), granted = true)
        return controller
    }

    /** From the calendar's menu, opens Settings; then clicks the preference [key] if given. */
    fun openSettings(activity: MainActivity, key: String? = null): Fragment {
        shadowOf(activity).clickMenuItem(R.id.action_settings)
        idle()
        val settings = current(activity) as SettingsFragment
        if (key == null) return settings
        settings.findPreference<Preference>(key)!!.performClick()
        idle()
        return current(activity)
    }

    fun current(activity: MainActivity): Fragment = activity.supportFragmentManager.findFragmentById(R.id.container)!!

    /**
     * The user answers the pending system permission dialog (granted or denied), or dismisses it ([granted] = null);
     * returns the permissions it asked for.
     */
    fun answerPermissions(activity: Activity, granted: Boolean?): List<String> {
        val request = shadowOf(activity).nextStartedActivityForResult?.intent
            ?.takeIf { it.action == PackageManager.ACTION_REQUEST_PERMISSIONS } ?: return emptyList()
        val names = request.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES)!!
        if (granted == true) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*names)
        val result = granted?.let {
            Intent().putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names).putExtra(
                PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS,
                IntArray(names.size) { if (granted) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED },
            )
        }
        shadowOf(activity).receiveResult(request, if (result == null) Activity.RESULT_CANCELED else Activity.RESULT_OK, result)
        idle()
        return names.toList()
    }

    /** Whether the month [monthsAhead] months from now is computed and stored. */
    fun computed(monthsAhead: Int): Boolean {
        val month = Calendar.getInstance().apply { add(Calendar.MONTH, monthsAhead) }
        return runBlocking { GlobalContext.get().get<CalendarDao>().getDayDateValue(CalendarKeys.monthKey(month)) } != null
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Lets the main looper's clock run on in 100 ms steps until [condition] holds (timed screens, background work). */
    fun idleUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (condition()) return
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(50)
        }
    }

    /** Lets the main thread run until [check] holds (background work runs on real threads). */
    fun waitFor(what: String, timeoutMs: Long = 20_000, check: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            idle()
            if (check()) return
            if (System.currentTimeMillis() > end) fail("timed out waiting for $what")
            Thread.sleep(20)
        }
    }
}
