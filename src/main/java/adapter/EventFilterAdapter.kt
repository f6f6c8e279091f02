package adapter

import android.content.Context

/**
 * Export filters, each given by its title's string resource.
 */
class EventFilterAdapter(context: Context, items: List<Int>) :
    TextSpinnerAdapter<String>(items.map { context.getString(it) }) {
    override fun label(context: Context, item: String): CharSequence = item
}
