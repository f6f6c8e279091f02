/*
 * Iterates an int progression from first toward last by step, returning last as the final value.
 * It stops only when next equals last exactly, so last must be reachable from first in whole
 * steps.
 */
package range;

import kotlin.collections.IntIterator;

import java.util.NoSuchElementException;

public final class IntProgressionIterator extends IntIterator {
   private final int step;
   private final int last;
   private boolean hasMore;
   private int next;

   public IntProgressionIterator(int first, int last, int step) {
      this.step = step;
      this.last = last;
      boolean notEmpty = true;
      // Empty when the step runs away from last. For example, first 5, last 1, step 1 has nothing
      // to yield.
      if (step > 0) {
         if (first > last) {
            notEmpty = false;
         }
      } else if (first < last) {
         notEmpty = false;
      }

      this.hasMore = notEmpty;
      if (!notEmpty) {
         // For an empty progression, next is parked at last so nextInt goes straight to the
         // exhausted branch and throws.
         first = last;
      }

      this.next = first;
   }

   @Override
   public boolean hasNext() {
      return this.hasMore;
   }

   @Override
   public int nextInt() {
      int value = this.next;
      // For 1..3 step 1 this returns 1, 2, 3. Reaching last clears hasMore, and the next call
      // throws NoSuchElementException.
      if (value == this.last) {
         if (this.hasMore) {
            this.hasMore = false;
            return value;
         } else {
            throw new NoSuchElementException();
         }
      } else {
         this.next += this.step;
         return value;
      }
   }
}
