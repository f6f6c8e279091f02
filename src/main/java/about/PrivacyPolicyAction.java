/*
 * Function reference for the privacy-policy button: invoke runs perform and returns Unit, and
 * perform casts the stored receiver to AboutFragment and calls the onPrivacyPolicyClicked bridge.
 */
package about;

import kotlin.Unit;

import kotlin.jvm.internal.FunctionReferenceImpl;

import kotlin.jvm.functions.Function0;

final class PrivacyPolicyAction extends FunctionReferenceImpl implements Function0 {
    PrivacyPolicyAction(Object receiver) {
        super(0, receiver, AboutFragment.class, "onPrivacyPolicyClicked", "onPrivacyPolicyClicked()V", 0);
    }

    @Override
    public Unit invoke() {
        perform();
        return Unit.INSTANCE;
    }

    public final void perform() {
        AboutFragment.access$onPrivacyPolicyClicked((AboutFragment) this.receiver);
    }
}
