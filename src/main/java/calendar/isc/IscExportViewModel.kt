package calendar.isc

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.breakfast.CalendarPermissions
import app.navigation.ScreenNavigator
import app.ui.spinner.cachedFlow
import export.ExportController as ExportInteractor
import export.ExportDestination as ExportItem
import export.IcsExporter as ExportIscUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class IscExportViewModel(
    private val remoteCalendarPermission: CalendarPermissions,
    private val interactor: ExportInteractor,
    private val exportIscUseCase: ExportIscUseCase,
    private val router: ScreenNavigator,
) : ViewModel() {

    private val stateFlow = MutableStateFlow<ExportState>(ExportState.ProgressState(true))
    val uiState = stateFlow.asStateFlow()

    /**
     * With replay 0, events sent while nothing collects are dropped; the one-slot buffer lets
     * tryEmit succeed when the collector has not yet taken the previous event.
     */
    private val eventChannel = MutableSharedFlow<ExportAction>(replay = 0, extraBufferCapacity = 1)
    val eventFlow = eventChannel.cachedFlow(viewModelScope)

    private var selectionState = interactor.loadSettings()
    private var items = emptyList<ExportItem>()

    private fun clampSelection(): Int {
        // An out-of-range saved index falls back to 0 and the fix is persisted.
        if (selectionState.itemIndex < 0 || selectionState.itemIndex > items.lastIndex) {
            selectionState = selectionState.copy(itemIndex = 0)
            publishState()
        }
        return selectionState.itemIndex
    }

    /**
     * Export is offered only when the interactor allows it and the trailing Empty entry is not
     * selected.
     */
    private suspend fun awaitExport() =
        interactor.canExport() && selectionState.itemIndex != items.lastIndex

    /**
     * A saved value no longer in the list maps to position 0.
     */
    private fun <T> List<T>.indexOfOrDefault(item: T, default: Int = 0): Int =
        indexOf(item).takeIf { it >= 0 } ?: default

    private fun publishState() {
        interactor.saveSettings(selectionState)
    }

    private fun loadItems() {
        viewModelScope.launch {
            // Empty is always appended last, so the list is never empty and its lastIndex is the
            // Empty entry.
            val items = interactor.calendars().map(ExportMapper.INSTANCE::toDestinationItem) + ExportItem.FileDestination
            // Must be assigned before clampSelection, which checks against items.lastIndex.
            this@IscExportViewModel.items = items
            val captions = items.map(ExportMapper.INSTANCE::toDestinationTitle)
            val itemIndex = clampSelection()
            val durations = interactor.durations()
            val mountIndex = interactor.durations().indexOfOrDefault(selectionState.mount)
            val filterTitles = interactor.filters().map(ExportMapper.INSTANCE::getEventFilterTitleRes)
            val filterIndex = interactor.filters().indexOfOrDefault(selectionState.filter)
            val canExport = awaitExport()
            stateFlow.value = ExportState.CommonState(
                captions,
                itemIndex,
                durations,
                mountIndex,
                filterTitles,
                filterIndex,
                canExport
            )
        }
    }

    private suspend fun exportFile() {
        val file = exportIscUseCase.export(selectionState)
        eventChannel.emit(ExportAction.ShareFile(file))
    }

    fun onDestinationItemSelected(index: Int) {
        selectionState = selectionState.copy(itemIndex = index)
        publishState()
        viewModelScope.launch {
            val canExport = awaitExport()
            eventChannel.emit(ExportAction.RemoveExportedVisibility(canExport))
        }
    }

    fun onEventItemSelected(index: Int) {
        // The index is a position in the same list the filter titles were built from.
        selectionState = selectionState.copy(filter = interactor.filters()[index])
        publishState()
    }


    companion object

    fun runTimedRefresh() {
        CoroutineScope(Dispatchers.Default).launch {
            stateFlow.value = ExportState.ProgressState(true)
            // A Calendar item is exported by id; the Empty entry produces a file that is shared
            // instead.
            val item = items[selectionState.itemIndex]
            // Timed from before the export: 300 ms of work is followed by a 700 ms wait, 1200 ms
            // by none.
            val startTime = System.currentTimeMillis()
            if (item is ExportItem.CalendarDestination) {
                interactor.exportCalendar(item.id, selectionState)
            } else {
                exportFile()
            }
            // keep the progress state visible for at least one second
            System.currentTimeMillis().let { currentTime ->
                (1000L - (currentTime - startTime)).takeIf { it > 0L }
                    ?.let { delay(it) }
            }
            stateFlow.value = ExportState.ProgressState(false)
            // Reloading replaces the hidden progress state with a fresh CommonState.
            loadItems()
        }
    }

    fun onMonthItemSelected(index: Int) {
        // The index is a position in the same list shown as durations.
        selectionState = selectionState.copy(mount = interactor.durations()[index])
        publishState()
    }

    fun onCalendarAccess(granted: Boolean) {
        if (granted) {
            loadItems()
        } else {
            router.pushEmpty()
        }
    }

    fun refreshAfterDelay() {
        CoroutineScope(Dispatchers.Default).launch {
            stateFlow.value = ExportState.ProgressState(true)
            System.currentTimeMillis().let { startTime ->
                interactor.refresh()
                // keep the progress state visible for at least one second
                System.currentTimeMillis().let { currentTime ->
                    (1000L - (currentTime - startTime)).takeIf { it > 0L }
                        ?.let { delay(it) }
                }
            }
            stateFlow.value = ExportState.ProgressState(false)
            loadItems()
        }
    }

    fun onExportClicked() {
        if (remoteCalendarPermission.hasCalendarPermissions()) {
            loadItems()
        } else {
            // onCalendarAccess continues once the user answers.
            eventChannel.tryEmit(ExportAction.RequestPermissions.INSTANCE)
        }
    }

}
