/*
 * Holds one breakfast record as an integer date value and a time string, with equality and hashing
 * over both fields, so two instances with the same date and time compare equal and can serve as
 * the same map key.
 */
package app.calendar.data;

import java.util.Objects;

public final class BreakfastEntity {
   private int dateDb;
   private final String time;

   public BreakfastEntity(int dateDb, String time) {
      this.dateDb = dateDb;
      this.time = time;
   }

   public final int getDateDb() {
      return this.dateDb;
   }

   public final String getTime() {
      return this.time;
   }

   @Override
   public String toString() {
      return "BreakfastEntity(dateDB=" + this.dateDb + ", time=" + this.time + ")";
   }

   @Override
   public int hashCode() {
      // Combines the two field hashes with the multiplier 31; for example, dateDb 2 and a time
      // whose hash is 5 give 2*31+5 = 67.
      return Integer.hashCode(this.dateDb) * 31 + this.time.hashCode();
   }

   @Override
   public boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof BreakfastEntity)) {
         return false;
      } else {
         BreakfastEntity entity = (BreakfastEntity)other;
         if(this.dateDb != entity.dateDb) {
            return false;
         } else if(!Objects.equals(this.time, entity.time)) {
            return false;
         } else {
            return true;
         }
      }
   }
}
