/*
 * Parses day tag dates of day number, month abbreviation and year into the int that
 * CalendarUtils.encodeDate builds.
 */
package app.festivals;

import kotlin.text.StringsKt;

import java.util.List;

import app.calendar.CalendarUtils;

public final class XmlDateParser {
   private final CalendarUtils dateConverter;

   public XmlDateParser(CalendarUtils dateConverter) {
      this.dateConverter = dateConverter;
   }

   private final int parseMonth(String month) {
      // Months are zero-based, January 0 through December 11, as java.util.Calendar numbers them;
      // matching is exact and case-sensitive.
      switch (month) {
         case "Apr":
            return 3;
         case "Aug":
            return 7;
         case "Dec":
            return 11;
         case "Feb":
            return 1;
         case "Jan":
            return 0;
         case "Jul":
            return 6;
         case "Jun":
            return 5;
         case "Mar":
            return 2;
         case "May":
            return 4;
         case "Nov":
            return 10;
         case "Oct":
            return 9;
         case "Sep":
            return 8;
         default:
            break;
      }

      // Any other text, full month names included, is rejected here.
      throw new IllegalArgumentException("Wrong month: " + month);
   }

   // Dates are written as day, month abbreviation and year separated by spaces
   public final int parseDate(String xmlDate) {
      // The split is on single spaces, so doubled spaces leave empty parts that fail to parse.
      // Example: "7 Mar" then a year Y gives encodeDate(Y, 2, 7).
      List parts = StringsKt.split(xmlDate, new String[]{" "}, false, 0);
      int dayOfMonth = Integer.parseInt((String)parts.get(0));
      int month = this.parseMonth((String)parts.get(1));
      int year = Integer.parseInt((String)parts.get(2));
      return this.dateConverter.encodeDate(year, month, dayOfMonth);
   }
}
