/*
 * Function reference that forwards each PlaceCoordinates emitted by the view state to the
 * receiving fragment's onStateChanged, which renders it. invoke returns Unit so the class fits
 * Function1.
 */
package app.coordinates;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

final class StateUpdater extends FunctionReferenceImpl implements Function1 {
    StateUpdater(Object receiver) {
        super(1, receiver, PlaceCoordinatesFragment.class, "updateState", "updateState(Lnrs/sankarsana/vCal/features/place/editor/coordinates/PlaceCoordinatesView;)V", 0);
    }

    public final void updateState(PlaceCoordinates placeCoordinates) {
        // A null value fails here, before it ever reaches the fragment.
        Intrinsics.checkNotNullParameter(placeCoordinates, "p0");
        PlaceCoordinatesFragment.onStateChanged((PlaceCoordinatesFragment) this.receiver, placeCoordinates);
    }

    @Override
    public Object invoke(Object obj) {
        updateState((PlaceCoordinates) obj);
        return Unit.INSTANCE;
    }
}
