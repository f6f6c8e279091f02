/*
 * Bound function reference that delivers font size values from the view model's live data to the
 * fragment, which applies them as text size.
 */
package app.description;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;

final class FontSizeChangedFunction extends FunctionReference implements Function1 {
  FontSizeChangedFunction(final Object fragment) {
    super(1, fragment, DescriptionFragment.class, "onFontSizeChanged", "onFontSizeChanged(F)V", 0);
  }

  @Override
  public Object invoke(Object size) {
    // The live data only carries Float values set by the view model, unboxed here.
    this.invoke(((Number) size).floatValue());
    return Unit.INSTANCE;
  }

  public final void invoke(float size) {
    DescriptionFragment.updateFontSize((DescriptionFragment)this.receiver, size);
  }
}
