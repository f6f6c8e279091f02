package app.calendar

import java.util.Calendar

object CalendarKeys {

    private val dateConverter = CalendarUtils()

    /** The yyyyMMdd id of the first day of the month of [date]; its day row exists once the month is stored. */
    @JvmStatic
    fun monthKey(date: Calendar): Int =
        dateConverter.encodeDate(date.get(Calendar.YEAR), date.get(Calendar.MONTH), 1)
}
