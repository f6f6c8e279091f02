/*
 * Tests the daily notification chain from stored days to posted notifications. storeDays writes
 * days through the app's XML parser and DAO. NotificationTime, preferences or a boot broadcast set
 * the alarm, and firing it through the AlarmManager shadow makes the app post notifications.
 * awaitNotification then polls for those notifications by title. The getters at the top fetch the
 * application, system services and Koin objects again on each use, so they always see the running
 * test's instances. Expected dates and alarm times come from Calendar.getInstance, so they follow
 * the machine's clock and zone.
 */
package jobs

import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.preference.ListPreference
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.SwitchPreferenceCompat
import app.alarm.DailyNotifier
import app.alarm.NotificationBuilder
import app.calendar.CalendarDataRepository
import app.calendar.data.CalendarDao
import app.festivals.CalendarXmlParser
import app.notification.NotificationTime
import app.ui.settings.AppPreferences
import kotlinx.coroutines.runBlocking
import nrs.sankarsana.vCal.R
import nrs.sankarsana.vCal.features.main.MainActivity
import nrs.sankarsana.vCal.features.notify.FastNotificationDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import support.AppTest
import support.UserSteps
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.CopyOnWriteArrayList

@RunWith(RobolectricTestRunner::class)
class NotificationsTest {

    /**
     * A getter rather than a stored value, so each access returns the application of the test that
     * is running.
     */
    private val context: Context get() = RuntimeEnvironment.getApplication()
    private val alarms get() = shadowOf(context.getSystemService(AlarmManager::class.java))
    private val notifications get() = shadowOf(context.getSystemService(NotificationManager::class.java))
    /**
     * Taken from Koin's global context, which must already be started when a test first reads it.
     */
    private val prefs get() = GlobalContext.get().get<AppPreferences>()

    @After
    fun tearDown() = AppTest.reset()

    /** Stores today and the following days, one per given body, as the engine describes them, through the app's parser and DAO. */
    private fun storeDays(vararg bodies: String) = runBlocking {
        val koin = GlobalContext.get()
        koin.get<CalendarDao>().deleteAll()
        val day = Calendar.getInstance()
        bodies.forEach { body ->
            val date = SimpleDateFormat("d MMM yyyy", Locale.ENGLISH).format(day.time)
            val xml = """<calendar><day date="$date"><masa id="10" year="537"/><arunodaya time="5:00"/><sunrise time="6:30"/>
                <noon time="12:30"/><sunset time="18:30"/><moon rise="9:00" set="21:00"/><paksa id="1"/><tithiSunrise id="11"/>$body</day></calendar>"""
            // Inside runBlocking each parse-and-save finishes before the next day is written, and
            // before storeDays returns.
            koin.get<CalendarDao>().saveParseResult(koin.get<CalendarXmlParser>().parseXml(xml))
            day.add(Calendar.DAY_OF_MONTH, 1)
        }
    }

    /**
     * This is the current moment one day ahead, in epoch millis; callers compare only its
     * yyyy-MM-dd form.
     */
    private fun tomorrow() = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, 1) }.timeInMillis

    /** Clock time [hours] from now, on the minute: (hour, minute, when the next alarm at that time is due). */
    private fun timeFromNow(hours: Int): Triple<Int, Int, Long> {
        // Seconds and milliseconds are cleared because the notification time is set by hour and
        // minute only.
        val time = Calendar.getInstance().apply { add(Calendar.HOUR_OF_DAY, hours); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0) }
        // A negative offset puts the time behind now, so the next alarm is a day later. At 01:00
        // with hours = -2, time is 23:00 of the previous day and due becomes 23:00 today, which is
        // still the next occurrence.
        val due = time.timeInMillis + if (hours < 0) 24 * 3600_000L else 0
        // Only hour and minute go to the caller for setting the time; due carries the full
        // expected trigger instant.
        return Triple(time.get(Calendar.HOUR_OF_DAY), time.get(Calendar.MINUTE), due)
    }

    /**
     * Returns null for a notification posted without a title.
     */
    private fun Notification.title() = extras.getString(Notification.EXTRA_TITLE)

    /** Waits until the notification with this title is posted (the notifier works off the main thread). */
    private fun awaitNotification(title: String): Notification {
        // Allows 20 s of real time. Each pass drains the main looper, checks the posted list, then
        // sleeps 50 ms so the background work can post.
        val deadline = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            // Returns the first match by title; other notifications may be posted alongside it.
            notifications.allNotifications.firstOrNull { it.title() == title }?.let { return it }
            Thread.sleep(50)
        }
        // The message lists every title seen, so a failure shows what was posted instead.
        throw AssertionError("no notification '$title' in ${notifications.allNotifications.map { it.title() }}")
    }

    /** Job: the alarm fires; the receiver records the time, schedules the next alarm and posts today's and tomorrow's fast notifications. */
    @Test
    fun alarmFiresAndPostsTodayAndTomorrowFast() {
        // Today is fast type 2 with festival 43, tomorrow is fast type 3 with festival 12, and the
        // day after holds a parana window.
        storeDays("""<fast type="2"/><festival id="43"/>""", """<fast type="3"/><festival id="12"/>""", """<parana value="6:40-9:51"/>""")
        // Two hours in the past, so the expected alarm lies tomorrow.
        val (hour, minute, due) = timeFromNow(-2)
        GlobalContext.get().get<NotificationTime>().setNotificationTime(hour, minute)
        // setNotificationTime must have scheduled the alarm itself; otherwise peek returns null
        // and !! fails.
        val alarm = alarms.peekNextScheduledAlarm()!!
        assertEquals(due, alarm.triggerAtTime)

        val fired = System.currentTimeMillis()
        // fireAlarm sends the alarm's PendingIntent; the idle that follows runs the receiver on
        // the main looper.
        alarms.fireAlarm(alarm)
        shadowOf(Looper.getMainLooper()).idle()
        // The stored receipt time must be no earlier than the moment the alarm fired.
        assertTrue(prefs.getLong("received_alarm_time", -1) >= fired)
        // After firing, the next alarm is still the set time tomorrow, so the rescheduled trigger
        // equals the same due.
        assertEquals(due, alarms.peekNextScheduledAlarm()!!.triggerAtTime)

        val today = awaitNotification("Today: Festival 43")
        val tomorrow = awaitNotification("Tomorrow: Ekadasi 12")
        assertEquals("my_channel_01", today.channelId)
        // The shadow exposes the Intent that the contentIntent PendingIntent wraps.
        val todayIntent = shadowOf(today.contentIntent).savedIntent
        assertEquals(MainActivity::class.java.name, todayIntent.component!!.className)
        assertTrue(todayIntent.getBooleanExtra("notify", false))
        val tomorrowIntent = shadowOf(tomorrow.contentIntent).savedIntent
        assertEquals(FastNotificationDialog::class.java.name, tomorrowIntent.component!!.className)
        val day = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
        // Only the day part is compared, since the time of day in notifyDate is not checked.
        assertEquals(day.format(tomorrow()), day.format(tomorrowIntent.getLongExtra("notifyDate", -1)))
        // the next day's reminder, posted while this one still shows, leaves this one its date
        NotificationBuilder(context).apply { setContentIntent(Intent(context, FastNotificationDialog::class.java).putExtra("notifyDate", 0L)) }.show()
        // This passes only if the second reminder, posted with notifyDate 0, left the first
        // notification's intent carrying tomorrow's date.
        assertEquals(day.format(tomorrow()), day.format(shadowOf(tomorrow.contentIntent).savedIntent.getLongExtra("notifyDate", -1)))
    }

    /** Job: Settings sets the notification mode and the fast reminder that the daily alarm follows. */
    @Test
    fun settingsChooseNotificationModeAndFastReminder() {
        val activity = UserSteps.startApp()
        // Settings is opened only after UserSteps.computed(12) holds.
        UserSteps.waitFor("the year computed") { UserSteps.computed(12) }
        val settings = UserSteps.openSettings(activity) as PreferenceFragmentCompat
        val mode = settings.findPreference<ListPreference>("notification_mode")!!
        // Before any choice, the mode summary is the default mode.
        assertEquals("Every day with events", mode.summary)
        mode.performClick()
        UserSteps.idle()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // Clicks the list entry at index 2, which the next assertion shows is "Ekadasi only".
        dialog.listView.performItemClick(dialog.listView.getChildAt(2), 2, 2)
        UserSteps.idle()
        assertEquals("Ekadasi only", mode.summary)

        // "Ekadasi only": a festival day posts no "today" notification
        storeDays("""<fast type="2"/><festival id="43"/>""", """<fast type="3"/><festival id="13"/>""")
        // This fires whatever alarm is next in the queue; one must already be scheduled by this
        // point or !! fails.
        alarms.fireAlarm(alarms.peekNextScheduledAlarm()!!)
        awaitNotification("Tomorrow: Ekadasi 13")
        // Today's festival 43 falls on a fast-type-2 day, which "Ekadasi only" leaves out.
        assertTrue(notifications.allNotifications.none { it.title()!!.startsWith("Today:") })

        // the fast reminder off: no "tomorrow" notification
        settings.findPreference<SwitchPreferenceCompat>("notify_fast")!!.performClick()
        // storeDays clears and rewrites the days, so today is now Ekadasi 12 and tomorrow Ekadasi
        // 13.
        storeDays("""<fast type="3"/><festival id="12"/>""", """<fast type="3"/><festival id="13"/>""")
        // Clearing the notifications from the previous firing lets the none check see only this
        // firing's notifications.
        context.getSystemService(NotificationManager::class.java)!!.cancelAll()
        alarms.fireAlarm(alarms.peekNextScheduledAlarm()!!)
        awaitNotification("Today: Ekadasi 12")
        // An absence cannot be polled for, so a second of real time gives a tomorrow notification
        // the chance to appear if it were going to.
        Thread.sleep(1000)
        assertTrue(notifications.allNotifications.none { it.title()!!.startsWith("Tomorrow:") })
    }

    /** Job: after a reboot the alarm is scheduled again at the set time. */
    @Test
    fun bootSchedulesAlarm() {
        val (hour, minute, due) = timeFromNow(2)
        // Writing the preference directly schedules nothing, which the next assertion confirms, so
        // a later alarm must come from the boot receiver. The value is written unpadded, as
        // hour:minute.
        prefs.putString("notification_time", "$hour:$minute")
        assertEquals(null, alarms.peekNextScheduledAlarm())

        // Robolectric delivers the broadcast to the app's receivers once the main looper runs.
        context.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(due, alarms.peekNextScheduledAlarm()!!.triggerAtTime)
    }

    /** Job: the fast dialog shows tomorrow's Ekadasi and festival titles and the break-fast window, and closes. */
    @Test
    fun fastDialogShowsTitlesAndBreakFast() {
        // Today has only the base data, tomorrow is an Ekadasi with two festivals, and the day
        // after holds the parana window that the dialog shows as the break-fast time.
        storeDays("", """<fast type="3"/><festival id="12"/><festival id="43"/>""", """<parana value="6:40-9:51"/>""")
        val intent = Intent(context, FastNotificationDialog::class.java).putExtra("notifyDate", tomorrow())
        val activity = Robolectric.buildActivity(FastNotificationDialog::class.java, intent).setup().get()
        val title = activity.findViewById<TextView>(R.id.fastTitle)!!
        val deadline = System.currentTimeMillis() + 20_000
        // The title is filled asynchronously, so the loop advances the looper until the title has
        // text or 20 s pass.
        while (title.text.isEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(50)
        }
        // Titles are joined by a newline in the order the festivals were stored.
        assertEquals("Ekadasi 12\nFestival 43", title.text.toString())
        val breakFast = activity.findViewById<TextView>(R.id.breakFastText)!!.text.toString()
        assertTrue(breakFast, breakFast.contains("6:40") && breakFast.contains("9:51"))

        activity.findViewById<TextView>(R.id.btnClose)!!.performClick()
        // isFinishing is true once the activity's finish has been called.
        assertTrue(activity.isFinishing)
    }

    /** Job: the app's first start schedules the daily alarm at the default time. */
    @Test
    fun firstStartSchedulesAlarm() {
        Robolectric.buildActivity(MainActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idle()
        // The trigger instant is read back into a local Calendar to get its hour and minute.
        val alarm = Calendar.getInstance().apply { timeInMillis = alarms.peekNextScheduledAlarm()!!.triggerAtTime }
        // The default time checked here is 4:58.
        assertEquals(listOf(4, 58), listOf(alarm.get(Calendar.HOUR_OF_DAY), alarm.get(Calendar.MINUTE)))
        // The alarm falls within the next 24 hours: today if 4:58 is still ahead, otherwise
        // tomorrow.
        assertTrue(alarm.timeInMillis - System.currentTimeMillis() in 0..24 * 3600_000L)
        assertEquals(1367, prefs.getInt("version_code", 0))
        // no alarm was missed, so no missed-alarm report
        assertTrue(ShadowLog.getLogs().none { it.msg.contains("sys_alarm_notification_failure") })
    }

    /** Job: an update from an earlier version schedules the alarm, takes the bundled timezones and recomputes the calendar. */
    @Test
    fun updateSchedulesAndRecomputes() = runBlocking {
        // A saved place gives the update something to recompute.
        AppTest.saveCurrentPlace()
        val koin = GlobalContext.get()
        // Computes one month so that its first day is stored before the update runs.
        koin.get<CalendarDataRepository>().getMonthEntries(Calendar.getInstance().apply { clear(); set(2024, Calendar.MARCH, 1) })
        // An older stored version code makes the start take the update path.
        prefs.putInt("version_code", 1300)

        Robolectric.buildActivity(MainActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idle()
        val deadline = System.currentTimeMillis() + 20_000
        // Polls until that stored day is gone, which shows the update cleared the computed
        // calendar.
        while (koin.get<CalendarDao>().getDayDateValue(20240301) != null && System.currentTimeMillis() < deadline) Thread.sleep(100)
        assertEquals(null, koin.get<CalendarDao>().getDayDateValue(20240301))
        assertEquals(1367, prefs.getInt("version_code", 0))
        assertEquals(9, prefs.getInt("time_zones_version", 0))
        assertTrue(alarms.peekNextScheduledAlarm() != null)
    }

    /** Error path of the update job: an update before any place was chosen recomputes nothing and does not crash the app. */
    @Test
    fun updateWithoutPlaceDoesNotCrash() {
        // A CopyOnWriteArrayList is used because the handler may add from background threads while
        // the test thread reads the list.
        val crashes = CopyOnWriteArrayList<Throwable>()
        val handler = Thread.getDefaultUncaughtExceptionHandler()
        // Collects uncaught exceptions from any thread, including background update work, instead
        // of letting them end the run.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> crashes.add(e) }
        try {
            prefs.putInt("version_code", 1300)
            Robolectric.buildActivity(MainActivity::class.java).setup()
            shadowOf(Looper.getMainLooper()).idle()
            // Two seconds of real time let background update work fail, if it is going to, before
            // the list is checked.
            Thread.sleep(2000)
            assertEquals(emptyList<Throwable>(), crashes)
            assertTrue(alarms.peekNextScheduledAlarm() != null)
        } finally {
            // Restoring the previous handler keeps the collector from affecting later tests.
            Thread.setDefaultUncaughtExceptionHandler(handler)
        }
    }

    /** Rule: the next alarm is today when the time is ahead, tomorrow when it has passed; exact, or inexact without the permission. */
    @Test
    fun nextAlarmTime() {
        val notificationTime = GlobalContext.get().get<NotificationTime>()
        // The cases are: two hours ahead and exact, two hours past and exact, and two hours ahead
        // without the exact-alarm permission.
        for ((hours, exact) in listOf(2 to true, -2 to true, 2 to false)) {
            // This sets what canScheduleExactAlarms reports to the app for the next scheduling.
            ShadowAlarmManager.setCanScheduleExactAlarms(exact)
            val (hour, minute, due) = timeFromNow(hours)
            notificationTime.setNotificationTime(hour, minute)
            val alarm = alarms.peekNextScheduledAlarm()!!
            assertEquals(due, alarm.triggerAtTime)
            // An exact alarm is shown by a window length equal to WINDOW_EXACT.
            assertEquals(exact, alarm.windowLengthMs == ShadowAlarmManager.WINDOW_EXACT)
        }
    }

    /** Rule: today's notification follows the notification mode; tomorrow's fast is always posted, after it. */
    @Test
    fun notificationModeFilter() {
        val event = """<festival id="60"/>"""
        val festival = """<fast type="2"/><festival id="43"/>"""
        val ekadasiFestival = """<fast type="3"/><festival id="12"/><festival id="43"/>"""
        // Each case gives the mode, today's body and whether a "Today:" notification is expected;
        // the empty mode is expected to post an event day.
        val cases = listOf(
            Triple("", event, true),
            Triple("fasts_and_ekadasi", event, false),
            Triple("fasts_and_ekadasi", festival, true),
            Triple("ekadasi", festival, false),
            Triple("ekadasi", ekadasiFestival, true),
            Triple("nothing", ekadasiFestival, false),
        )
        for ((mode, today, shown) in cases) {
            // Tomorrow is always Ekadasi 13, so every case waits on that same notification.
            storeDays(today, """<fast type="3"/><festival id="13"/>""")
            prefs.putString("notification_mode", mode)
            context.getSystemService(NotificationManager::class.java)!!.cancelAll()
            // Calls the notifier directly, skipping the alarm.
            DailyNotifier(context).scheduleNotifications()
            // Today's notification is posted before tomorrow's, so once tomorrow's is seen
            // today's, if any, is already in the list.
            awaitNotification("Tomorrow: Ekadasi 13")
            // The message names the mode and body of a failing case.
            assertEquals("$mode / $today", shown, notifications.allNotifications.any { it.title()!!.startsWith("Today:") })
        }
    }
}
