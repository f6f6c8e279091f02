package app.places;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Forwards to the repository; each suspending call takes a Continuation and may return
 * COROUTINE_SUSPENDED.
 */
public final class PlacesInteractor {
    @NotNull
    private final PlanRepository repository;

    public PlacesInteractor(@NotNull PlanRepository placesRepository) {
        Intrinsics.checkNotNullParameter(placesRepository, "placesRepository");
        this.repository = placesRepository;
    }

    public final int getCount() {
        return this.repository.getPlaceCount();
    }

    public final boolean isSynced() {
        return this.repository.hasPlaces();
    }

    @Nullable
    public final Object syncPlaces(@NotNull Continuation completion) {
        return this.repository.loadAllPlaces(completion);
    }

    /**
     * Deletes the place with the given id. The suspended marker passes through unchanged so the
     * caller suspends; any finished result becomes Unit.
     */
    @Nullable
    public final Object refreshPlaces(int selectedPlaceId, @NotNull Continuation completion) {
        Object result = this.repository.deletePlace(selectedPlaceId, completion);
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }
}
