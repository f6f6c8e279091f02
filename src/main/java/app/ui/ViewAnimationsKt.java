/*
 * Fades a view in or out with an animation resource, sets its final visibility only when the
 * animation ends, then runs the caller's callback. The $default variants supply the fade_in or
 * fade_out animation and a no-op callback for any argument the mask marks as omitted.
 */
package app.ui;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import nrs.sankarsana.vCal.R;

public abstract class ViewAnimationsKt {

  public static final void fadeIn(View view, int anim, Function0<Unit> onEnd) {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "<this>");
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onEnd, "onEnded");
    // An already visible view is left alone and onEnd is not called; a GONE or INVISIBLE view is
    // animated and then made VISIBLE.
    if (view.getVisibility() == View.VISIBLE) {
      return;
    }
    Animation animation = AnimationUtils.loadAnimation( view.getContext(), anim );
    kotlin.jvm.internal.Intrinsics.checkNotNull(animation);
    setAnimationEndListener(animation, () -> showAfterFadeIn(view, onEnd) );
    view.startAnimation( animation );
  }

  public static void fadeIn$default(View view, int anim, Function0 onEnd, int mask, Object marker) {
    // Bit 1 of mask picks the default animation and bit 2 picks the no-op callback. Mask 3 uses
    // both defaults, and mask 2 keeps the given animation.
    fadeIn(view, (mask & 1) != 0 ? R.anim.fade_in : anim, (mask & 2) != 0 ? (() -> fadeInDefaultOnEnd() ) : onEnd);
  }

  private static final Unit fadeInDefaultOnEnd() {
    return Unit.INSTANCE;
  }

  private static final Unit showAfterFadeIn(View view, Function0 onEnd) {
    view.setVisibility(View.VISIBLE);
    onEnd.invoke();
    return Unit.INSTANCE;
  }

  public static final void fadeOut(View view, int anim, Function0<Unit> onEnd) {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "<this>");
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onEnd, "onEnded");
    // Only INVISIBLE counts as hidden, so a GONE view still animates and ends up INVISIBLE.
    if (view.getVisibility() == View.INVISIBLE) {
      return;
    }
    Animation animation = AnimationUtils.loadAnimation( view.getContext(), anim );
    kotlin.jvm.internal.Intrinsics.checkNotNull(animation);
    setAnimationEndListener(animation, () -> hideAfterFadeOut(view, onEnd) );
    view.startAnimation( animation );
  }

  public static void fadeOut$default(View view, int anim, Function0 onEnd, int mask, Object marker) {
    fadeOut(view, (mask & 1) != 0 ? R.anim.fade_out : anim, (mask & 2) != 0 ? (() -> fadeOutDefaultOnEnd() ) : onEnd);
  }

  private static final Unit fadeOutDefaultOnEnd() {
    return Unit.INSTANCE;
  }

  private static final Unit hideAfterFadeOut(View view, Function0 onEnd) {
    view.setVisibility(View.INVISIBLE);
    onEnd.invoke();
    return Unit.INSTANCE;
  }

  /**
   * setAnimationListener replaces any listener already on the animation. onEnd runs in
   * onAnimationEnd, after the animation finishes.
   */
  private static final void setAnimationEndListener(Animation animation, Function0<Unit> onEnd) {
    animation.setAnimationListener(new Animation.AnimationListener(){

      @Override
      public void onAnimationRepeat(Animation animation) {
      }

      @Override
      public void onAnimationStart(Animation animation) {
      }

      @Override
      public void onAnimationEnd(Animation animation) {
        onEnd.invoke();
      }

    });
  }

}
