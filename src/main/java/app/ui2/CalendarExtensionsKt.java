package app.ui2;

import java.util.Calendar;

public abstract class CalendarExtensionsKt {

  /**
   * Ignores the year, so the same calendar date in different years matches.
   */
  public static final boolean isSameDayAndMonth(Calendar c, Calendar another) {
    wa.o_2.f(c, "<this>");
    wa.o_2.f(another, "another");
    if ( c.get(Calendar.DAY_OF_MONTH) != another.get(Calendar.DAY_OF_MONTH) || c.get(Calendar.MONTH) != another.get(Calendar.MONTH) ) {
      return false;
    }
    return true;
  }

  /**
   * Ignores the day, so any two days of one month match.
   */
  public static final boolean isSameMonthAndYear(Calendar c, Calendar another) {
    wa.o_2.f(c, "<this>");
    wa.o_2.f(another, "another");
    if ( c.get(Calendar.MONTH) != another.get(Calendar.MONTH) || c.get(Calendar.YEAR) != another.get(Calendar.YEAR) ) {
      return false;
    }
    return true;
  }

  /**
   * Calendar.HOUR is the 12-hour field, so AM_PM stays as it was.
   */
  public static final void clearTime(Calendar calendar) {
    wa.o_2.f(calendar, "<this>");
    calendar.set( Calendar.HOUR, 1 );
    calendar.set( Calendar.MINUTE, 0 );
    calendar.set( Calendar.SECOND, 0 );
    calendar.set( Calendar.MILLISECOND, 0 );
  }

}
