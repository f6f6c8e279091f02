/*
 * Bound reference to IscExportViewModel.onMonthItemSelected, used as the month spinner's listener.
 * It unboxes the position with Number.intValue, forwards it to the receiver view model, and
 * returns Unit.
 */
package calendar.isc;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

final class MonthSpinnerHandler extends FunctionReferenceImpl implements Function1 {
    MonthSpinnerHandler(Object obj) {
        super(1, obj, IscExportViewModel.class, "onMonthItemSelected", "onMonthItemSelected(I)V", 0);
    }

    public final void selectMonth(int position) {
        ((IscExportViewModel) this.receiver).onMonthItemSelected(position);
    }

    @Override
    public Object invoke(Object obj) {
        selectMonth(((Number) obj).intValue());
        return Unit.INSTANCE;
    }
}
