/*
 * Function reference bound to one fragment, letting the description live data reach the fragment's
 * display path through the one-argument function interface.
 */
package app.description;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;

final class DescriptionChangedFunction extends FunctionReference implements Function1 {
  DescriptionChangedFunction(final Object fragment) {
    super(1, fragment, DescriptionFragment.class, "onDescriptionChanged", "onDescriptionChanged(Lnrs/sankarsana/vCal/features/description/DescriptionView;)V", 0);
  }

  @Override
  public Object invoke(Object description) {
    // The cast lets null through, so a failed load still reaches the fragment, which then shows a
    // toast.
    this.invoke((Description)description);
    return Unit.INSTANCE;
  }

  public final void invoke(Description description) {
    DescriptionFragment.updateDescription((DescriptionFragment)this.receiver, description);
  }
}
