package app.month

import calendar.EventType

/** A day of the month grid: the day-of-month text and the day's type. */
data class EventEntry(val day: String, val type: EventType)
