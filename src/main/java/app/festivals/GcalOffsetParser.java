/*
 * Converts offset text of hours, a direction letter and minutes into signed milliseconds, east
 * positive, reading the form that TimezoneOffsetFormatter writes.
 */
package app.festivals;

import kotlin.text.StringsKt;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class GcalOffsetParser {
   public static final GcalOffsetParser.Companion Companion = new GcalOffsetParser.Companion();

   // Offsets are written as hours, "E" or "W", then minutes
   public final int parseOffset(String gcalOffset) {
      // Anything without "E" is read as west; text holding neither letter splits into one part, so
      // get(1) throws.
      boolean isEast = StringsKt.contains(gcalOffset, "E", false);
      String separator = "W";
      if (isEast) {
         separator = "E";
      }

      int sign;
      if (Intrinsics.areEqual(separator, "E")) {
         sign = 1;
      } else {
         sign = -1;
      }

      List parts = StringsKt.split(gcalOffset, new String[]{separator}, false, 0);
      // Example: "5E30" gives 5*3600000 + 30*60000 = 19800000, and "4W00" gives -14400000.
      return sign * (Integer.parseInt((String)parts.get(0)) * 3600000 + Integer.parseInt((String)parts.get(1)) * 60000);
   }

   public static final class Companion {
      private Companion() {
      }
   }
}
