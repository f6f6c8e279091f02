/*
 * Gesture listener that hands each scale factor from the detector to a callback.
 */
package app.description;

import android.view.ScaleGestureDetector;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
   private final Function1<? super Float, Unit> onScale;

   public ScaleListener(Function1<? super Float, Unit> onScale) {
      super();
      this.onScale = onScale;
   }

   @Override
   public boolean onScale(ScaleGestureDetector detector) {
      this.onScale.invoke(detector.getScaleFactor());
      // Returning true makes the detector measure the next factor from this event, so factors are
      // per step, e.g. 1.05, not cumulative.
      return true;
   }
}
