/*
 * Robolectric tests that launch MainActivity with a saved place and drive it as a user would. They
 * tap, fake-drag the month and day pagers, use the date picker and menu, and send intents with a
 * date extra. Month pages are read by drawing a CalendarView onto a recording canvas and matching
 * the recorded discs and rings to day numbers by position. Results are waited for with idleUntil,
 * and each test compares the shown screen with what CalendarDataRepository returns for the same
 * dates.
 */
package jobs

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Canvas
import android.graphics.Paint
import android.os.Looper
import android.os.SystemClock
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.calendar.CalendarDataRepository
import androidx.lifecycle.viewModelScope
import app.day.AstronomyDetailsDialog
import app.day.CalendarHelper
import app.day.DayDetailView
import app.month.CalendarView
import app.month.WeekStartResolver
import app.pager.CalendarFragment
import app.pager.CalendarViewModel
import app.ui.settings.AppPreferences
import app.ui.clearTime
import calendar.EventType
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import nrs.sankarsana.vCal.R
import nrs.sankarsana.vCal.features.calendar.days.DaysPager
import nrs.sankarsana.vCal.features.calendar.month.MonthsPager
import nrs.sankarsana.vCal.features.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDatePickerDialog
import org.robolectric.shadows.ShadowDialog
import support.AppTest
import support.UserSteps.idleUntil
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import kotlin.math.abs

@RunWith(RobolectricTestRunner::class)
class CalendarScreenTest {

    @After
    fun tearDown() = AppTest.reset()

    /**
     * Set by launch; dayIndexCountsCalendarDays is the one test that never reads it.
     */
    private lateinit var activity: MainActivity
    /**
     * Looked up anew on each access, so the getters follow views that are replaced after
     * navigation.
     */
    private val monthPager get() = activity.findViewById<MonthsPager>(R.id.month_pager)!!
    private val daysPager get() = activity.findViewById<DaysPager>(R.id.days_pager)!!
    private val title get() = activity.findViewById<TextView>(R.id.custom_toolbar_title)!!.text.toString()

    /** What a CalendarView draws: discs and rings (text "") and the texts (weekday names, day numbers). */
    private class Drawn(val text: String, val x: Float, val y: Float, val color: Int, val fill: Boolean)

    /**
     * Only circles and texts are recorded. A disc is a circle drawn with FILL style and a ring is
     * any other style, which circleDays tells apart with the fill flag.
     */
    private class RecordingCanvas : Canvas() {
        val drawn = mutableListOf<Drawn>()
        override fun drawCircle(cx: Float, cy: Float, radius: Float, paint: Paint) {
            drawn += Drawn("", cx, cy, paint.color, paint.style == Paint.Style.FILL)
        }
        override fun drawText(text: String, x: Float, y: Float, paint: Paint) {
            drawn += Drawn(text, x, y, paint.color, true)
        }
    }

    /** A month page as drawn: its view and what it drew. */
    private class Grid(val view: CalendarView, val drawn: List<Drawn>) {
        /**
         * Texts that parse as integers are day numbers; weekday headers fall out.
         */
        val days get() = drawn.filter { it.text.toIntOrNull() != null }
        /** Day number of the cell a disc or ring is drawn in. */
        fun dayOf(circle: Drawn) = days.filter { it.x == circle.x }.minBy { abs(it.y - circle.y) }.text.toInt()
        /**
         * Day numbers, in drawing order, of every circle with the given colour and fill.
         */
        fun circleDays(color: Int, fill: Boolean) = drawn.filter { it.text == "" && it.fill == fill && it.color == color }.map(::dayOf)
        /**
         * Down and up 50 ms apart at the number's drawn position, sent straight to the view as a
         * single tap.
         */
        fun tap(day: Int) {
            val cell = days.single { it.text == "$day" }
            val now = SystemClock.uptimeMillis()
            view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, cell.x, cell.y, 0))
            view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, cell.x, cell.y, 0))
        }
    }


    /**
     * A place is saved before the activity is built, so MainViewModel opens the calendar instead
     * of the place search.
     */
    private fun launch(intent: Intent? = null) {
        AppTest.saveCurrentPlace()
        activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        // Waits until the day page at the pager's scroll position shows a sunrise value, that is,
        // until data is bound.
        idleUntil { currentDayPage() != null }
    }

    /** The month page of [month] once its days are bound, else null. */
    private fun grid(month: Calendar): Grid? = monthPager.children.filterIsInstance<CalendarView>()
        .filter { it.date.get(Calendar.YEAR) == month.get(Calendar.YEAR) && it.date.get(Calendar.MONTH) == month.get(Calendar.MONTH) }
        .map { Grid(it, RecordingCanvas().also(it::draw).drawn) }
        .firstOrNull { g -> g.days.isNotEmpty() }

    private fun awaitGrid(month: Calendar): Grid {
        // Waits until the page for that month exists and has drawn day numbers.
        idleUntil { grid(month) != null }
        return grid(month)!!
    }

    /** The day page on screen, once its values are bound. */
    private fun currentDayPage(): DayDetailView? = daysPager.children.filterIsInstance<DayDetailView>()
        .firstOrNull { it.left == daysPager.scrollX && it.findViewById<TextView>(R.id.sunrise_value)!!.text.isNotEmpty() }

    private fun DayDetailView.text(id: Int) = findViewById<TextView>(id)!!.text.toString()

    /**
     * Drags 70 percent of the width left, past the halfway point, so the pager settles on the next
     * page. One second of idle time lets the settle animation finish.
     */
    private fun swipeLeft(pager: androidx.viewpager.widget.ViewPager) {
        pager.beginFakeDrag()
        pager.fakeDragBy(-pager.width * 0.7f)
        pager.endFakeDrag()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    /**
     * Resolving references gives the colour value itself in data, which is what the canvas records
     * as the paint colour.
     */
    private fun attrColor(attr: Int) = TypedValue().also { activity.theme.resolveAttribute(attr, it, true) }.data
    /**
     * Time is set to noon so a date near midnight or a DST change still falls on the intended day.
     */
    private fun date(year: Int, month: Int, day: Int) = Calendar.getInstance().apply { set(year, month, day, 12, 0, 0) }
    /**
     * Same format as the toolbar title for a selected day, e.g. "5 March 2024".
     */
    private fun fullDate(c: Calendar) = SimpleDateFormat("d MMMM yyyy", Locale.getDefault()).format(c.time)
    /**
     * Only the plain Ekadasi type; the tests compare these days with the discs drawn in
     * ekadasiBackground.
     */
    private fun ekadasiDays(month: Calendar) = runBlocking {
        GlobalContext.get().get<CalendarDataRepository>().getMonthEntries(month)
    }.filter { it.type == EventType.Ekadasi }.map { it.day.toInt() }

    /** Job: the month grid draws the month's days, Ekadasis in their colour, today ringed; a swipe shows the next month. */
    @Test
    fun monthGridShowsColouredDaysAndSwipesMonths() {
        launch()
        val today = Calendar.getInstance()
        val grid = awaitGrid(today)
        // Day numbers are drawn in order, e.g. "1" to "31" for March, with no days from other
        // months.
        assertEquals((1..today.getActualMaximum(Calendar.DAY_OF_MONTH)).map { "$it" }, grid.days.map { it.text })
        val ekadasis = ekadasiDays(today)
        assertTrue(ekadasis.isNotEmpty())
        // Every plain Ekadasi of the month, and only those, gets a filled disc.
        assertEquals(ekadasis, grid.circleDays(attrColor(R.attr.ekadasiBackground), fill = true))
        // Today is the one day with a ring in dayOfMonthToday colour.
        assertEquals(listOf(today.get(Calendar.DAY_OF_MONTH)), grid.circleDays(attrColor(R.attr.dayOfMonthToday), fill = false))

        swipeLeft(monthPager)
        val next = (today.clone() as Calendar).apply { set(Calendar.DAY_OF_MONTH, 1); add(Calendar.MONTH, 1) }
        // After a month swipe the title shows the month name and year, not a full date.
        assertEquals(SimpleDateFormat("MMMM yyyy", Locale.getDefault()).format(next.time), title)
        assertEquals(ekadasiDays(next), awaitGrid(next).circleDays(attrColor(R.attr.ekadasiBackground), fill = true))
        // The test expects the empty view and a hidden day pager after the swipe.
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.empty_view)!!.visibility)
        assertFalse(daysPager.isShown)
    }

    /** Job: tapping a day marks it and shows its day page; swiping the day page moves the grid's selection. */
    @Test
    fun tappingDayShowsDayPage() {
        launch()
        val month = Calendar.getInstance().apply { set(Calendar.DAY_OF_MONTH, 1) }
        // An Ekadasi is tapped so the day page has a fast note and an Ekadasi festival row to
        // check.
        val day = ekadasiDays(month).first()
        awaitGrid(month).tap(day)
        val date = (month.clone() as Calendar).apply { set(Calendar.DAY_OF_MONTH, day) }
        idleUntil { title == fullDate(date) }
        val data = runBlocking { GlobalContext.get().get<CalendarDataRepository>().getDay(date) }
        // The tithi text of the shown page must equal the string resource that getDay gives for
        // the same date.
        idleUntil { currentDayPage()?.text(R.id.tithi_value) == activity.getString(data.tithiRes) }
        val page = currentDayPage()!!
        assertTrue(page.text(R.id.sunrise_value), page.text(R.id.sunrise_value).matches(Regex("\\d{1,2}:\\d\\d( [AP]M)?")))
        assertTrue(page.text(R.id.daylight_value).isNotEmpty())
        // The tapped day is an Ekadasi, so its page is expected to tell when to break the fast.
        assertTrue(page.text(R.id.fast_text), page.text(R.id.fast_text).contains("Break the fast tomorrow"))
        val festivals = page.findViewById<RecyclerView>(R.id.festival_list)!!
        assertTrue((festivals.getChildAt(0) as TextView).text.startsWith("Ekadasi"))
        // The tapped day gets the focus ring, and no other day has one.
        assertEquals(listOf(day), grid(month)!!.circleDays(attrColor(R.attr.dayOfMonthFocus), fill = false))

        swipeLeft(daysPager)
        date.add(Calendar.DAY_OF_MONTH, 1)
        assertEquals(fullDate(date), title)
        // A day swipe moves the grid's focus ring one day on.
        idleUntil { grid(month)!!.circleDays(attrColor(R.attr.dayOfMonthFocus), fill = false) == listOf(day + 1) }
    }

    /** Job: "More" opens the astronomy details of the shown day. */
    @Test
    fun moreOpensAstronomyDetails() {
        launch()
        val page = currentDayPage()!!
        // The day page bound to the current date is used, so the dialog must show the same tithi,
        // year, paksa and masa.
        page.findViewById<View>(R.id.more_btn)!!.performClick()
        idleUntil { activity.supportFragmentManager.fragments.any { it is AstronomyDetailsDialog && it.view != null } }
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<AstronomyDetailsDialog>().single().requireView()
        fun value(id: Int) = dialog.findViewById<TextView>(id)!!.text.toString()
        assertEquals(page.text(R.id.tithi_value), value(R.id.tithi_value))
        // The dialog wraps the page's year number in the gaurabdaDetail string.
        assertEquals(activity.getString(R.string.gaurabdaDetail, page.text(R.id.gaurabda_value).toInt()), value(R.id.gaurabda_value))
        assertTrue(value(R.id.paksa_value), value(R.id.paksa_value).startsWith(page.text(R.id.paksa_value)))
        assertTrue(value(R.id.masa_value).startsWith(page.text(R.id.masa_value)))
    }

    /** Job: the toolbar title's date picker moves the grid to the picked day; the menu selects today and opens search and settings. */
    @Test
    fun datePickerAndMenu() {
        launch()
        activity.findViewById<View>(R.id.custom_toolbar_title)!!.performClick()
        val picker = ShadowDatePickerDialog.getLatestDialog() as DatePickerDialog
        // The picker is moved and confirmed like a user would; the title then shows the picked
        // day.
        picker.updateDate(2024, Calendar.MARCH, 5)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idleUntil { title == "5 March 2024" }
        // The grid moves to March 2024 and rings day 5.
        assertEquals(listOf(5), awaitGrid(date(2024, Calendar.MARCH, 1)).circleDays(attrColor(R.attr.dayOfMonthFocus), fill = false))

        // The today item resets title and focus ring to the current day.
        shadowOf(activity).clickMenuItem(R.id.today)
        val today = Calendar.getInstance()
        idleUntil { title == fullDate(today) }
        assertEquals(listOf(today.get(Calendar.DAY_OF_MONTH)), awaitGrid(today).circleDays(attrColor(R.attr.dayOfMonthFocus), fill = false))

        fun topScreen() = activity.supportFragmentManager.findFragmentById(R.id.container)!!.javaClass.simpleName
        shadowOf(activity).clickMenuItem(R.id.search)
        idleUntil { topScreen() == "SearchFragment" }
        activity.onBackPressedDispatcher.onBackPressed()
        idleUntil { topScreen() == "CalendarFragment" }
        // after the return, one refresh signal opens one auto-start dialog
        val viewModel = (activity.supportFragmentManager.findFragmentById(R.id.container) as CalendarFragment).getViewModel<CalendarViewModel>()
        // The dialog count before the signal, so exactly one new dialog can be checked.
        val dialogs = ShadowDialog.getShownDialogs().size
        // Emits on the view model's own scope, as the screen's refresh would.
        viewModel.viewModelScope.launch { viewModel.refreshFlow.emit(Unit) }
        idleUntil { ShadowDialog.getShownDialogs().size > dialogs }
        assertEquals(dialogs + 1, ShadowDialog.getShownDialogs().size)
        // Dismissed so the dialog does not stay over the settings screen opened next.
        ShadowDialog.getLatestDialog().dismiss()
        shadowOf(activity).clickMenuItem(R.id.action_settings)
        idleUntil { topScreen() == "SettingsFragment" }
    }

    /** Job: tapping a festival of the day page opens its description. */
    @Test
    fun festivalOpensDescription() {
        launch()
        val month = Calendar.getInstance().apply { set(Calendar.DAY_OF_MONTH, 1) }
        // A plain Ekadasi always has at least one festival row, which the next wait relies on.
        awaitGrid(month).tap(ekadasiDays(month).first())
        idleUntil { (currentDayPage()?.findViewById<RecyclerView>(R.id.festival_list)?.childCount ?: 0) > 0 }
        val festival = currentDayPage()!!.findViewById<RecyclerView>(R.id.festival_list)!!.getChildAt(0) as TextView
        val name = festival.text.toString()
        festival.performClick()
        idleUntil { activity.supportFragmentManager.findFragmentById(R.id.container)!!.javaClass.simpleName == "DescriptionFragment" }
        // The description screen shows the tapped festival's name as its title.
        idleUntil { title == name }
    }

    /** Job: a date_in_millis extra (widget row, notification) selects that day. */
    @Test
    fun intentDateSelectsDay() {
        val date = date(2025, Calendar.AUGUST, 15)
        val intent = Intent(ApplicationProvider.getApplicationContext(), MainActivity::class.java)
            .putExtra("date_in_millis", date.timeInMillis)
        launch(intent)
        idleUntil { title == "15 August 2025" }
        assertEquals(listOf(15), awaitGrid(date).circleDays(attrColor(R.attr.dayOfMonthFocus), fill = false))
        // The activity's intent must no longer carry the extra once it has been handled.
        assertFalse(activity.intent.hasExtra("date_in_millis"))
    }

    /** Rule: day and month indexes carry over a year boundary both ways (day pager swipe, month grid follows). */
    @Test
    fun daySwipesCrossYearBoundary() {
        launch(Intent(ApplicationProvider.getApplicationContext(), MainActivity::class.java)
            .putExtra("date_in_millis", date(2025, Calendar.DECEMBER, 31).timeInMillis))
        // Waits for both the title and a bound day page, so the swipe starts from 31 December
        // 2025.
        idleUntil { title == "31 December 2025" && currentDayPage() != null }
        swipeLeft(daysPager)
        assertEquals("1 January 2026", title)
        assertEquals(listOf(1), awaitGrid(date(2026, Calendar.JANUARY, 1)).circleDays(attrColor(R.attr.dayOfMonthFocus), fill = false))
        daysPager.beginFakeDrag()
        // A positive drag moves right, back to the previous page, crossing the year the other way.
        daysPager.fakeDragBy(daysPager.width * 0.7f)
        daysPager.endFakeDrag()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals("31 December 2025", title)
        assertEquals(listOf(31), awaitGrid(date(2025, Calendar.DECEMBER, 1)).circleDays(attrColor(R.attr.dayOfMonthFocus), fill = false))
    }

    /** Rule: a day page's index counts calendar days from midnight, across a daylight-saving change and before the base's time of day. */
    @Test
    fun dayIndexCountsCalendarDays() {
        // The default zone is saved so the finally block can restore it for the tests that follow.
        val zone = TimeZone.getDefault()
        // In Europe/Oslo clocks go forward on 30 March 2025, which lies between the dates used
        // below.
        TimeZone.setDefault(TimeZone.getTimeZone("Europe/Oslo"))
        try {
            fun at(day: Int, hour: Int) = Calendar.getInstance().apply { clear(); set(2025, Calendar.MARCH, day, hour, 30) }.timeInMillis
            // clearTime must bring the hour to 0, the midnight that day indexes are counted from.
            assertEquals(0, Calendar.getInstance().apply { clearTime() }.get(Calendar.HOUR_OF_DAY))
            val helper = CalendarHelper().apply { setMillis(at(29, 12)) }
            val base = helper.millisToIndex(at(29, 12))
            // 28 March 12:30 is one day before the base. 31 March 00:30 is two days after, even
            // though the DST day is 23 hours long and 00:30 comes earlier in the day than the
            // base's 12:30.
            assertEquals(listOf(base - 1, base + 2), listOf(helper.millisToIndex(at(28, 12)), helper.millisToIndex(at(31, 0))))
        } finally {
            TimeZone.setDefault(zone)
        }
    }

    /** Rule: the week_start setting decides the first column of the grid (unknown value: the locale's first day). */
    @Test
    fun weekStartSetting() {
        launch()
        val koin = GlobalContext.get()
        val prefs = koin.get<AppPreferences>()
        // 1 March 2024 is a Friday. With Monday first it is in column 4, with Saturday first
        // column 6, and with Sunday first column 5.
        val march2024 = date(2024, Calendar.MARCH, 1) // a Friday
        // An empty value is not a known setting, so the locale's first day applies; a Sunday is
        // expected.
        for ((value, header, column) in listOf(Triple("monday", "Mon", 4), Triple("saturday", "Sat", 6), Triple("sunday", "Sun", 5), Triple("", "Sun", 5))) {
            prefs.putString("week_start", value)
            val view = CalendarView(activity)
            // A new view each round picks up the preference just written through
            // WeekStartResolver.
            view.setDate(march2024, emptyList<Any>(), koin.get<WeekStartResolver>().resolveFirstDayOfWeek())
            // Layout gives the view a 700 px width, so columns and text positions can be measured.
            view.layout(0, 0, 700, 700)
            val drawn = RecordingCanvas().also(view::draw).drawn
            val headers = drawn.filter { it.text.toIntOrNull() == null }
            // The setting value is the failure message; the leftmost header must name the first
            // day.
            assertEquals(value, header, headers.minBy { it.x }.text)
            val cellWidth = headers[1].x - headers[0].x
            // The column is the distance from the first header to day 1, divided by one cell width
            // and truncated to an integer.
            assertEquals(value, column, ((drawn.single { it.text == "1" }.x - headers[0].x) / cellWidth).toInt())
        }
    }
}
