/*
 * Exposes the pager's selected date, title and selection state as LiveData, all read from the
 * shared CalendarInteractor. Every date change updates the interactor first and then pushes new
 * LiveData values, because the title and selection state are computed from its calendar and its
 * isUserSelected flag. The search and settings screens report back through result listeners, which
 * are registered under fixed keys before each screen is pushed. On resume it may emit on
 * refreshFlow, gated by the auto-start repository.
 */
package app.pager

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.day.DateSelectionListener
import app.month.DateChangeListener
import app.navigation.ResultListener
import app.navigation.ScreenNavigator
import app.pager.DateSelection.NoDate
import app.pager.DateSelection.SpecificDate
import app.pager.Selection.Empty
import app.pager.Selection.Millis
import app.settings.SettingsResult
import app.ui.settings.AutoStartRepository
import app.ui.DateFormatter
import app.ui.ScreenModule
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import java.util.Calendar

class CalendarViewModel(
    private val router: ScreenNavigator,
    private val autoStartRepository: AutoStartRepository,
    private val interactor: CalendarInteractor,
    private val dateFormatter: DateFormatter,
    private val appScope: CoroutineScope,
) : ViewModel(), DefaultLifecycleObserver, DateChangeListener, DateSelectionListener {

    companion object {
        const val CACHE_SIZE = 8
    }

    val selectedCalendar: Calendar
        get() = interactor.calendar

    /**
     * Only startAutoStartIfNeeded emits here. With no replay, only collectors subscribed at that
     * moment receive the signal.
     */
    val refreshFlow = MutableSharedFlow<Unit>()

    /**
     * These initial values are computed at construction from the interactor, whose flag starts
     * true, so the first title is a full date and the first selection is Millis.
     */
    private val monthTitleLiveData = MutableLiveData(formatTitle())
    private val dateLiveData = MutableLiveData<DateSelection>(SpecificDate(interactor.calendar))
    private val selectedStateLiveData = MutableLiveData<Selection>(buildSelectedState())

    /**
     * The search result is taken as a Calendar and applied with userSelected false, which keeps
     * the current isUserSelected flag.
     */
    private val onSearchResult = ResultListener { loadDays(it as Calendar) }

    /**
     * Only a Changed result reloads; it re-applies the current date, keeping the flag, so the
     * title and LiveData are recomputed.
     */
    private val onSettingsResult = ResultListener {
        if (it is SettingsResult.Changed) {
            loadDays(selectedCalendar)
        }
    }

    fun getSelectedStateLiveData(): LiveData<Selection> = selectedStateLiveData
    fun getDateLiveData(): LiveData<DateSelection> = dateLiveData
    fun getMonthTitleLiveData(): LiveData<String> = monthTitleLiveData

    fun selectDateFromMillis(millis: Long) {
        updateCalendar(Calendar.getInstance().apply { timeInMillis = millis })
    }

    fun openSearch() {
        router.addResultListener("search_result", onSearchResult)
        router.pushScreen(ScreenModule.provideSearchScreen("search_result"))
    }

    fun openSettings() {
        router.addResultListener("settings_result", onSettingsResult)
        router.pushScreen(ScreenModule.provideSettingsScreen("settings_result"))
    }

    fun selectToday() {
        // Today keeps the current time of day, unlike the interactor's starting date, which has
        // its time cleared.
        updateCalendar(Calendar.getInstance())
    }

    /**
     * Marks the date as user-selected and updates the date and title, but leaves
     * selectedStateLiveData as it was.
     */
    override fun onDateSelected(date: Calendar) {
        interactor.setCalendar(date)
        dateLiveData.value = SpecificDate(interactor.calendar)
        updateTitle()
    }

    /**
     * Paging to a month clears the flag, the date and the selection, so the title switches to
     * month and year.
     */
    override fun onDateChange(millis: Long) {
        interactor.setTimeInMillis(millis, false)
        dateLiveData.value = NoDate.NONE
        selectedStateLiveData.value = Empty.EMPTY
        updateTitle()
    }

    /**
     * Tapping a day sets the flag, so all three values reflect that instant and the title shows
     * the full date.
     */
    override fun onDateSelected(millis: Long) {
        interactor.setTimeInMillis(millis, true)
        dateLiveData.value = SpecificDate(interactor.calendar)
        selectedStateLiveData.value = Millis(interactor.timeInMillis)
        updateTitle()
    }

    override fun onPositionClick(position: Int) {
        // -1 means no position was clicked
        if (position != -1) {
            router.pushScreen(ScreenModule.providePositionScreen(position))
        }
    }

    fun setCalendar(date: Calendar) {
        updateCalendar(date)
    }

    private fun loadDays(calendar: Calendar) {
        // Runs on appScope with the Main dispatcher, so the LiveData setters stay on the main
        // thread even after viewModelScope is cancelled.
        appScope.launch(Dispatchers.Main) {
            updateCalendar(calendar, false)
        }
    }

    private fun updateCalendar(calendar: Calendar, userSelected: Boolean = true) {
        // The interactor must be updated first, because updateTitle and buildSelectedState read
        // it.
        interactor.setCalendar(calendar, userSelected)
        updateTitle()
        dateLiveData.value = SpecificDate(interactor.calendar)
        selectedStateLiveData.value = buildSelectedState()
    }

    private fun updateTitle() {
        monthTitleLiveData.value = formatTitle()
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
    }

    override fun onResume(owner: LifecycleOwner) {
        startAutoStartIfNeeded()

        updateTitle()
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
    }

    private fun startAutoStartIfNeeded() {
        // The request is marked handled before shouldStart is checked, so the check runs only
        // once, even when no refresh is emitted.
        if (!autoStartRepository.isHandled()) {
            autoStartRepository.markHandled(true)

            if (autoStartRepository.shouldStart()) {
                viewModelScope.launch {
                    refreshFlow.emit(Unit)
                }
            }
        }
    }

    private fun buildSelectedState(): Selection {
        return if (interactor.isUserSelected) Millis(interactor.timeInMillis) else Empty.EMPTY
    }

    /**
     * Shows the full date when a day is chosen, and month and year while the user is only paging.
     */
    private fun formatTitle(): String = when {
        interactor.isUserSelected -> {
            dateFormatter.formatFullDate(selectedCalendar)
        }
        else -> dateFormatter.formatMonthYear(selectedCalendar)
    }

}
