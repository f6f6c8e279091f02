/*
 * Drives a place-search screen. Typed text updates the query and starts a delayed search, and each
 * stage is published through uiState as a state object. A new query or a regained connection
 * cancels the previous search job. Selecting an address saves it through the interactor and goes
 * home on success. The network listener is added on resume and removed on pause.
 */
package app.placesearch

import address.AddressItem
import androidx.lifecycle.LiveData
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.navigation.ScreenNavigator
import app.ui.ScreenModule
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import network.NetworkConnection
import network.NetworkStateListener

class PlaceInternetViewModel(
    private val placeInternetInteractor: PlaceInternetInteractor,
    private val networkConnection: NetworkConnection,
    private val router: ScreenNavigator
) : ViewModel(), LifecycleObserver, NetworkStateListener {

    private val uiState: MutableLiveData<Any> = MutableLiveData()
    private var query: String = ""
    private var searchJob: Job? = null

    fun getUiState(): LiveData<Any> = uiState

    fun setQuery(text: String) {
        this.query = text
        searchPlaces()
    }

    fun selectAddress(address: AddressItem) {
        // This job is not stored in searchJob, so later searches do not cancel it.
        viewModelScope.launch {
            uiState.value = LocationProgressState

            val success = placeInternetInteractor.saveCurrentPlace(address)

            if (success) {
                router.pushWithHome(ScreenModule.homeScreen())
            } else {
                // No timezone?
                uiState.setValue(ErrorState)
            }
        }
    }

    private fun searchPlaces() {
        searchJob?.cancel()

        // Zero or one character shows EmptyState without searching. For example, "a" clears the
        // results and "ab" searches.
        if (query.length <= 1) {
            uiState.value = EmptyState
        } else {
            searchJob = viewModelScope.launch {
                // The delay is cancellable, so typing again within 600 ms ends this job before any
                // request is made.
                delay(600L)

                if (!isActive) return@launch
                uiState.value = LoadingState

                val addresses = placeInternetInteractor.searchAddresses(query)

                // This discards results from a job cancelled while the request was in flight, so
                // they cannot overwrite newer state.
                if (!isActive) return@launch
                uiState.value = LoadedState(addresses)
            }
        }
    }

    override fun onNetworkStatusChanged(status: Boolean) {
        if (status) {
            searchPlaces()
        } else {
            uiState.value = OfflineState
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        networkConnection.removeListener(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        networkConnection.addListener(this)
    }
}
