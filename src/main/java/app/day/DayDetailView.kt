/*
 * Shows one day's details in an inflated layout: show stores the click listener and calls loadDay,
 * which fetches a CalendarDay from the repository on the IO dispatcher and then, back on the main
 * thread, wires the more button and calls bindDay. bindDay splits the day's events: those flagged
 * by isNothingOrEvent become title lines in the fast text, followed by any breakfast lines, and
 * the rest go, sorted by clazz, into the festival list. Tapping a festival goes through
 * onFestivalClicked, which passes its descriptionId to the stored listener or shows a toast.
 */
package app.day

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.binding.DayViewBinding
import app.calendar.CalendarDataRepository
import app.ui.TimeFormatter
import app.ui.getFormattedString
import app.ui.getStringRes
import app.ui.showViewToast
import calendar.CalendarDay
import calendar.EventRecord
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainCoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import nrs.sankarsana.vCal.R
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import java.util.Calendar

class DayDetailView (
    context: Context
) : LinearLayout(context), CoroutineScope, KoinComponent {
    companion object {
        private val mainDispatcher = Dispatchers.Main
    }
    /**
     * The context is the main dispatcher alone, so launch blocks start on the main thread and
     * views can be touched directly.
     */
    override val coroutineContext: MainCoroutineDispatcher = mainDispatcher

    private val repository by inject<CalendarDataRepository>()
    private val timeFormatter by inject<TimeFormatter>()
    private val breakfastFormatter by inject<BreakfastFormatter>()
    private var eventClickListener: PositionClickListener? = null
    private val binding = DayViewBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    /**
     * The listener must be stored before loadDay, because festival clicks read it later.
     */
    fun show(date: Calendar, eventClickListener: PositionClickListener) {
        this.eventClickListener = eventClickListener
        loadDay(date)
    }

    private fun getMoonDrawable(lunar: LunarDetails): Int {
        return when {
            // Purnima and Amavasya are checked before the paksa, so those two phases get their own
            // icon whatever the paksa is.
            lunar.phase == LunarDetails.Phase.Purnima -> R.drawable.ic_moon_purnima

            lunar.phase == LunarDetails.Phase.Amavasya -> R.drawable.ic_moon_amavasya

            lunar.paksa == LunarDetails.Paksa.Krisna -> R.drawable.ic_moon_krisna

            else -> R.drawable.ic_moon_gaura
        }
    }

    private fun getPaksaStringRes(paksa: LunarDetails.Paksa) = when (paksa) {
        LunarDetails.Paksa.Krisna -> R.string.paksa_krisna

        LunarDetails.Paksa.Gaura -> R.string.paksa_gaura
    }

    private fun onFestivalClicked(event: EventRecord) {
        // A descriptionId of -1 means the event has no description.
        if (event.descriptionId != -1) {
            eventClickListener?.onPositionClick(event.descriptionId)
        } else {
            showViewToast(this, R.string.noDescription)
        }
    }

    private fun setTimeText(view: TextView, s: String) {
        view.text = timeFormatter.formatTime(s)
    }

    private fun loadDay(date: Calendar) {
        launch {
            val day = withContext(Dispatchers.IO) {
                repository.getDay(date)
            }

            // Set after loading so the dialog receives this day; each load replaces the listener.
            binding.moreButton.setOnClickListener {
                AstronomyDetailsDialog().showDetails(day, context)
            }

            bindDay(day)
        }
    }

    private fun bindDay(
        day: CalendarDay
    ) {
        with(binding) {
            // Inside buildString the receiver is the StringBuilder, so append, toString and
            // isNotEmpty act on it and the view's helpers need this@DayDetailView.
            buildString {
                // events flagged this way go into the fast text instead of the festival list
                val events = day.events.mapNotNull { event ->
                    if (event.isNothingOrEvent()) {
                        append(this@DayDetailView.getStringRes(event.titleRes))
                        append("\n")
                        // Returning null drops the event from the list, so it appears only in the
                        // fast text.
                        return@mapNotNull null
                    } else {
                        return@mapNotNull event
                    }
                }.sortedBy { it.clazz }
                if (day.breakFast.isNotEmpty()) {
                    append(breakfastFormatter.formatTodayBreakfast(day.breakFast))
                }
                if (day.breakFastTomorrow.isNotEmpty()) {
                    append(breakfastFormatter.formatTomorrowBreakfast(day.breakFastTomorrow))
                }

                fastText.text = toString().trim()
                // Visibility checks the builder before trimming, while the shown text is trimmed.
                fastText.visibility = if (isNotEmpty()) View.VISIBLE else View.GONE

                festivalList.setHasFixedSize(true)
                val adapter = FestivalListAdapter(events) { onFestivalClicked(it) }
                festivalList.adapter = adapter

                // Shown only above a non-empty festival list; events moved into the fast text
                // do not count.
                festivalsDivider.visibility = if (events.isEmpty()) View.GONE else View.VISIBLE

                tithiValue.text = this@DayDetailView.getStringRes(day.tithiRes)
                // Only the part before the first comma is shown, e.g. "A, B" becomes "A".
                masaValue.text = this@DayDetailView.getStringRes(day.masaRes).split(",").first().trim()
                gaurabdaValue.text = day.gaurabdaYear.toString()

                moonIcon.setImageResource(getMoonDrawable(day.moon))
                paksaValue.text = this@DayDetailView.getStringRes(getPaksaStringRes(day.moon.paksa))

                setTimeText(arunodayaValue, day.arunodaya)
                setTimeText(sunriseValue, day.sunrise)
                setTimeText(noonValue, day.noon)
                setTimeText(sunsetValue, day.sunset)
                setTimeText(moonriseValue, day.moonrise)
                setTimeText(moonsetValue, day.moonset)

                // Hours and minutes fill the two arguments of the daylight_value format.
                daylightValue.text = this@DayDetailView.getFormattedString(
                    format = R.string.daylight_value,
                    day.durationHours,
                    day.durationMinutes
                )
            }
        }
    }
}
