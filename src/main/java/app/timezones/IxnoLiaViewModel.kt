package app.timezones

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.navigation.ScreenNavigator
import app.place.PlaceInteractor
import app.ui.UtcOffsetFormatter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class IxnoLiaViewModel(
    private val ixnoLiaInteractor: PlaceInteractor,
    private val timeConverter: UtcOffsetFormatter,
    private val router: ScreenNavigator,
) : ViewModel() {

    val items: MutableLiveData<List<TimezoneView>> =
        MutableLiveData<List<TimezoneView>>()
            .also {
                // Loads with an empty query as soon as the view model is created.
                viewModelScope.launch {
                    it.value = fetchPlaces("")
                }
            }

    // Key sent to the router together with the chosen item's id
    private var filter: String = ""

    private suspend fun fetchPlaces(filter: String): List<TimezoneView> {
        // The lookup and offset formatting run on the IO dispatcher. Callers resume on the main
        // dispatcher, so items.value is assigned there.
        return withContext(Dispatchers.IO) {
            ixnoLiaInteractor.findTimezonesByName(filter)
                .map {
                    TimezoneView(
                        it.id,
                        it.name,
                        timeConverter.formatOffset(it.offset),
                    )
                }
        }
    }

    fun applyFilter(filter: String) {
        viewModelScope.launch {
            items.value = fetchPlaces(filter)
        }
    }

    fun submitItem(item: TimezoneView) {
        viewModelScope.launch {
            router.sendResult(filter, item.id)
            router.pushEmpty()
        }
    }

    fun setFilter(value: String?) {
        // A null value keeps the previous key. This key is separate from the search text passed to
        // applyFilter.
        if (value != null) filter = value
    }
}
