/*
 * Keeps home-screen list widgets current. Each update broadcast loads day data through the
 * injected WidgetDaysLoader on an IO coroutine. It then styles and binds the layout for every
 * widget id before pushing it to AppWidgetManager. Enabling the first widget schedules a daily
 * alarm at the next local midnight that sends the same update broadcast, and disabling the last
 * widget cancels that alarm. The alarm and sendUpdateBroadcast both get their intent from
 * buildUpdateIntent, which is why the cancel in onDisabled can match the scheduled alarm.
 */
package nrs.sankarsana.vCal.features.widget

import android.app.AlarmManager
import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.RemoteViews
import app.ui.PendingIntentFlags
import app.ui.toSpanned
import app.widget.WidgetDaysLoader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.logging.Logger
import nrs.sankarsana.vCal.R
import nrs.sankarsana.vCal.features.main.MainActivity
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class WidgetProvider : AppWidgetProvider(), KoinComponent {
    // Looked up on first use: Robolectric builds the manifest's receivers before Koin starts.
    private val settings: WidgetDaysLoader by inject()

    override fun onEnabled(context: Context) {
        scheduleDailyUpdate(context)
    }

    override fun onDisabled(context: Context) {
        val intent = createUpdatePendingIntent(context)
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        alarmManager.cancel(intent)
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        // super dispatches the broadcast to onUpdate, onEnabled or onDisabled, so the log line
        // runs after that handler has started.
        super.onReceive(context, intent)
        Logger.d("onReceive ${intent?.action}")
    }

    override fun onUpdate(context: Context, manager: AppWidgetManager, ids: IntArray) {
        // A single RemoteViews is built once and shared by every widget id in the loop below.
        val views = RemoteViews(context.packageName, R.layout.widget_list)
        // Work runs off the main thread, so onUpdate returns before any widget is updated. The
        // pending result keeps the broadcast alive until the work ends (null outside onReceive).
        val pendingResult = goAsync()
        CoroutineScope(Dispatchers.IO).launch {
            // Runs before the loop, so every settings getter used by the apply and bind methods is
            // called after loading.
            settings.loadDays()
            for (appWidgetId in ids) {
                with(views) {
                    applyBackgroundAlpha(this)
                    applyHeaderVisibility(this)
                    bindSettingsButton(this, context)
                    bindEventList(this, context, appWidgetId)
                }
                manager.updateAppWidget(appWidgetId, views)
                // Tells the list's adapter service to reload its items, because updateAppWidget
                // alone does not refresh collection data that is already bound.
                manager.notifyAppWidgetViewDataChanged(appWidgetId, R.id.widget_list_events)
            }
            Logger.d("onUpdate (all widget updated)")
        }.invokeOnCompletion { pendingResult?.finish() }
    }

    private fun applyHeaderVisibility(views: RemoteViews) {
        val isEnabled = settings.isHeaderEnabled()
        val headerVisibility = if (isEnabled) View.VISIBLE else View.GONE
        // The bottom corners show together with the header. With the header off, list_corners_all
        // shows instead, so exactly one corner image is visible.
        val cornersAllVisibility = if (!isEnabled) View.VISIBLE else View.GONE
        views.setViewVisibility(R.id.widget_header_layout, headerVisibility)
        views.setViewVisibility(R.id.list_corners_bottom, headerVisibility)
        views.setViewVisibility(R.id.list_corners_all, cornersAllVisibility)
        if (isEnabled) {
            val dateString = SimpleDateFormat("d MMMM, EEEE", Locale.getDefault()).format(System.currentTimeMillis())
            // The place name is wrapped in bold tags, and toSpanned turns the string into styled
            // text for the TextView.
            val headerText = "<b>${settings.getPlaceName()}</b>, $dateString"
            views.setTextViewText(R.id.header_text, headerText.toSpanned())
            views.setFloat(R.id.header_text, "setTextSize", settings.getFontSize())
        }
    }

    private fun bindSettingsButton(views: RemoteViews, context: Context) {
        // Request code 0 and an identical intent give every widget the same PendingIntent.
        val intent = PendingIntent.getActivity(context, 0, Intent(context, WidgetSettingsActivity::class.java), PendingIntentFlags.INSTANCE.immutableFlag)
        views.setOnClickPendingIntent(R.id.widget_settings, intent)
    }

    private fun bindEventList(views: RemoteViews, context: Context, appWidgetId: Int) {
        val intentEvents = Intent(context, WidgetListService::class.java)
        intentEvents.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
        // Setting the intent's own URI as data makes the intents of different widget ids differ
        // under intent matching, which ignores extras. Otherwise all widgets would share one
        // adapter.
        intentEvents.data = Uri.parse(intentEvents.toUri(Intent.URI_INTENT_SCHEME))
        views.setRemoteAdapter(R.id.widget_list_events, intentEvents)

        val clickIntent = Intent(context, MainActivity::class.java)
        clickIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
        clickIntent.data = Uri.parse(clickIntent.toUri(Intent.URI_INTENT_SCHEME))
        // Clicks on list items merge each item's fill-in intent into this template before
        // MainActivity is started.
        views.setPendingIntentTemplate(R.id.widget_list_events, PendingIntent.getActivity(context, 0, clickIntent, PendingIntentFlags.INSTANCE.versionedFlag))
    }

    private fun applyBackgroundAlpha(views: RemoteViews) {
        views.setImageAlpha(R.id.widget_header_background, settings.getTransparency())
        views.setImageAlpha(R.id.list_corners_bottom, settings.getTransparency())
        views.setImageAlpha(R.id.list_corners_all, settings.getTransparency())
    }

    // Calls setImageAlpha on the target view by name
    private fun RemoteViews.setImageAlpha(viewId: Int, alpha: Int) {
        // setInt reflectively calls the named method, so each id passed here must refer to a view
        // that has setImageAlpha(int).
        setInt(viewId, "setImageAlpha", alpha)
    }

    companion object {
        fun sendUpdateBroadcast(context: Context) {
            context.sendBroadcast(buildUpdateIntent(context))
        }

        // retrieve all widget ids manually
        private fun buildUpdateIntent(context: Context): Intent {
            val mgr = AppWidgetManager.getInstance(context)
            val cn = ComponentName(context, WidgetProvider::class.java)
            // This is an empty array when no widget of this provider is placed.
            val appWidgetIds = mgr.getAppWidgetIds(cn)

            val intentUpdate = Intent(context, WidgetProvider::class.java)
            intentUpdate.action = AppWidgetManager.ACTION_APPWIDGET_UPDATE
            intentUpdate.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, appWidgetIds)

            return intentUpdate
        }
    }

    private fun scheduleDailyUpdate(context: Context) {
        // The time is cleared to 00:00:00.000 of today and then one day is added. A call at 15:30
        // therefore yields 00:00 of the next day.
        val calendar = Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
            add(Calendar.DATE, 1)
        }

        val intentUpdate = createUpdatePendingIntent(context)
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // RTC does not wake the device. A missed alarm is delivered at the next wake-up, then it
        // repeats every 24 hours.
        alarmManager.setRepeating(AlarmManager.RTC, calendar.timeInMillis, AlarmManager.INTERVAL_DAY, intentUpdate)
    }

    private fun createUpdatePendingIntent(context: Context): PendingIntent {
        // Request code 0 and the same update intent mean that onDisabled rebuilds a PendingIntent
        // matching the one scheduled in onEnabled, so cancel finds it.
        return PendingIntent.getBroadcast(context, 0, buildUpdateIntent(context), PendingIntentFlags.INSTANCE.immutableFlag)
    }
}
