/*
 * Immutable pair of a lunar fortnight (Paksa) and a phase marker (Phase). Both are required
 * non-null at construction.
 */
package app.day;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import kotlin.jvm.internal.Intrinsics;

public final class LunarDetails {
   private final Paksa paksa;
   private final Phase phase;

   public LunarDetails(Paksa paksa, Phase phase) {
      super();
      Intrinsics.checkNotNullParameter(paksa, "paksa");
      Intrinsics.checkNotNullParameter(phase, "phase");
      this.paksa = paksa;
      this.phase = phase;
   }

   public final Paksa getPaksa() {
      return this.paksa;
   }

   public final Phase getPhase() {
      return this.phase;
   }

   public static enum Paksa {
      Krisna,
      Gaura;

      private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
   }

   public static enum Phase {
      Purnima,
      Amavasya,
      /**
       * For days that are neither Purnima nor Amavasya.
       */
      NotSet;

      private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
   }
}
