/*
 * Supplies the rows of the widget's collection. onCreate and onDataSetChanged both reload the day
 * list synchronously, and getViewAt builds one row from that list. Color, icon and font size all
 * come from the WidgetDaysLoader that Koin injects. The items themselves are read from its cached
 * days after loadDays returns.
 */
package app.widget

import android.content.Context
import android.content.Intent
import android.widget.RemoteViews
import android.widget.RemoteViewsService
import app.logging.Logger
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import kotlinx.coroutines.runBlocking
import nrs.sankarsana.vCal.R

class WidgetListFactory(private val context: Context) :
    RemoteViewsService.RemoteViewsFactory,
    KoinComponent {

    private val styler: WidgetDaysLoader = get()

    private var items: List<DayItem> = emptyList()

    /**
     * Returning null lets the host show its default loading view.
     */
    override fun getLoadingView(): Nothing? {
        return null
    }

    override fun getCount() = items.size

    override fun getItemId(position: Int) = position.toLong()

    override fun getViewAt(position: Int): RemoteViews {
        val row = RemoteViews(context.packageName, R.layout.widget_list_item)
        val item = items[position]

        val color = styler.getBackgroundColor(item.eventType)

        val resIcon = styler.getIconResource(item.eventType)

        row.setInt(R.id.lotus, "setColorFilter", color)
        row.setInt(R.id.lotus, "setImageResource", resIcon)

        row.setTextViewText(R.id.dateText, item.label)
        row.setTextViewText(R.id.festivals, item.description)

        val fontSize = styler.getFontSize()

        // The date label is drawn one text-size unit smaller than the festival list.
        row.setFloat(R.id.dateText, "setTextSize", fontSize - 1)
        row.setFloat(R.id.festivals, "setTextSize", fontSize)

        // This extra carries the day's millis into the click template set on the list.
        val fillInIntent = Intent().putExtra("date_in_millis", item.timeMillis)
        row.setOnClickFillInIntent(R.id.list_item, fillInIntent)
        return row
    }

    override fun getViewTypeCount() = 1

    override fun hasStableIds() = true

    override fun onCreate() {
        loadItems()
        Logger.d("onCreate, days: ${items.size}")
    }

    override fun onDataSetChanged() {
        loadItems()

        Logger.d("onDataSetChanged days: ${items.size}")
    }

    override fun onDestroy() {
    }

    /**
     * runBlocking holds the calling thread until loadDays finishes, so the cache read that follows
     * sees the fresh days.
     */
    private fun loadItems() = runBlocking {
        styler.loadDays()
        items = WidgetDaysLoader.getCachedDays()
    }
}
