/*
 * Backs a timezone picker: it looks up timezones whose names match a filter off the main thread,
 * turns each into a row with a formatted UTC offset, and publishes the rows through items. The
 * first load uses an empty filter and starts as soon as items is created, and each applyFilter
 * call replaces the list. Choosing a row sends its id to the router under the key from
 * setResultKey and then calls pushEmpty, so the key should be set before submitItem.
 */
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

class TimezonesViewModel(
    private val placeInteractor: PlaceInteractor,
    private val offsetFormatter: UtcOffsetFormatter,
    private val router: ScreenNavigator,
) : ViewModel() {

    val items: MutableLiveData<List<TimezoneView>> =
        MutableLiveData<List<TimezoneView>>()
            .also {
                // The empty filter is passed unchanged to findTimezonesByName; items gets its
                // value only after that lookup returns.
                viewModelScope.launch {
                    it.value = fetchTimezones("")
                }
            }

    // Key sent to the router together with the chosen item's id
    private var resultKey: String = ""

    private suspend fun fetchTimezones(filter: String): List<TimezoneView> {
        // Only the lookup and mapping run on the IO dispatcher; the finished list comes back to
        // the calling coroutine, where items is assigned.
        return withContext(Dispatchers.IO) {
            placeInteractor.findTimezonesByName(filter)
                .map {
                    TimezoneView(
                        it.id,
                        it.name,
                        offsetFormatter.formatOffset(it.offset),
                    )
                }
        }
    }

    fun applyFilter(filter: String) {
        viewModelScope.launch {
            items.value = fetchTimezones(filter)
        }
    }

    fun submitItem(item: TimezoneView) {
        viewModelScope.launch {
            // The result is sent before the navigation step, in that order.
            router.sendResult(resultKey, item.id)
            router.pushEmpty()
        }
    }

    /**
     * A null value keeps the previous key, which starts as the empty string.
     */
    fun setResultKey(value: String?) {
        if (value != null) resultKey = value
    }
}
