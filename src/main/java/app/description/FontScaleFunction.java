/*
 * Bound function reference that forwards each pinch scale factor to the view model's
 * changeFontSize.
 */
package app.description;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;

final class FontScaleFunction extends FunctionReference implements Function1 {
  FontScaleFunction(final Object viewModel) {
    super(1, viewModel, DescriptionViewModel.class, "onScale", "onScale(F)V", 0);
  }

  @Override
  public Object invoke(Object scale) {
    // Unboxes the Float sent by the scale listener; a non-number would fail the cast.
    this.invoke(((Number) scale).floatValue());
    return Unit.INSTANCE;
  }

  public final void invoke(float scale) {
    ((DescriptionViewModel)this.receiver).changeFontSize(scale);
  }
}
