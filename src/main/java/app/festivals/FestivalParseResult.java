/*
 * Carries the day, event and year lists from one parse, storing the references it is given without
 * copying them.
 */
package app.festivals;

import java.util.List;

public final class FestivalParseResult {
   private final List days;
   private final List events;
   private final List years;

   public FestivalParseResult(List days, List events, List years) {
      this.days = days;
      this.events = events;
      this.years = years;
   }

   public final List getDays() {
      return this.days;
   }

   public final List getEvents() {
      return this.events;
   }

   public final List getYears() {
      return this.years;
   }
}
