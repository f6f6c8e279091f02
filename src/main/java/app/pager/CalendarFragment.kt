/*
 * Runs the calendar screen, made of a month pager, a day pager, a toolbar title and an options
 * menu, all driven by CalendarViewModel. The view model's LiveData streams set the toolbar title,
 * the month pager's date and the day pager's content. Both pagers report user selections back to
 * the view model, which is their listener. Dates picked in the title's date dialog, or passed in
 * the activity intent, are sent to the view model. The screen also asks for notification
 * permission on newer Android versions and shows a dialog whenever refreshFlow emits.
 */
package app.pager

import android.app.DatePickerDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.DatePicker
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import analytics.EventTracker
import by.kirich1409.viewbindingdelegate.viewBinding
import app.ui.AutoStartHelper
import app.ui.BaseFragment
import common.fadeIn
import common.fadeOut
import java.util.Calendar
import nrs.sankarsana.vCal.R
import app.binding.CalendarPagerBinding
import nrs.sankarsana.vCal.features.calendar.days.DaysPager
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.ui.settings.ThemeResolver
import app.ui.ViewPaddingUtils

class CalendarFragment : BaseFragment(R.layout.calendar_fragment) {
    private val viewModel: CalendarViewModel by viewModel()

    private val viewBinding: CalendarPagerBinding by viewBinding(CalendarPagerBinding::bind)

    /**
     * Kept as a field so every dialog built in showDatePicker forwards its result to onDatePicked
     * through the same listener.
     */
    private val dateSetListener = DatePickerDialog.OnDateSetListener { view, year, month, day ->
        onDatePicked(view, year, month, day)
    }

    companion object {}

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_calendar, menu)
    }

    /**
     * true.apply runs the when only for its side effect and then returns true, so every item is
     * reported as handled, including ids not listed.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean = true.apply {
        when (item.itemId) {
            R.id.action_settings -> viewModel.openSettings()
            R.id.search -> viewModel.openSearch()
            R.id.today -> viewModel.selectToday()
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume against the activity's intent; handleIntentDate removes the extra
        // once used, so a date is applied only once and not on each return to the screen.
        activity?.intent?.let(::handleIntentDate)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ViewPaddingUtils.applyBottomPadding(viewBinding.root)
        // Without this call, onCreateOptionsMenu is not invoked for this fragment.
        setHasOptionsMenu(true)
        toolbarTitle.setOnClickListener(::onDateButtonClick)
        viewModel.getMonthTitleLiveData().observe(viewLifecycleOwner, ::updateToolbar)
        viewModel.getDateLiveData().observe(viewLifecycleOwner, ::setMonthView)
        viewModel.getSelectedStateLiveData().observe(viewLifecycleOwner, ::setDayView)
        // Collection is suspended while the view's lifecycle is below STARTED and ends with the view.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.refreshFlow.collect { openInfo() }
        }
        // The view model listens to both pagers, so selections made there reach it and come back
        // through the LiveData observed above.
        viewBinding.monthPager.setMonthSelectListener(viewModel)
        viewBinding.daysPager.setDaySelectListener(viewModel)
        // This observes the fragment's lifecycle, not the view's; LifecycleRegistry ignores an
        // observer that is already added, so running this again when the view is recreated does
        // not register the view model twice.
        lifecycle.addObserver(viewModel)
        requestNotificationPermission()
    }

    private fun updateToolbar(title: String) {
        toolbarTitle.text = title
    }

    private fun setDayView(selection: Selection) {
        when (selection) {
            is Selection.Millis -> showDay(selection.millis)
            is Selection.Empty -> showEmptyView()
        }
    }

    private fun setMonthView(dateSelection: DateSelection) {
        when (dateSelection) {
            is DateSelection.SpecificDate -> viewBinding.monthPager.set(dateSelection.date)
            is DateSelection.NoDate -> viewBinding.monthPager.refreshMonths()
        }
    }

    override val isBackEnabled: Boolean
        get() = false

    private fun onDateButtonClick(view: View) = showDatePicker()

    private fun showDatePicker() {
        // The dialog opens on the view model's currently selected date.
        val initCal = viewModel.selectedCalendar
        val theme = get<ThemeResolver>().getDatePickerTheme()
        val year = initCal.get(Calendar.YEAR)
        // Calendar.MONTH is zero-based, as DatePickerDialog expects, so the value passes through
        // unchanged; for example, June gives 5.
        val month = initCal.get(Calendar.MONTH)
        val day = initCal.get(Calendar.DAY_OF_MONTH)
        DatePickerDialog(requireContext(), theme, dateSetListener, year, month, day).show()
        EventTracker.reportEvent("date_picker_show")
    }

    private fun onDatePicked(view: DatePicker, year: Int, month: Int, day: Int) {
        // getInstance starts at the current moment and set replaces only the year, month and day,
        // so the current time of day is kept.
        val selectedDate = Calendar.getInstance().apply {
            set(year, month, day)
        }
        viewModel.setCalendar(selectedDate)
        EventTracker.reportEvent("date_picker_selected")
    }

    private fun requestNotificationPermission() {
        // POST_NOTIFICATIONS is a runtime permission only from API 33 (TIRAMISU), so older
        // versions skip the request.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU)
            return
        val permission = ContextCompat.checkSelfPermission(
            requireContext(),
            android.Manifest.permission.POST_NOTIFICATIONS
        )
        if (permission != PackageManager.PERMISSION_GRANTED) {
            // Requested through the activity, so the result is delivered to the activity with this
            // request code, not to this fragment.
            ActivityCompat.requestPermissions(
                requireActivity(),
                arrayOf(android.Manifest.permission.POST_NOTIFICATIONS),
                111
            )
        }
    }

    private fun openInfo() {
        AutoStartHelper.INSTANCE.showDialog(requireContext())
    }

    private fun showEmptyView() {
        viewBinding.apply {
            // The views are swapped only while the day pager is showing; if it is already hidden,
            // nothing changes.
            if (daysPager.isVisible) {
                daysPager.fadeOut()
                emptyView.fadeIn()
            }
        }
    }

    /**
     * Shows the passed [millis] by setting it in [DaysPager] with a fade animation.
     * If the view is visible prior an animation is done to hide it and then the [millis] is
     * set and again animated to show the view.
     * If the view is hidden prior it's set with [millis] and animated to appear.
     */
    private fun showDay(millis: Long) {
        viewBinding.apply {
            if (daysPager.isVisible) daysPager.fadeOut {
                // Here this is the binding, the receiver of apply.
                setDayAndShow(this, millis)
            } else {
                daysPager.setDay(millis)
                daysPager.fadeIn()
                emptyView.fadeOut()
            }
        }
    }

    /**
     * Calls [DaysPager.setDay] and shows [DaysPager] by fading in.
     */
    private fun setDayAndShow(binding: CalendarPagerBinding, millis: Long) {
        binding.daysPager.setDay(millis)
        binding.daysPager.fadeIn()
    }

    private fun handleIntentDate(intent: Intent) {
        // -1 marks a missing extra; any other stored value, including 0, is treated as a date.
        val millis = intent.getLongExtra("date_in_millis", -1)
        if (millis != -1L) {
            viewModel.selectDateFromMillis(millis)
            // The activity keeps the same intent, so without this removal each later onResume
            // would select this date again.
            intent.removeExtra("date_in_millis")
        }
    }
}
