/*
 * Collects notification fields through setters and posts them with a single show call on the
 * channel that createChannel registers. Callers use one builder per notification and may change
 * the Intent from getContentIntent before show, because show wraps that same Intent only at that
 * point. Each show takes a new id from a counter shared by all instances, posts the notification,
 * then logs its title and text as an analytics event.
 */
package app.alarm

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Build
import analytics.EventTracker
import androidx.core.app.NotificationCompat
import nrs.sankarsana.vCal.R
import java.util.concurrent.atomic.AtomicInteger

class NotificationBuilder(private val context: Context) {
    private var largeIcon: Bitmap? = null

    private var contentIntent: Intent? = null

    private var lightColor = Color.CYAN

    private var isLightsEnabled: Boolean = false

    private var title: String = ""

    private var text: String = ""

    /**
     * The contour icon is used unless setIcon replaces it.
     */
    private var icon: Int = R.drawable.ic_lotus_contour_notify

    /**
     * No setter changes this, so every notification from this builder is dismissed when tapped.
     */
    private var autoCancel: Boolean = true

    private val notificationManager: NotificationManager =
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    fun setTitle(title: String) {
        this.title = title
    }

    fun setText(text: String) {
        this.text = text
    }

    fun setIcon(iconId: Int) {
        this.icon = iconId
    }

    fun setLightsEnabled(isLightsEnabled: Boolean) {
        this.isLightsEnabled = isLightsEnabled
    }

    fun setLightColor(lightColor: Int) {
        this.lightColor = lightColor
    }

    fun getContentIntent(): Intent? = contentIntent

    fun setContentIntent(contentIntent: Intent?) {
        this.contentIntent = contentIntent
    }

    fun setLargeIcon(largeIcon: Bitmap?) {
        this.largeIcon = largeIcon
    }

    fun show() {
        val builder = NotificationCompat.Builder(context, CHANNEL_ID)
            .setContentTitle(title)
            .setContentText(text)
            .setSmallIcon(icon)
            .setLargeIcon(largeIcon)
            .setAutoCancel(autoCancel)
        // Lights blink on for 1000 ms and off for 2000 ms.
        if (isLightsEnabled) builder.setLights(lightColor, 1000, 2000)
        // Each show gets a new id from the clock, so it adds a notification rather than replacing
        // one. A second show in the same millisecond takes the next id.
        val id = lastId.updateAndGet { maxOf(it + 1, System.currentTimeMillis().toInt()) }
        // Without a content Intent, the notification has no tap action.
        contentIntent?.let { intent ->
            val pendingIntent = PendingIntent.getActivity(
                context,
                // The id as request code gives each notification its own PendingIntent and extras (e.g. notifyDate).
                id,
                intent,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )
            // FLAG_UPDATE_CURRENT replaces the extras of any existing PendingIntent with the same
            // request code. FLAG_IMMUTABLE stops receivers from changing it.
            builder.setContentIntent(pendingIntent)
        }

        val notification = builder.build().apply {
            // FLAG_SHOW_LIGHTS is added to the built notification only when lights are enabled.
            if (isLightsEnabled) this.flags = this.flags or Notification.FLAG_SHOW_LIGHTS
        }
        // The notification is posted first and the analytics event is logged afterward.
        notificationManager.notify(id, notification)
        trackNotificationShown()
    }

    private fun trackNotificationShown() {
        EventTracker.logEventWithParams(
            EVENT_NOTIFICATION_SHOW,
            mapOf(
                PARAM_NOTIFICATION_TITLE to title,
                PARAM_NOTIFICATION_TEXT to text
            )
        )
    }

    companion object {
        /**
         * Shared by all builders and updated atomically, so ids stay distinct across instances and
         * threads. For example, if the last id is 500 and the clock truncates to 500, the next id
         * is 501.
         */
        private val lastId = AtomicInteger(Int.MIN_VALUE)
        /**
         * show posts to this channel, so createChannel must run before notifications can appear on
         * API 26 and later.
         */
        private const val CHANNEL_ID = "my_channel_01"
        private const val EVENT_NOTIFICATION_SHOW = "notification_show"
        private const val PARAM_NOTIFICATION_TITLE = "title"
        private const val PARAM_NOTIFICATION_TEXT = "text"

        /**
         * Needs to be called once before any show on API 26 and later.
         */
        fun createChannel(context: Context) {
            // Notification channels exist only on API 26+
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val notificationManager =
                    context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

                val name = context.getString(R.string.app_name)
                // High importance lets notifications on this channel make a sound and appear as
                // heads-up. If the channel already exists, the system keeps its importance.
                val importance = NotificationManager.IMPORTANCE_HIGH
                val channel = NotificationChannel(CHANNEL_ID, name, importance)

                // Register the channel with the system
                notificationManager.createNotificationChannel(channel)
            }
        }
    }
}
