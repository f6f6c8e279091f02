package app.festivals;

import fb.n_2;

import java.util.List;

import collections.o_2;

public final class GcalOffsetParser {
   public static final GcalOffsetParser.Companion Companion = new GcalOffsetParser.Companion();

   // Offsets are written as hours, "E" or "W", then minutes
   public final int parseOffset(String gcalOffset) {
      boolean isEast = n_2.T(gcalOffset, "E", false, 2, (Object)null);
      String separator = "W";
      if (isEast) {
         separator = "E";
      }

      int sign;
      if (o_2.a(separator, "E")) {
         sign = 1;
      } else {
         sign = -1;
      }

      List parts = n_2.G0(gcalOffset, new String[]{separator}, false, 0, 6, (Object)null);
      // The sign covers hours and minutes together: 5 and 30 give 19800000 ms east, -19800000
      // west. A non-numeric part throws NumberFormatException.
      return sign * (Integer.parseInt((String)parts.get(0)) * 3600000 + Integer.parseInt((String)parts.get(1)) * 60000);
   }

   public static final class Companion {
      private Companion() {
      }
   }
}
