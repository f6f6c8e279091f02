/*
 * Function reference that the about screen calls as a no-argument function: invoke delegates to
 * perform, which reaches the receiver fragment's private onRatingClicked through its static
 * bridge.
 */
package about;

import kotlin.Unit;

import kotlin.jvm.internal.FunctionReferenceImpl;

import kotlin.jvm.functions.Function0;

final class RatingAction extends FunctionReferenceImpl implements Function0 {
    RatingAction(Object receiver) {
        super(0, receiver, AboutFragment.class, "onRatingClicked", "onRatingClicked()V", 0);
    }

    @Override
    public Unit invoke() {
        perform();
        return Unit.INSTANCE;
    }

    public final void perform() {
        AboutFragment.access$onRatingClicked((AboutFragment) this.receiver);
    }
}
