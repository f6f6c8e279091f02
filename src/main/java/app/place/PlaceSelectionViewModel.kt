package app.place

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.navigation.ScreenNavigator
import app.ui.settings.StringProvider
import app.ui.ScreenModule
import app.ui.UtcOffsetFormatter
import com.github.terrakok.cicerone.ResultListener
import com.github.terrakok.cicerone.ResultListenerHandler
import kotlinx.coroutines.launch
import nrs.sankarsana.vCal.R

/**
 * The place editor's screen state. The place being edited lives in the shared [PlaceInteractor],
 * so the coordinates, timezone and offset screens change the same place.
 */
class PlaceSelectionViewModel(
    private val interactor: PlaceInteractor,
    private val stringProvider: StringProvider,
    private val offsetFormatter: UtcOffsetFormatter,
    private val router: ScreenNavigator,
) : ViewModel() {

    private val state = MutableLiveData<PlaceEditorState>()
    private val resultHandlers = mutableListOf<ResultListenerHandler>()
    private var loaded = false

    // Typed text, kept so that a return from a sub-screen shows it again.
    private var name = ""
    private var description = ""

    fun getState(): LiveData<PlaceEditorState> = state

    /**
     * Loads the place once per editor; later calls (the view is created again after a sub-screen)
     * only show the current state, keeping the choices made there.
     */
    fun load(placeId: Int?) {
        if (loaded) {
            emit()
            return
        }
        loaded = true
        viewModelScope.launch {
            interactor.loadPlace(null) // a new editor drops what an editor left without Done
            interactor.loadPlace(placeId)
            name = interactor.place.name
            description = interactor.place.description
            emit()
        }
    }

    fun setName(value: String) {
        name = value
    }

    fun setDescription(value: String) {
        description = value
    }

    fun editCoordinates() {
        router.pushScreen(ScreenModule.providePlaceCoordinatesScreen())
    }

    fun pickTimezone() {
        listen(TIMEZONE_KEY) { data ->
            viewModelScope.launch {
                interactor.applyTimezone(data as Int)
                emit()
            }
        }
        router.pushScreen(ScreenModule.provideTimezonesScreen(TIMEZONE_KEY))
    }

    fun pickOffset() {
        listen(OFFSET_KEY) { data ->
            interactor.setOffset(data as Int)
            emit()
        }
        router.pushScreen(ScreenModule.provideTimezoneOffsetsScreen(OFFSET_KEY))
    }

    fun setDst(checked: Boolean) {
        interactor.setDstUse(checked)
        emit()
    }

    /** Saves the place with its timezone and makes it current; without a timezone, asks for one. */
    fun save(name: String, description: String) {
        if (interactor.timezone.id == 0) {
            pickTimezone()
            return
        }
        viewModelScope.launch {
            interactor.savePlaceAndSelect(name, description)
            router.pushEmpty()
        }
    }

    private fun listen(key: String, handler: (Any) -> Unit) {
        resultHandlers += router.setResultListener(key, object : ResultListener {
            override fun onResult(data: Any) = handler(data)
        })
    }

    private fun emit() {
        val place = interactor.place
        val timezone = interactor.timezone
        state.value = PlaceEditorState(
            name,
            description,
            stringProvider.getFormattedString(R.string.location_coordinates, place.latitude, place.longitude),
            timezone.name,
            offsetFormatter.formatOffset(timezone.offset),
            timezone.hasDst,
            timezone.dstUse,
        )
    }

    override fun onCleared() {
        resultHandlers.forEach { it.dispose() }
    }

    private companion object {
        const val TIMEZONE_KEY = "place_timezone"
        const val OFFSET_KEY = "place_timezone_offset"
    }
}
