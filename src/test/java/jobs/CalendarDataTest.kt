package jobs

import app.calendar.CalendarDataRepository
import calendar.EventType
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import support.AppTest
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class CalendarDataTest {

    @After
    fun tearDown() = AppTest.reset()

    /** Job (issue 4): a month is computed for the current place, stored, and read back for grid and day page. */
    @Test
    fun computesMonthForCurrentPlace() = runBlocking {
        AppTest.saveCurrentPlace()
        val repository = GlobalContext.get().get<CalendarDataRepository>()
        val march = Calendar.getInstance().apply { clear(); set(2024, Calendar.MARCH, 1) }

        val grid = repository.getDayData(march)
        // the grid lists the month's days that have an event: here the two Ekadasis, a fortnight apart
        val ekadasis = grid.filter { it.type == EventType.Ekadasi || it.type == EventType.EkadasiFestival }
        assertEquals(2, ekadasis.size)
        assertTrue(ekadasis[1].day.toInt() - ekadasis[0].day.toInt() in 14..16)

        val day = repository.getMonthData(march)
        assertTrue(day.sunrise, day.sunrise.matches(Regex("6:\\d\\d")))
        assertTrue(day.sunset, day.sunset.matches(Regex("18:\\d\\d")))
    }
}
