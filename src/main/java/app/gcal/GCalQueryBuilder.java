/*
 * Builds query strings for the native calendar engine: setPlace stores a location base, and
 * buildDateQuery appends one month's span to it, so setPlace must come first.
 */
package app.gcal;

import java.util.Calendar;

import app.logging.Logger;

public final class GCalQueryBuilder {
   /**
    * Stays empty until setPlace runs; buildDateQuery treats empty as no place set.
    */
   private String query;

   public GCalQueryBuilder() {
      this.query = "";
   }

   private final StringBuilder appendParam(StringBuilder builder, String key, Object value) {
      builder.append("&");
      builder.append(key);
      builder.append("=");
      builder.append(value);
      return builder;
   }

   // Query for the whole month of the given date
   public final String buildDateQuery(Calendar date) {
      if (this.query.length() != 0) {
         // Each call starts from a copy of the stored base, so repeated calls never pile up
         // parameters.
         StringBuilder base = new StringBuilder(this.query);
         StringBuilder withYear = this.appendParam(base, "ty", date.get(Calendar.YEAR));
         // Calendar months are zero-based, hence the +1; the span starts at day 1 and tc is the
         // month's length, such as 29 for a leap-year February.
         StringBuilder withMonth = this.appendParam(withYear, "tm", date.get(Calendar.MONTH) + 1);
         StringBuilder withDay = this.appendParam(withMonth, "td", 1);
         withDay = this.appendParam(withDay, "tc", date.getActualMaximum(Calendar.DAY_OF_MONTH));
         String result = withDay.toString();
         Logger.Companion.d("Build query: " + result);
         return result;
      } else {
         throw new IllegalStateException("Place not established");
      }
   }

   public final void setPlace(double latitude, double longitude, String offsetGcal, String dst) {
      // Yields q=calendar&la=..&lo=..&lt=..&dst=.., replacing any earlier place.
      StringBuilder builder = new StringBuilder("q=calendar");
      builder = this.appendParam(builder, "la", latitude);
      builder = this.appendParam(builder, "lo", longitude);
      builder = this.appendParam(builder, "lt", offsetGcal);
      builder = this.appendParam(builder, "dst", dst);
      this.query = builder.toString();
   }
}
