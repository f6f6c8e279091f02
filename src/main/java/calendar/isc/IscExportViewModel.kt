/*
 * Drives an export screen that sends events either into a device calendar or into a shared file. A
 * permission check leads to loadItems, which builds the destination list, fixes the saved
 * selection and publishes a CommonState. Selection handlers replace the settings copy and save it
 * at once. export and removeExported show progress for at least one second and then reload the
 * items. One-off actions such as sharing a file or asking for permissions go through eventChannel,
 * not the state.
 */
package calendar.isc

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.breakfast.CalendarPermissions
import app.navigation.ScreenNavigator
import app.ui.spinner.cachedFlow
import export.ExportController
import export.ExportDestination
import export.IcsExporter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class IscExportViewModel(
    private val calendarPermissions: CalendarPermissions,
    private val exportController: ExportController,
    private val icsExporter: IcsExporter,
    private val router: ScreenNavigator,
) : ViewModel() {

    /**
     * The screen starts in progress until loadItems publishes a CommonState.
     */
    private val stateFlow = MutableStateFlow<ExportState>(ExportState.ProgressState(true))
    val uiState = stateFlow.asStateFlow()

    /**
     * With no replay, an action emitted while nothing collects is not delivered later. The one
     * extra buffer slot lets tryEmit in checkCalendarAccess succeed without suspending.
     */
    private val eventChannel = MutableSharedFlow<ExportAction>(replay = 0, extraBufferCapacity = 1)
    val eventFlow = eventChannel.cachedFlow(viewModelScope)

    /**
     * Loaded once at construction. Each handler replaces it with a modified copy and saves it.
     */
    private var settings = exportController.loadSettings()
    private var items = emptyList<ExportDestination>()

    /**
     * Resets an out-of-range index to 0 and saves it. For example, a saved index 5 with three
     * items (lastIndex 2) becomes 0. Index 0 exists because loadItems always appends the file
     * entry.
     */
    private fun clampSelection(): Int {
        if (settings.itemIndex < 0 || settings.itemIndex > items.lastIndex) {
            settings = settings.copy(itemIndex = 0)
            saveSettings()
        }
        return settings.itemIndex
    }

    /**
     * Removing is offered only while events of an earlier export are known and the trailing file
     * entry is not selected.
     */
    private suspend fun canRemoveExported() =
        exportController.hasExported() && settings.itemIndex != items.lastIndex

    /**
     * indexOf gives -1 for a missing item, which is replaced by default.
     */
    private fun <T> List<T>.indexOfOrDefault(item: T, default: Int = 0): Int =
        indexOf(item).takeIf { it >= 0 } ?: default

    private fun saveSettings() {
        exportController.saveSettings(settings)
    }

    private fun loadItems() {
        viewModelScope.launch {
            // The file destination is appended last, so lastIndex is always the file entry, which
            // canRemoveExported relies on.
            val items = exportController.calendars().map(ExportMapper.INSTANCE::toDestinationItem) + ExportDestination.FileDestination
            // The field must be set before clampSelection, which checks the index against it.
            this@IscExportViewModel.items = items
            val captions = items.map(ExportMapper.INSTANCE::toDestinationTitle)
            val itemIndex = clampSelection()
            val durations = exportController.durations()
            val monthIndex = exportController.durations().indexOfOrDefault(settings.monthCount)
            val filterTitles = exportController.filters().map(ExportMapper.INSTANCE::getEventFilterTitleRes)
            val filterIndex = exportController.filters().indexOfOrDefault(settings.filter)
            val removeVisible = canRemoveExported()
            stateFlow.value = ExportState.CommonState(
                captions,
                itemIndex,
                durations,
                monthIndex,
                filterTitles,
                filterIndex,
                removeVisible
            )
        }
    }

    private suspend fun exportFile() {
        val file = icsExporter.export(settings)
        eventChannel.emit(ExportAction.ShareFile(file))
    }

    /**
     * The index is saved as given without clamping; loadItems clamps it on its next run.
     */
    fun onDestinationItemSelected(index: Int) {
        settings = settings.copy(itemIndex = index)
        saveSettings()
        viewModelScope.launch {
            val removeVisible = canRemoveExported()
            eventChannel.emit(ExportAction.RemoveExportedVisibility(removeVisible))
        }
    }

    fun onEventItemSelected(index: Int) {
        // The index follows the order of filters(), the same order loadItems uses for filterIndex.
        settings = settings.copy(filter = exportController.filters()[index])
        saveSettings()
    }

    fun export() {
        // Launched in a new scope on Dispatchers.Default rather than viewModelScope, so it is not
        // cancelled with the view model.
        CoroutineScope(Dispatchers.Default).launch {
            stateFlow.value = ExportState.ProgressState(true)
            val item = items[settings.itemIndex]
            // For example, if the export takes 300 ms, the code waits 700 ms more; if it takes
            // over 1000 ms, it does not wait.
            val startTime = System.currentTimeMillis()
            if (item is ExportDestination.CalendarDestination) {
                exportController.exportCalendar(item.id, settings)
            } else {
                exportFile()
            }
            // keep the progress state visible for at least one second
            System.currentTimeMillis().let { currentTime ->
                (1000L - (currentTime - startTime)).takeIf { it > 0L }
                    ?.let { delay(it) }
            }
            stateFlow.value = ExportState.ProgressState(false)
            // Reloading rebuilds the state, so remove visibility reflects the new export.
            loadItems()
        }
    }

    fun onMonthItemSelected(index: Int) {
        settings = settings.copy(monthCount = exportController.durations()[index])
        saveSettings()
    }

    /**
     * When access is denied, the screen does not load and the router is asked to push its empty
     * screen.
     */
    fun onCalendarAccess(granted: Boolean) {
        if (granted) {
            loadItems()
        } else {
            router.pushEmpty()
        }
    }

    fun removeExported() {
        CoroutineScope(Dispatchers.Default).launch {
            stateFlow.value = ExportState.ProgressState(true)
            // The start time is taken after the progress state is set, so the one-second minimum
            // covers only the removal.
            System.currentTimeMillis().let { startTime ->
                exportController.removeExported()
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

    /**
     * Entry point: loads at once when permission is held, otherwise asks the screen to request it.
     */
    fun checkCalendarAccess() {
        if (calendarPermissions.hasCalendarPermissions()) {
            loadItems()
        } else {
            eventChannel.tryEmit(ExportAction.RequestPermissions.INSTANCE)
        }
    }

}
