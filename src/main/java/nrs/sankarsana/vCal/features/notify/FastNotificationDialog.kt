/*
 * Shows, as an activity, the fast and festival titles for the day given by the notifyDate extra.
 * For Ekadasi days it also shows the next day's break-fast time. The day is loaded through
 * CalendarDayMapper inside a coroutine on the main dispatcher, and its event type chooses the
 * title color through colorFor.
 */
package nrs.sankarsana.vCal.features.notify

import android.app.Activity
import android.os.Bundle
import androidx.core.view.isGone
import androidx.core.view.isVisible
import app.alarm.TimeFormatter
import app.calendar.CalendarDayMapper
import calendar.EventType
import app.ui.resolveThemeAttribute
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import nrs.sankarsana.vCal.R
import app.binding.ActivityFastBinding
import org.koin.android.ext.android.get
import java.util.Calendar

class FastNotificationDialog : Activity() {

    /**
     * Only Ekadasi gets fastDescriptionText. Every other type, EkadasiFestival included, gets
     * colorAccent.
     */
    private fun colorFor(eventType: EventType): Int =
        resolveThemeAttribute(
            when (eventType) {
                EventType.Ekadasi -> R.attr.fastDescriptionText
                else -> R.attr.colorAccent
            }
        )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding = ActivityFastBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.closeButton.setOnClickListener {
            finish()
        }

        val currentDate = Calendar.getInstance()
        // Holds the epoch milliseconds that were put under EXTRA_NOTIFY_DATE.
        val notifyDate = intent.getLongExtra(EXTRA_NOTIFY_DATE, -1)

        currentDate.timeInMillis = notifyDate

        // The main dispatcher lets the views be updated directly once getDay returns.
        CoroutineScope(Dispatchers.Main).launch {
            // A null day ends the coroutine, and the title and break-fast views keep their
            // inflated state.
            val day = get<CalendarDayMapper>().getDay(currentDate) ?: return@launch

            val titleBuilder = StringBuilder()

            // Only events flagged isEkadasiOrFestival are listed, one per line in list order. For
            // example, titles A and B give "A\nB\n".
            day.events.filter { it.isEkadasiOrFestival }.forEach {
                titleBuilder.append(getString(it.titleRes))
                titleBuilder.append("\n")
            }

            binding.fastTitle.apply {
                // This drops the newline appended after the last title (none when there are no titles).
                text = titleBuilder.removeSuffix("\n")
                setTextColor(colorFor(day.eventType))
            }

            // The break-fast time is shown only for Ekadasi (also one with a festival) and hidden for every other day type.
            if (day.eventType == EventType.Ekadasi || day.eventType == EventType.EkadasiFestival) {
                binding.breakFastText.apply {
                    // Formats the break-fast time stored for the following day.
                    text = TimeFormatter(this@FastNotificationDialog).buildMessage(day.breakFastTomorrow)
                    isVisible = true
                }
            } else {
                binding.breakFastText.isGone = true
            }
        }
    }

    companion object {

        /**
         * Key under which the notify time in milliseconds is read in onCreate.
         */
        private const val EXTRA_NOTIFY_DATE = "notifyDate"
    }

}
