/*
 * Wraps a PlaceCoordinatesViewModel as the one-argument function passed to
 * LocationProvider.addListener; startLocationUpdates builds a new one on each call, with the view
 * model as bound receiver.
 */
package app.coordinates;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReference;

// Bound reference to PlaceCoordinatesViewModel.onLocationUpdate.
final class AddedLocationListener extends FunctionReference implements Function1 {
    AddedLocationListener(Object target) {
        super(1, target, PlaceCoordinatesViewModel.class, "onLocationUpdate", "onLocationUpdate(Lnrs/sankarsana/vCal/features/place/editor/coordinates/LocationCoordinates;)V", 0);
    }

    @Override
    public Object invoke(Object coordinates) {
        // Null passes the cast and is dropped by onLocationUpdate; other types throw
        // ClassCastException.
        this.onLocationUpdate((LocationCoordinates)coordinates);
        return Unit.INSTANCE;
    }

    public final void onLocationUpdate(LocationCoordinates coordinates) {
        ((PlaceCoordinatesViewModel)(this.receiver)).onLocationUpdate(coordinates);
    }
}
