package app.month

import android.util.SparseArray
import android.view.ViewGroup
import app.calendar.CalendarDataRepository
import app.pager.BasePagerAdapter
import app.ui.isSameMonthAndYear
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import java.util.Calendar

class CalendarPagerAdapter(
    private val monthIndexer: MonthIndexer
) : BasePagerAdapter(),
    KoinComponent {

    private val dataSource: CalendarDataRepository by inject()

    /**
     * Resolved on first use, then passed unchanged to every page's setDate.
     */
    private val firstDayOfWeek by lazy(LazyThreadSafetyMode.NONE) { getKoin().get<WeekStartResolver>().resolveFirstDayOfWeek() }

    /**
     * Views keyed by pager position, so selection changes can reach the page showing a month.
     */
    private val monthViews = SparseArray<CalendarView>()
    private var startIndex = 1
    private val scope = CoroutineScope(Dispatchers.Main)
    
    private var listener: DateSelectListener? = null
    private var selectedDate: Calendar? = null

    fun setListener(listener: DateSelectListener) {
        this.listener = listener
    }

    fun selectDate(date: Calendar) {
        // Clears the old highlight while selectedDate still points at the previous date.
        clearSelection()
        // Stored as a copy, so later changes to the caller's calendar don't move the selection.
        selectedDate = date.clone() as Calendar
        
        // If the date is currently visible in one of the views, update selection immediately
        val index = monthIndexer.indexOf(date)
        // A page not created yet gets its highlight from bindMonthView when it is instantiated.
        monthViews.get(index, null)?.let { view ->
            view.setSelectedDay(date.get(Calendar.DAY_OF_MONTH))
        }
    }

    fun clearSelection() {
        // We need to find which view is displaying the selected date and clear it
        selectedDate?.let { date ->
            val index = monthIndexer.indexOf(date)
            monthViews.get(index, null)?.setSelectedDay(-1)
        }
        selectedDate = null
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = CalendarView(container.context)
        container.addView(view)
        monthViews.put(position, view)
        bindMonthView(position, view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, any: Any) {
        // A destroyed page no longer takes selection changes.
        monthViews.remove(position)
        super.destroyItem(container, position, any)
    }

    private val dayListener = object : DateSelectListener {
        override fun onDateSelected(date: Long) {
            // A tap reuses the stored Calendar if there is one and only changes its millis.
            if (selectedDate == null) {
                 selectedDate = Calendar.getInstance().also { it.timeInMillis = date }
            } else {
                 selectedDate?.timeInMillis = date
            }
            listener?.onDateSelected(date)
        }
    }

    private fun bindMonthView(position: Int, view: CalendarView) {
        // Binding finishes on the main thread after instantiateItem has returned the view.
        scope.launch {
            val month = monthIndexer.getMonthAt(position)
            // A missing month is computed and parsed here, so it runs off the main thread.
            val entries = withContext(Dispatchers.Default) { dataSource.getMonthEntries(month) }
            view.setDate(month, entries, firstDayOfWeek)
            view.setOnDaySelected(dayListener)
            
            // Check if we need to restore selection for this month
            val selected = selectedDate
            if (selected != null && selected.isSameMonthAndYear(month)) {
                 val day = selected.get(Calendar.DAY_OF_MONTH)
                 view.setSelectedDay(day)
            }
        }
    }
}
