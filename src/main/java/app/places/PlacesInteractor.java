/*
 * Thin layer between the view model and PlacesRepository. The id queries pass straight through.
 * The suspend-style methods take a Continuation and return either the repository's result or the
 * COROUTINE_SUSPENDED marker.
 */
package app.places;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PlacesInteractor {
    @NotNull
    private final PlacesRepository repository;

    public PlacesInteractor(@NotNull PlacesRepository placesRepository) {
        Intrinsics.checkNotNullParameter(placesRepository, "placesRepository");
        this.repository = placesRepository;
    }

    public final int getCurrentPlaceId() {
        return this.repository.getCurrentPlaceId();
    }

    public final boolean hasCurrentPlace() {
        return this.repository.hasCurrentPlace();
    }

    @Nullable
    public final Object loadPlaces(@NotNull Continuation completion) {
        return this.repository.loadAllPlaces(completion);
    }

    @Nullable
    public final Object deletePlace(int placeId, @NotNull Continuation completion) {
        Object result = this.repository.deletePlace(placeId, completion);
        // When the repository suspends, the marker is passed up so the caller suspends too.
        // Otherwise the repository's value is dropped and Unit is returned.
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }
}
