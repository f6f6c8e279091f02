package jobs

import android.graphics.Canvas
import android.graphics.Paint
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.calendar3.CalendarView
import nrs.sankarsana.vCal.R
import nrs.sankarsana.vCal.features.calendar.month.MonthsPager
import nrs.sankarsana.vCal.features.main.MainActivity
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import support.AppTest
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class CalendarScreenTest {

    @After
    fun tearDown() = AppTest.reset()

    private class Drawn(val text: String, val x: Float, val y: Float, val color: Int, val fill: Boolean)

    /** Records what a CalendarView draws: discs and rings (text = "") and the day numbers / weekday names. */
    private class RecordingCanvas : Canvas() {
        val drawn = mutableListOf<Drawn>()
        override fun drawCircle(cx: Float, cy: Float, radius: Float, paint: Paint) {
            drawn += Drawn("", cx, cy, paint.color, paint.style == Paint.Style.FILL)
        }
        override fun drawText(text: String, x: Float, y: Float, paint: Paint) {
            drawn += Drawn(text, x, y, paint.color, true)
        }
    }

    private fun idleUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (condition()) return
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(50)
        }
    }

    private fun texts(view: View, out: MutableList<String> = mutableListOf()): List<String> {
        if (view is TextView && view.isShown) out += "${view.resources.getResourceEntryName(view.id.takeIf { it != View.NO_ID } ?: android.R.id.empty)}=${view.text}"
        if (view is ViewGroup) for (i in 0 until view.childCount) texts(view.getChildAt(i), out)
        return out
    }

    @Test
    fun explore() {
        AppTest.saveCurrentPlace()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val pager = activity.findViewById<MonthsPager>(R.id.month_pager)
        idleUntil { false.also { Thread.sleep(0) } || System.currentTimeMillis() % 1 == 0L && pager.childCount > 0 }
        Thread.sleep(3000)
        idleUntil { true }
        Thread.sleep(3000)
        idleUntil { true }
        println("pager current=${pager.currentItem} children=${pager.childCount} size=${pager.width}x${pager.height}")
        for (i in 0 until pager.childCount) {
            val v = pager.getChildAt(i) as CalendarView
            val c = RecordingCanvas()
            v.draw(c)
            println("page ${v.date.time} ${v.width}x${v.height}")
            c.drawn.forEach { println("  '${it.text}' ${it.x},${it.y} #${Integer.toHexString(it.color)} fill=${it.fill}") }
        }
        println(texts(activity.window.decorView))
    }
}
