package adapter

import android.content.Context
import calendar.isc.DestinationTitle

/**
 * Export destinations: the device calendars and, last, the file.
 */
class DestinationAdapter(items: List<DestinationTitle>) : TextSpinnerAdapter<DestinationTitle>(items) {
    override fun label(context: Context, item: DestinationTitle): CharSequence = item.title.resolve(context)
}
