/*
 * Implements Almanac over the native engine: setLocation formats the offset and stores the place
 * in the query builder, and queryMonth builds a whole-month query and returns the engine's raw
 * reply.
 */
package app.gcal;

import java.util.Calendar;

import app.calendar.almanac.Almanac;

public final class GCalSource implements Almanac {
   private final GCalNativeBridge nativeBridge;
   private final GCalQueryBuilder queryBuilder;
   private final TimezoneOffsetFormatter timezoneOffset;

   public GCalSource(TimezoneOffsetFormatter timezoneOffset, GCalQueryBuilder queryBuilder, GCalNativeBridge nativeBridge) {
      this.timezoneOffset = timezoneOffset;
      this.queryBuilder = queryBuilder;
      this.nativeBridge = nativeBridge;
   }

   @Override
   public void setLocation(double latitude, double longitude, int offsetMillis, String dst) {
      String offset = this.timezoneOffset.formatOffset(offsetMillis);
      this.queryBuilder.setPlace(latitude, longitude, offset, dst);
   }

   @Override
   public String queryMonth(Calendar date) {
      // Throws IllegalStateException if no place has been set on the query builder yet.
      String query = this.queryBuilder.buildDateQuery(date);
      return this.nativeBridge.queryNative(query);
   }
}
