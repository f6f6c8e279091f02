/*
 * Builds and posts up to two notifications per call from calendar data: one for today's events and
 * one for tomorrow's fast. scheduleNotifications reads both days on a background coroutine, checks
 * today against the stored notification mode and tomorrow against the fast-notify setting, then
 * passes each day to a show method. Each show method fills a new NotificationBuilder with event
 * names, icons and an activity Intent, then posts it. Settings and helpers are resolved from Koin
 * when the object is constructed.
 */
package app.alarm

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LightingColorFilter
import android.graphics.Paint
import app.calendar.CalendarDayMapper
import app.calendar.CalendarUtils
import app.ui.settings.AppPreferences
import app.ui.resolveThemeAttribute
import calendar.CalendarDay
import calendar.EventRecord
import calendar.EventType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import nrs.sankarsana.vCal.R
import nrs.sankarsana.vCal.features.main.MainActivity
import nrs.sankarsana.vCal.features.notify.FastNotificationDialog
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import java.util.Calendar

class DailyNotifier(private val context: Context) : KoinComponent {

    /**
     * Resolved once from Koin at construction, so Koin must already hold these types when a
     * DailyNotifier is created.
     */
    private val appSettings: AppPreferences = get()
    private val calendarDayMapper: CalendarDayMapper = get()
    private val calendarUtils: CalendarUtils = get()

    private fun showTodayNotification(day: CalendarDay) {
        val builder = NotificationBuilder(context).apply {
            val events = day.events
            // The first event's name goes into the today_title format string. The second event's
            // name, if any, becomes the body text.
            setTitle(context.getString(R.string.today_title, getEventName(events.first())))
            setText(getSecondEventTitle(events))
            setIcon(getNotificationIcon(day))
            setLargeIcon(createIconBitmap(day))
            setContentIntent(Intent(context.applicationContext, MainActivity::class.java))
            // getContentIntent returns the same Intent object that was just set, so this extra is
            // in place when show later wraps that Intent. It has to come after setContentIntent.
            getContentIntent()?.putExtra(KEY_NOTIFY, true)
            // Lights are turned on only for festival or Ekadasi days. Otherwise the builder keeps
            // its default of off.
            setLightsEnabled(day.isFestivalOrEkadasi)
            setLightColor(Color.CYAN)
        }
        builder.show()
    }

    private fun showTomorrowNotification(day: CalendarDay) {
        val builder = NotificationBuilder(context).apply {
            val events = day.events
            setTitle(context.getString(R.string.tomorrow_title, getEventName(events[0])))
            setText(getSecondEventTitle(events))
            setIcon(getNotificationIcon(day))
            setLargeIcon(createIconBitmap(day))
            setContentIntent(Intent(context.applicationContext, FastNotificationDialog::class.java))
            // Tapping opens the fast dialog for tomorrow's date, given as epoch milliseconds
            // parsed from the day's date.
            getContentIntent()?.putExtra(KEY_NOTIFY_DATE, calendarUtils.parseDate(day.date).timeInMillis)
        }
        builder.show()
    }

    /**
     * Returns a lotus bitmap tinted with the theme color for the day's event type.
     */
    private fun createIconBitmap(day: CalendarDay): Bitmap {
        val bitmap = BitmapFactory.decodeResource(context.resources, R.drawable.ic_lotus_fill)
            .copy(Bitmap.Config.ARGB_8888, true)
        // Only Ekadasi and Festival get their own colors. EkadasiFestival and every other type
        // fall to the general event background.
        val contentAttr = when (day.eventType) {
            EventType.Ekadasi -> R.attr.ekadasiBackground
            EventType.Festival -> R.attr.festivalBackground
            else -> R.attr.eventBackground
        }
        val tint = context.resolveThemeAttribute(contentAttr)
        // The filter multiplies each pixel's red, green and blue by the matching channels of the
        // tint.
        val colorFilter = LightingColorFilter(tint, 1)
        val paint = Paint().apply { this.colorFilter = colorFilter }
        // Draws the bitmap onto itself through the filter, which tints it in place.
        Canvas(bitmap).drawBitmap(bitmap, 0f, 0f, paint)
        return bitmap
    }

    private fun getSecondEventTitle(events: List<EventRecord>): String {
        // A day with a single event gets empty body text.
        return if (events.size > 1) getEventName(events[1]) else ""
    }

    private fun getNotificationIcon(day: CalendarDay): Int {
        return if (day.isFestivalOrEkadasi) R.drawable.ic_lotus_fill_notify else R.drawable.ic_lotus_contour_notify
    }

    private fun getEventName(event: EventRecord): String {
        return context.getString(event.titleRes)
    }

    private fun matchesNotificationMode(day: CalendarDay): Boolean {
        // If no mode is stored, the empty default matches no constant and falls to the else
        // branch.
        val notificationMode = appSettings.getString(KEY_NOTIFICATION_MODE, "")
        return when (notificationMode) {
            NOTIFICATION_MODE_OFF -> false
            NOTIFICATION_MODE_FASTS_AND_EKADASI -> day.isFestivalOrEkadasi
            // For example, in "ekadasi" mode an EkadasiFestival day passes but a plain Festival
            // day does not.
            NOTIFICATION_MODE_EKADASI_ONLY -> day.eventType == EventType.Ekadasi || day.eventType == EventType.EkadasiFestival
            else -> day.events.isNotEmpty()
        }
    }

    private fun isFastNotifyEnabled(day: CalendarDay): Boolean {
        // Tomorrow's notice is on by default when the preference is unset.
        return day.isFestivalOrEkadasi && appSettings.getBoolean(KEY_FAST_NOTIFY, true)
    }

    /**
     * Starts a new coroutine scope that is not stored anywhere, so the caller can neither wait for
     * nor cancel the work.
     */
    fun scheduleNotifications() {
        CoroutineScope(Dispatchers.Default).launch {
            val calendar = Calendar.getInstance()
            val today = calendarDayMapper.getDay(calendar)
            // The same Calendar is moved forward, so today must be read first. Calendar.add
            // normalizes the date, so December 31 becomes January 1 of the next year.
            calendar.add(Calendar.DAY_OF_MONTH, 1)
            val tomorrow = calendarDayMapper.getDay(calendar)
            if (today != null && matchesNotificationMode(today)) showTodayNotification(today)
            // Both notifications can be posted in one run. Each gets its own id from
            // NotificationBuilder.
            if (tomorrow != null && isFastNotifyEnabled(tomorrow)) showTomorrowNotification(tomorrow)
        }
    }

    /**
     * Preference keys, Intent extra names, and the stored values the notification mode is compared
     * against.
     */
    private companion object {
        const val KEY_NOTIFY = "notify"
        const val KEY_NOTIFY_DATE = "notifyDate"
        const val KEY_NOTIFICATION_MODE = "notification_mode"
        const val KEY_FAST_NOTIFY = "notify_fast"
        const val NOTIFICATION_MODE_OFF = "nothing"
        const val NOTIFICATION_MODE_FASTS_AND_EKADASI = "fasts_and_ekadasi"
        const val NOTIFICATION_MODE_EKADASI_ONLY = "ekadasi"
    }
}
