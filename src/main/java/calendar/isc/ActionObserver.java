/*
 * Adapts an ExportFragment into a one-argument Kotlin function, so that a collected event flow can
 * hand each item to it. invoke casts the item to ExportAction, handleAction rejects null and
 * passes it to ExportFragment.deliverAction, and Unit is returned to satisfy Function1.
 */
package calendar.isc;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

final class ActionObserver extends FunctionReferenceImpl implements Function1 {
    ActionObserver(Object obj) {
        super(1, obj, ExportFragment.class, "handleAction", "handleAction(Lexample/vCal/features/export/presentation/ExportAction;)V", 0);
    }

    public final void handleAction(ExportAction action) {
        Intrinsics.checkNotNullParameter(action, "p0");
        ExportFragment.deliverAction((ExportFragment) this.receiver, action);
    }

    @Override
    public Object invoke(Object obj) {
        handleAction((ExportAction) obj);
        return Unit.INSTANCE;
    }
}
