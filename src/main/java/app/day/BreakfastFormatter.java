/*
 * Turns a breakfast time interval string into a localized sentence for today or tomorrow. The two
 * public methods differ only in the pair of string resources they pass. The shared formatInterval
 * splits on "-" and formats each time with TimeFormatter.
 */
package app.day;

import android.content.Context;

import app.ui.TimeFormatter;

import kotlin.text.StringsKt;

import java.util.List;

import nrs.sankarsana.vCal.R;

import kotlin.jvm.internal.Intrinsics;

public final class BreakfastFormatter {
   private final Context context;
   private final TimeFormatter timeFormatter;

   public BreakfastFormatter(Context context, TimeFormatter timeFormatter) {
      super();
      Intrinsics.checkNotNullParameter(context, "context");
      Intrinsics.checkNotNullParameter(timeFormatter, "timeFormatter");
      this.context = context;
      this.timeFormatter = timeFormatter;
   }

   /**
    * Split on "-". "A-B" gives two parts, both formatted and passed to bothRes. Any other count
    * uses only the first part with singleRes: "A" gives singleRes(A), and "A-B-C" also gives
    * singleRes(A).
    */
   private final String formatInterval(String interval, int bothRes, int singleRes) {
      List parts = StringsKt.split(interval, new String[]{"-"}, false, 0);
      String result;
      if (parts.size() == 2) {
         Context context = this.context;
         Object[] args = new Object[]{this.timeFormatter.formatTime((String)parts.get(0)), this.timeFormatter.formatTime((String)parts.get(1))};
         result = context.getString(bothRes, args);
         Intrinsics.checkNotNull(result);
      } else {
         Context context = this.context;
         Object[] args = new Object[]{this.timeFormatter.formatTime((String)parts.get(0))};
         result = context.getString(singleRes, args);
         Intrinsics.checkNotNull(result);
      }

      return result;
   }

   public final String formatTodayBreakfast(String interval) {
      Intrinsics.checkNotNullParameter(interval, "interval");
      return this.formatInterval(interval, R.string.breakfast_from_to, R.string.breakfast_after);
   }

   public final String formatTomorrowBreakfast(String interval) {
      Intrinsics.checkNotNullParameter(interval, "interval");
      return this.formatInterval(interval, R.string.breakfast_tomorrow_from_to, R.string.breakfast_tomorrow_after);
   }
}
