/*
 * Adapts an ExportFragment into a one-argument function for the UI state flow. invoke casts each
 * item to ExportState, renderState rejects null and passes it to ExportFragment.deliverState,
 * which calls updateState, and Unit is returned.
 */
package calendar.isc;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

final class StateObserver extends FunctionReferenceImpl implements Function1 {
    StateObserver(Object obj) {
        super(1, obj, ExportFragment.class, "updateState", "updateState(Lexample/vCal/features/export/presentation/ExportState;)V", 0);
    }

    public final void renderState(ExportState state) {
        Intrinsics.checkNotNullParameter(state, "p0");
        ExportFragment.deliverState((ExportFragment) this.receiver, state);
    }

    @Override
    public Object invoke(Object obj) {
        renderState((ExportState) obj);
        return Unit.INSTANCE;
    }
}
