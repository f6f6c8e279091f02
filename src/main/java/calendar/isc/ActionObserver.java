package calendar.isc;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

/**
 * Function reference that forwards each emitted ExportAction to the fragment's private
 * handleAction through the static access bridge.
 */
final class ActionObserver extends FunctionReferenceImpl implements Function1 {
    ActionObserver(Object obj) {
        super(1, obj, ExportFragment.class, "handleAction", "handleAction(Lexample/vCal/features/export/presentation/ExportAction;)V", 0);
    }

    public final void handleAction2(ExportAction p0) {
        // A null action fails here, before it reaches the fragment.
        Intrinsics.checkNotNullParameter(p0, "p0");
        ExportFragment.access$handleAction((ExportFragment) this.receiver, p0);
    }

    @Override
    public Object invoke(Object obj) {
        handleAction2((ExportAction) obj);
        return Unit.INSTANCE;
    }
}
