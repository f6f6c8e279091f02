/*
 * Compares calendar fields and truncates a Calendar to the start of its day. Each calendar's
 * fields are read in that calendar's own time zone.
 */
package app.ui;

import java.util.Calendar;

public abstract class CalendarExtensionsKt {

  /**
   * The year is ignored: 5 March 2020 and 5 March 2024 give true.
   */
  public static final boolean isSameDayAndMonth(Calendar calendar, Calendar another) {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(calendar, "<this>");
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(another, "another");
    if ( calendar.get(Calendar.DAY_OF_MONTH) != another.get(Calendar.DAY_OF_MONTH) || calendar.get(Calendar.MONTH) != another.get(Calendar.MONTH) ) {
      return false;
    }
    return true;
  }

  /**
   * The day is ignored: 1 May 2024 and 31 May 2024 give true.
   */
  public static final boolean isSameMonthAndYear(Calendar calendar, Calendar another) {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(calendar, "<this>");
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(another, "another");
    if ( calendar.get(Calendar.MONTH) != another.get(Calendar.MONTH) || calendar.get(Calendar.YEAR) != another.get(Calendar.YEAR) ) {
      return false;
    }
    return true;
  }

  /**
   * Sets the time of day to 00:00:00.000.
   */
  public static final void clearTime(Calendar calendar) {
    // Changes the given calendar in place; setting HOUR_OF_DAY rather than HOUR gives midnight
    // whatever AM_PM held.
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(calendar, "<this>");
    calendar.set( Calendar.HOUR_OF_DAY, 0 );
    calendar.set( Calendar.MINUTE, 0 );
    calendar.set( Calendar.SECOND, 0 );
    calendar.set( Calendar.MILLISECOND, 0 );
  }

}
