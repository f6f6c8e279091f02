/*
 * Function reference that the about screen calls as a no-argument function: invoke delegates to
 * perform, which reaches the receiver fragment's private onEmailClicked through its static bridge.
 */
package about;

import kotlin.Unit;

import kotlin.jvm.internal.FunctionReferenceImpl;

import kotlin.jvm.functions.Function0;

final class EmailAction extends FunctionReferenceImpl implements Function0 {
    EmailAction(Object receiver) {
        super(0, receiver, AboutFragment.class, "onEmailClicked", "onEmailClicked()V", 0);
    }

    @Override
    public Unit invoke() {
        perform();
        return Unit.INSTANCE;
    }

    public final void perform() {
        AboutFragment.access$onEmailClicked((AboutFragment) this.receiver);
    }
}
