/*
 * Robolectric tests for the home-screen widget: the provider's header views, the rows made by the
 * WidgetListService factory, the daily refresh alarm and the widget settings activity.
 * computeMonths fills calendar data through the repository and returns the expected Ekadasi days.
 * rows() applies each factory item to real views to read its text, sizes and fill-in intent.
 * label() rebuilds the date text a row should show, so expected and actual lists can be compared
 * directly. The provider updates the header from a background thread, so tests poll with idleUntil
 * before reading it.
 */
package jobs

import android.app.AlarmManager
import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.RemoteViews
import android.widget.RemoteViewsService
import android.widget.TextView
import androidx.preference.ListPreference
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.SeekBarPreference
import androidx.preference.SwitchPreferenceCompat
import androidx.test.core.app.ApplicationProvider
import app.calendar.CalendarDataRepository
import app.calendar.CalendarUtils
import app.calendar.DayEntity
import app.calendar.EventEntry
import app.calendar.data.CalendarDao
import app.ui.settings.AppPreferences
import calendar.EventType
import kotlinx.coroutines.runBlocking
import nrs.sankarsana.vCal.R
import nrs.sankarsana.vCal.features.widget.WidgetListService
import nrs.sankarsana.vCal.features.widget.WidgetProvider
import nrs.sankarsana.vCal.features.widget.WidgetSettingsActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import support.AppTest
import support.UserSteps.idleUntil
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Calendar
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class WidgetTest {

    @After
    fun tearDown() = AppTest.reset()

    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * A getter, so the manager is looked up on each use rather than stored.
     */
    private val manager get() = AppWidgetManager.getInstance(context)

    /** A widget row as the home screen shows it. */
    private class Row(val label: String, val festivals: List<String>, val labelSize: Float, val festivalsSize: Float, val dateInMillis: Long)


    /** Current place and six months computed (as the calendar screen and its prefetch leave them); the coming Ekadasi days. */
    private fun computeMonths() = runBlocking {
        // The place is saved first, because month entries are computed for the current place.
        AppTest.saveCurrentPlace()
        val repository = GlobalContext.get().get<CalendarDataRepository>()
        // Day 1 is set before months are added, so adding months does not clamp the day. January
        // 31 plus one month would become the end of February, but January 1 becomes February 1.
        val month = Calendar.getInstance().apply { set(Calendar.DAY_OF_MONTH, 1) }
        (0..5).flatMap { i ->
            val m = (month.clone() as Calendar).apply { add(Calendar.MONTH, i) }
            // Covers this month and the next five. Each Ekadasi becomes a clone of its month set
            // to that day. The clones keep the current time of day, so today's Ekadasi is not
            // before today's midnight and survives the filter below.
            repository.getMonthEntries(m).filter { it.type == EventType.Ekadasi }
                .map { (m.clone() as Calendar).apply { set(Calendar.DAY_OF_MONTH, it.day.toInt()) } }
        }.filter { !it.before(today()) }
    }

    /**
     * Midnight at the start of today.
     */
    private fun today() = Calendar.getInstance().apply { set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0) }
    /**
     * Compares calendar days by year and day of year, ignoring the time.
     */
    private fun sameDay(a: Calendar, b: Calendar) = a.get(Calendar.YEAR) == b.get(Calendar.YEAR) && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR)
    private fun label(day: Calendar): String {
        // Index i matches today plus i days: today, tomorrow or the day after get their words, and
        // any other day gets no prefix, for example "Tomorrow, " followed by day, month name and
        // weekday.
        val prefix = listOf("Today, ", "Tomorrow, ", "Day after tomorrow, ")
            .filterIndexed { i, _ -> sameDay(day, today().apply { add(Calendar.DATE, i) }) }.firstOrNull() ?: ""
        return prefix + SimpleDateFormat("d MMMM, EEEE", Locale.getDefault()).format(day.time)
    }

    /** The rows the list service gives, applied as the widget host applies collection items. */
    private fun rows(factory: RemoteViewsService.RemoteViewsFactory): List<Row> = (0 until factory.count).map { i ->
        val views = factory.getViewAt(i).apply { addFlags(RemoteViews.FLAG_WIDGET_IS_COLLECTION_CHILD) }
        // The flag makes the views apply as a list item, so the click is stored as a fill-in
        // intent under a tag, which is read below.
        val view = views.apply(context, FrameLayout(context))
        val label = view.findViewById<TextView>(R.id.dateText)!!
        val festivals = view.findViewById<TextView>(R.id.festivals)!!
        // textSize is in pixels, and dividing by scaledDensity gives sp: at 1.5, a 21 px text
        // reads as 14 sp.
        val sp = context.resources.displayMetrics.scaledDensity
        val fillIn = ReflectionHelpers.getField<Intent>(view.getTag(com.android.internal.R.id.fillInIntent), "mFillIntent")
        // The festival text is split into trimmed lines. date_in_millis falls back to -1 when the
        // fill-in intent lacks it.
        Row(label.text.toString(), festivals.text.lines().map { it.trim() }, label.textSize / sp, festivals.textSize / sp, fillIn.getLongExtra("date_in_millis", -1))
    }

    /**
     * Builds the service, takes its factory and calls onCreate, as the host does before asking for
     * count and views.
     */
    private fun listFactory(): RemoteViewsService.RemoteViewsFactory =
        Robolectric.buildService(WidgetListService::class.java).create().get()
            .onGetViewFactory(Intent(context, WidgetListService::class.java)).apply { onCreate() }

    /**
     * The header views the shadow manager holds for that widget id.
     */
    private fun headerView(id: Int) = shadowOf(manager).getViewFor(id)

    /** Job: a placed widget shows the header and the coming Ekadasi days, each row opening that day; a midnight alarm refreshes it while a widget exists. */
    @Test
    fun widgetShowsComingEventDays() {
        val ekadasis = computeMonths()
        // Adding a widget bound to the provider triggers its update.
        val id = shadowOf(manager).createWidget(WidgetProvider::class.java, R.layout.widget_list)
        // the provider updates the widget from a background thread: the settings button is bound after the header
        idleUntil { headerView(id).findViewById<View>(R.id.widget_settings)!!.getTag(com.android.internal.R.id.pending_intent_tag) != null }
        val header = headerView(id).findViewById<TextView>(R.id.header_text)!!
        // The header shows the place and today's date in the same format as row labels.
        assertEquals("Mathura, " + SimpleDateFormat("d MMMM, EEEE", Locale.getDefault()).format(Calendar.getInstance().time), header.text.toString())
        val settings = shadowOf(headerView(id).findViewById<View>(R.id.widget_settings)!!.getTag(com.android.internal.R.id.pending_intent_tag) as android.app.PendingIntent)
        assertEquals(WidgetSettingsActivity::class.java.name, settings.savedIntent.component!!.className)

        val rows = rows(listFactory())
        // Only the first eight coming Ekadasis are expected as rows.
        assertEquals(ekadasis.take(8).map(::label), rows.map { it.label })
        assertTrue(rows.all { it.festivals.single().matches(Regex("• Ekadasi \\d+")) })
        assertTrue(rows.all { it.festivalsSize == 14f && it.labelSize == 13f })
        // zip stops at the shorter list, so each shown row is checked against the Ekadasi at its
        // position.
        assertTrue(ekadasis.zip(rows).all { (day, row) -> sameDay(day, Calendar.getInstance().apply { timeInMillis = row.dateInMillis }) })

        val alarms = shadowOf(context.getSystemService(AlarmManager::class.java))
        // ENABLED, delivered straight to a new provider, schedules one repeating alarm.
        WidgetProvider().onReceive(context, Intent(AppWidgetManager.ACTION_APPWIDGET_ENABLED))
        val alarm = alarms.scheduledAlarms.single()
        // First trigger at next midnight, then every day.
        assertEquals(today().apply { add(Calendar.DATE, 1) }.timeInMillis, alarm.triggerAtTime)
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.interval)
        assertEquals(WidgetProvider::class.java.name, shadowOf(alarm.operation).savedIntent.component!!.className)
        // DISABLED must cancel that alarm.
        WidgetProvider().onReceive(context, Intent(AppWidgetManager.ACTION_APPWIDGET_DISABLED))
        assertTrue(alarms.scheduledAlarms.isEmpty())
    }

    /** Job: the widget settings change font size, number of rows and header; Done updates the widgets. */
    @Test
    fun widgetSettingsChangeRows() {
        computeMonths()
        val id = shadowOf(manager).createWidget(WidgetProvider::class.java, R.layout.widget_list)
        // setup() runs create, start and resume, so the preference fragment is attached.
        val controller = Robolectric.buildActivity(WidgetSettingsActivity::class.java).setup()
        val fragment = controller.get().supportFragmentManager.findFragmentById(R.id.settings_container) as PreferenceFragmentCompat
        // Stored only if the listener accepts it, as the list dialog does.
        fragment.findPreference<ListPreference>("widget_font")!!.let { if (it.callChangeListener("18")) it.value = "18" }
        fragment.findPreference<SeekBarPreference>("widget_event_count")!!.let { if (it.callChangeListener(1)) it.value = 1 }
        // Toggles the header switch from its current state; the wait below expects the header to
        // end up hidden.
        fragment.findPreference<SwitchPreferenceCompat>("widget_header")!!.performClick()
        // Done must finish the activity and push the new settings to the widgets.
        controller.get().findViewById<View>(R.id.done)!!.performClick()
        assertTrue(controller.get().isFinishing)

        idleUntil { headerView(id).findViewById<View>(R.id.widget_header_layout)!!.visibility == View.GONE }
        val rows = rows(listFactory())
        assertEquals(1, rows.size)
        assertEquals(18f, rows[0].festivalsSize)
        // Font 18 gives 18 sp festivals and a 17 sp label, one less, as the default gives 14 and
        // 13.
        assertEquals(17f, rows[0].labelSize)
    }

    /** Rule: the "days shown" setting filters the days (Ekadasi only / fasts and Ekadasi / all) and each row's festival lines. */
    @Test
    fun eventFilter() {
        val ekadasis = computeMonths()
        val koin = GlobalContext.get()
        val utils = CalendarUtils()
        val tomorrow = today().apply { add(Calendar.DATE, 1) }
        val afterTomorrow = today().apply { add(Calendar.DATE, 2) }
        runBlocking {
            // a festival day (a fast festival, class 3, and a plain event, class 4) and an event day, as the engine reports them
            koin.get<CalendarDao>().insertDays(listOf(
                DayEntity(utils.dateId(tomorrow), "", "", "", "", "", "", EventType.Festival, "", 0, 0, 0),
                DayEntity(utils.dateId(afterTomorrow), "", "", "", "", "", "", EventType.Event, "", 0, 0, 0),
            ))
            // Tomorrow gets both entries and the day after only 38, so each filter keeps a
            // different set of days and lines.
            koin.get<CalendarDao>().insertFestivals(listOf(
                EventEntry(utils.dateId(tomorrow), 43, 0), EventEntry(utils.dateId(tomorrow), 38, 0), EventEntry(utils.dateId(afterTomorrow), 38, 0),
            ))
        }
        val prefs = koin.get<AppPreferences>()
        val factory = listFactory()
        // Writes the setting and calls onDataSetChanged, so the same factory reloads, as the host
        // does when notified.
        fun rowsFor(setting: String): List<Pair<String, List<String>>> {
            prefs.putString("widget_events", setting)
            factory.onDataSetChanged()
            // Ekadasi names depend on the masa: only their form is compared
            return rows(factory).map { row -> row.label to row.festivals.map { it.replace(Regex("Ekadasi \\d+"), "Ekadasi") } }
        }
        // The two inserted days are taken out of the Ekadasi list, because their rows are expected
        // with the inserted entries instead.
        val coming = ekadasis.filter { !sameDay(it, tomorrow) && !sameDay(it, afterTomorrow) }.map { it to listOf("• Ekadasi") }
        // Merges extra days with the coming Ekadasis, orders them by time, keeps the first eight
        // and turns each into its label.
        fun expected(vararg days: Pair<Calendar, List<String>>) = (coming + days).sortedBy { it.first.timeInMillis }.take(8).map { label(it.first) to it.second }
        // Ekadasi only: neither inserted day appears.
        assertEquals(expected(), rowsFor("ekadasi"))
        // Fasts and Ekadasi: tomorrow appears with only the fast festival, and the day after is
        // dropped.
        assertEquals(expected(tomorrow to listOf("• Festival 43")), rowsFor("fasts_and_ekadasi"))
        // All: both days appear, and tomorrow shows both lines in the order given.
        assertEquals(expected(tomorrow to listOf("• Festival 43", "• Event 38"), afterTomorrow to listOf("• Event 38")), rowsFor("all"))
    }
}
