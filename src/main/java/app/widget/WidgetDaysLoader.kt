/*
 * Builds the widget's display values and day list from AppPreferences. loadDays turns the
 * "widget_events" choice into an EventType, reads the item count, asks DayListLoader for that many
 * days and stores them in a companion-level cache. getCachedDays reads that cache without
 * reloading, so it is shared by all instances and stays empty until a loadDays call completes.
 */
package app.widget

import android.content.Context
import androidx.core.content.ContextCompat
import app.logging.Logger
import app.ui.settings.AppPreferences
import app.ui.settings.StringProvider
import calendar.EventType
import nrs.sankarsana.vCal.R

class WidgetDaysLoader(
    private val context: Context,
    private val appPrefs: AppPreferences,
    private val widgetDaysDataSource: DayListLoader,
    private val stringProvider: StringProvider,
) {

    companion object {
        /**
         * Alpha of the widget background while the setting is unset; widget_preferences has the
         * same default.
         */
        const val DEFAULT_TRANSPARENCY = 200

        @Volatile
        private var cachedDays: List<DayItem> = emptyList()

        fun getCachedDays(): List<DayItem> = cachedDays

        private fun storeDays(list: List<DayItem>) {
            this.cachedDays = list
            Logger.d("cachedDays updated size: ${list.size}")
        }
    }

    private fun defaultFont() =
        stringProvider.getString(R.string.widget_font_default_value)

    /**
     * The stored value is compared with resource strings; an unset or unmatched value, including
     * "", falls through to EventType.Event.
     */
    private fun resolveEventType(): EventType {
        val eventsPref = appPrefs.getString("widget_events", "")
        return when (eventsPref) {
            stringProvider.getString(R.string.widget_event_value_ekadasi) -> EventType.Ekadasi
            stringProvider.getString(R.string.widget_event_value_fasts_and_ekadasi) -> EventType.Festival
            else -> EventType.Event
        }
    }

    fun getTransparency(): Int {
        return appPrefs.getInt("widget_transparency", DEFAULT_TRANSPARENCY)
    }

    fun getBackgroundColor(eventType: EventType): Int {
        val colorRes = when (eventType) {
            EventType.EkadasiFestival,
            EventType.Ekadasi -> R.color.ekadasiBackground_orange

            EventType.Festival -> R.color.fastBackground_orange
            else -> R.color.festivalBackgroundWidget_orange
        }
        return ContextCompat.getColor(context, colorRes)
    }

    /**
     * eventType is not used, so every type gets the same drawable.
     */
    fun getIconResource(eventType: EventType): Int {
        return R.drawable.ic_lotus_fill
    }

    fun getPlaceName(): String {
        return appPrefs.getString("place_name", "")
    }

    fun getFontSize(): Float {
        // The size is stored as a string; a non-numeric value makes toFloat throw
        // NumberFormatException.
        return appPrefs.getString("widget_font", defaultFont()).toFloat()
    }

    fun isHeaderEnabled(): Boolean {
        return appPrefs.getBoolean("widget_header", true)
    }

    suspend fun loadDays() {
        val eventType: EventType = resolveEventType()
        // An unset count falls back to DayListLoader.MAX_ITEMS.
        val count: Int = appPrefs.getInt("widget_event_count", DayListLoader.MAX_ITEMS)
        val days = widgetDaysDataSource.loadDays(eventType, count)
        storeDays(days)
    }
}
