package app.widget

import android.text.Spanned
import calendar.EventType

/**
 * One widget row: the day's start in millis, its label ("Today…" + date), the day type that
 * tints the lotus, and the bullet list of festival titles.
 */
data class DayItem(
    val timeMillis: Long,
    val label: String,
    val eventType: EventType,
    val description: Spanned,
)
