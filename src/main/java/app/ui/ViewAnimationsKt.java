package app.ui;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import nrs.sankarsana.vCal.R;

public abstract class ViewAnimationsKt {

  /**
   * Does nothing when the view is already VISIBLE, and then onEnd never runs. Otherwise the view
   * becomes VISIBLE only after the animation ends.
   */
  public static final void fadeIn(View view, int anim, Function0<Unit> onEnd) {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "<this>");
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onEnd, "onEnded");
    if (view.getVisibility() == View.VISIBLE) {
      return;
    }
    Animation animation = AnimationUtils.loadAnimation( view.getContext(), anim );
    kotlin.jvm.internal.Intrinsics.checkNotNull(animation);
    setAnimationEndListener(animation, () -> fadeIn$lambda$1(view, onEnd) );
    view.startAnimation( animation );
  }

  /**
   * Bit 1 of the mask picks the default fade_in animation, and bit 2 picks a callback that does
   * nothing.
   */
  public static void fadeIn$default(View view, int i, Function0 function0, int i2, Object obj) {
    fadeIn(view, (i2 & 1) != 0 ? R.anim.fade_in : i, (i2 & 2) != 0 ? (() -> fadeIn$lambda$0() ) : function0);
  }

  private static final Unit fadeIn$lambda$0() {
    return Unit.INSTANCE;
  }

  private static final Unit fadeIn$lambda$1(View view, Function0 $onEnd) {
    view.setVisibility(View.VISIBLE);
    $onEnd.invoke();
    return Unit.INSTANCE;
  }

  /**
   * Only INVISIBLE counts as already hidden. A GONE view still animates and ends INVISIBLE.
   */
  public static final void fadeOut(View view, int anim, Function0<Unit> onEnd) {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "<this>");
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onEnd, "onEnded");
    if (view.getVisibility() == View.INVISIBLE) {
      return;
    }
    Animation animation = AnimationUtils.loadAnimation( view.getContext(), anim );
    kotlin.jvm.internal.Intrinsics.checkNotNull(animation);
    setAnimationEndListener(animation, () -> fadeOut$lambda$3(view, onEnd) );
    view.startAnimation( animation );
  }

  /**
   * Bit 1 of the mask picks the default fade_out animation, and bit 2 picks a callback that does
   * nothing.
   */
  public static void fadeOut$default(View view, int i, Function0 function0, int i2, Object obj) {
    fadeOut(view, (i2 & 1) != 0 ? R.anim.fade_out : i, (i2 & 2) != 0 ? (() -> fadeOut$lambda$2() ) : function0);
  }

  private static final Unit fadeOut$lambda$2() {
    return Unit.INSTANCE;
  }

  private static final Unit fadeOut$lambda$3(View view, Function0 $onEnd) {
    view.setVisibility(View.INVISIBLE);
    $onEnd.invoke();
    return Unit.INSTANCE;
  }

  /**
   * Sets the animation's only listener, replacing any set earlier. Just the end callback has work.
   */
  private static final void setAnimationEndListener(Animation a, Function0<Unit> onEnd) {
    a.setAnimationListener(new Animation.AnimationListener(){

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
