/*
 * Function reference for the share button: invoke runs perform and returns Unit, and perform casts
 * the stored receiver to AboutFragment and calls the shareApplication bridge.
 */
package about;

import kotlin.Unit;

import kotlin.jvm.internal.FunctionReferenceImpl;

import kotlin.jvm.functions.Function0;

final class ShareAction extends FunctionReferenceImpl implements Function0 {
    ShareAction(Object receiver) {
        super(0, receiver, AboutFragment.class, "shareApplication", "shareApplication()V", 0);
    }

    @Override
    public Unit invoke() {
        perform();
        return Unit.INSTANCE;
    }

    public final void perform() {
        AboutFragment.access$shareApplication((AboutFragment) this.receiver);
    }
}
