/*
 * Immutable float interval with both ends included. It is empty when start is not <= end, which
 * also holds when either bound is NaN.
 */
package range;

final class ClosedFloatRange implements FloatBounds {
   private final float start;
   private final float end;

   public ClosedFloatRange(float start, float end) {
      this.start = start;
      this.end = end;
   }

   @Override
   public Float getEnd() {
      return this.end;
   }

   @Override
   public Float getStart() {
      return this.start;
   }

   public boolean isEmpty() {
      return !(this.start <= this.end);
   }

   @Override
   public boolean equals(Object other) {
      if (other instanceof ClosedFloatRange) {
         // All empty ranges are equal whatever their bounds, so 5..1 equals 3..2.
         if (this.isEmpty() && ((ClosedFloatRange)other).isEmpty()) {
            return true;
         } else if (this.start != ((ClosedFloatRange)other).start || this.end != ((ClosedFloatRange)other).end) {
            return false;
         }

            return true;
      } else {
         return false;
      }
   }

   @Override
   public int hashCode() {
      // -1 for every empty range keeps the hash in step with equals, which treats all empty ranges
      // as one value.
      return this.isEmpty() ? -1 : Float.hashCode(this.start) * 31 + Float.hashCode(this.end);
   }

   @Override
   public String toString() {
      return this.start + ".." + this.end;
   }
}
