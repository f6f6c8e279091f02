/*
 * Attaches pinch handling to a view: a touch listener feeds every event to a scale gesture
 * detector created lazily on the first touch, whose listener passes each scale factor to the
 * callback.
 */
package app.description;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public abstract class ScaleTouchKt {
   private static final int pinchPointerCount = 2;

   public static final void attachScaleGesture(View view, Context context, Function1<? super Float, Unit> onScale) {
      // Each call builds its own detector, so a rebuilt view starts fresh.
      Lazy<ScaleGestureDetector> detector = LazyKt.lazy(() -> createDetector(context, onScale));
      view.setOnTouchListener((touchedView, event) -> onTouch(detector, touchedView, event));
   }

   private static final ScaleGestureDetector createDetector(Context context, Function1<? super Float, Unit> onScale) {
      return new ScaleGestureDetector(context, new ScaleListener(onScale));
   }

   private static final ScaleGestureDetector getDetector(Lazy<ScaleGestureDetector> detector) {
      return (ScaleGestureDetector)detector.getValue();
   }

   private static final boolean onTouch(Lazy<ScaleGestureDetector> detector, View view, MotionEvent event) {
      // On false the view runs its own touch handling, so one-finger scrolling still works; three
      // fingers are not consumed either.
      getDetector(detector).onTouchEvent(event);
      // Consume the event only while two fingers are on the screen
      return event.getPointerCount() == pinchPointerCount;
   }
}
