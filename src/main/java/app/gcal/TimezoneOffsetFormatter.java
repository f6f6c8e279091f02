/*
 * Formats a millisecond offset as whole hours, a direction letter and two-digit minutes, the form
 * GcalOffsetParser reads back.
 */
package app.gcal;

import java.util.concurrent.TimeUnit;

public final class TimezoneOffsetFormatter {
   // Formats an offset as hours, "E" or "W", then two-digit minutes
   public final String formatOffset(int offsetMillis) {
      String direction;
      // Zero counts as east, giving "0E00".
      if (offsetMillis < 0) {
         direction = "W";
      } else {
         direction = "E";
      }

      long absMillis = Math.abs(offsetMillis);
      TimeUnit unit = TimeUnit.MILLISECONDS;
      long hours = unit.toHours(absMillis);
      // Seconds are dropped. Example: -12600000 is west, 3 hours and 210 - 180 = 30 minutes,
      // giving "3W30"; 3900000 gives "1E05" through the padding below.
      long minutes = unit.toMinutes(absMillis) - TimeUnit.HOURS.toMinutes(hours);
      StringBuilder builder = new StringBuilder();
      builder.append(hours);
      builder.append(direction);
      Object minutesText;
      if (minutes < 10L) {
         minutesText = "0" + minutes;
      } else {
         minutesText = minutes;
      }

      builder.append(minutesText);
      return builder.toString();
   }
}
