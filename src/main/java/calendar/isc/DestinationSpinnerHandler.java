/*
 * Bound reference to IscExportViewModel.onDestinationItemSelected, used as the destinations
 * spinner's item-selected listener. The boxed position is unboxed through Number.intValue and
 * forwarded to the view model held as the receiver, and invoke returns Unit.
 */
package calendar.isc;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

final class DestinationSpinnerHandler extends FunctionReferenceImpl implements Function1 {
    DestinationSpinnerHandler(Object obj) {
        super(1, obj, IscExportViewModel.class, "onDestinationItemSelected", "onDestinationItemSelected(I)V", 0);
    }

    public final void selectDestination(int position) {
        ((IscExportViewModel) this.receiver).onDestinationItemSelected(position);
    }

    @Override
    public Object invoke(Object obj) {
        selectDestination(((Number) obj).intValue());
        return Unit.INSTANCE;
    }
}
