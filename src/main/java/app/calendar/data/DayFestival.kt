package app.calendar.data

/** A festival [eventId] on the day [date] (yyyyMMdd). */
data class DayFestival(val eventId: Int, val date: Int)
