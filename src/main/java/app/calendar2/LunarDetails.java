package app.calendar2;

import collections.o_2;

public final class LunarDetails {
   private final Paksa paksa;
   private final Phase phase;

   /**
    * Both values are required, and null is rejected at construction.
    */
   public LunarDetails(Paksa paksa, Phase phase) {
      super();
      o_2.f(paksa, "paksa");
      o_2.f(phase, "phase");
      this.paksa = paksa;
      this.phase = phase;
   }

   public final Paksa getPaksa() {
      return this.paksa;
   }

   public final Phase getPhase() {
      return this.phase;
   }

   /**
    * AstronomyDetailsDialog shows Gaura text for any value but Krisna, so a new constant would
    * display as Gaura.
    */
   public static enum Paksa {
      Krisna,
      Gaura;

      private static final oa.a_2 $ENTRIES = oa.b_2.a(values());
   }

   public static enum Phase {
      Purnima,
      Amavasya,
      NotSet;

      private static final oa.a_2 $ENTRIES = oa.b_2.a(values());
   }
}
