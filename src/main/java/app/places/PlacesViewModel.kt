package app.places

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.model.SetCurrentPlaceUseCase
import app.navigation.ScreenNavigator
import app.place.PlaceInteractor
import app.ui.ScreenModule
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The saved places with the current one marked; choosing, adding, editing and deleting places.
 */
class PlacesViewModel(
    private val placesInteractor: PlacesInteractor,
    private val placeInteractor: PlaceInteractor,
    private val setCurrentPlace: SetCurrentPlaceUseCase,
    private val router: ScreenNavigator,
    private val appScope: CoroutineScope,
) : ViewModel() {

    private val placesView = MutableLiveData<PlacesView>()

    /** Loads the places again on each call, so a return from the editor shows its changes. */
    fun getPlacesView(): LiveData<PlacesView> {
        reload()
        return placesView
    }

    /** Makes the place current (the calendar is computed for it) and goes back. */
    fun selectPlace(place: PlaceName) {
        viewModelScope.launch {
            setCurrentPlace(place.id)
            router.pushEmpty()
        }
    }

    fun addPlace() {
        router.pushScreen(ScreenModule.providePlaceEditorScreen(null))
    }

    fun editPlace(placeId: Int) {
        router.pushScreen(ScreenModule.providePlaceEditorScreen(placeId))
    }

    /**
     * Deletes the place for good, after its undo time has passed. appScope outlives this ViewModel, so the delete
     * is done even when the user has already left the list.
     */
    fun commitDelete(place: PlaceName) {
        appScope.launch(Dispatchers.Main) {
            placesInteractor.deletePlace(place.id)
            reload()
        }
    }

    private fun reload() {
        viewModelScope.launch {
            @Suppress("UNCHECKED_CAST")
            val places = placesInteractor.loadPlaces() as List<PlaceName>
            // getCurrentPlaceId gives the id of the current place (0 while there is none).
            placesView.value = PlacesView(placesInteractor.currentPlaceId, places)
        }
    }
}
