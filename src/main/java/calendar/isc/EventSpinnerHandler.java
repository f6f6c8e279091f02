/*
 * Bound reference to IscExportViewModel.onEventItemSelected, used as the events filter spinner's
 * listener. It unboxes the selected position with Number.intValue, passes it to the receiver view
 * model, and returns Unit.
 */
package calendar.isc;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

final class EventSpinnerHandler extends FunctionReferenceImpl implements Function1 {
    EventSpinnerHandler(Object obj) {
        super(1, obj, IscExportViewModel.class, "onEventItemSelected", "onEventItemSelected(I)V", 0);
    }

    public final void selectEvent(int position) {
        ((IscExportViewModel) this.receiver).onEventItemSelected(position);
    }

    @Override
    public Object invoke(Object obj) {
        selectEvent(((Number) obj).intValue());
        return Unit.INSTANCE;
    }
}
