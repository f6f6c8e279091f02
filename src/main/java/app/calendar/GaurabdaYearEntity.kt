package app.calendar

/** A row of gaurabda_years: the Gaurabda year in force on the day [dateValue] (yyyyMMdd). */
data class GaurabdaYearEntity(val dateValue: Int, val year: Int)
