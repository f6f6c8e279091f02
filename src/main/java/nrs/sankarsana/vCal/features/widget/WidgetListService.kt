package nrs.sankarsana.vCal.features.widget

import android.content.Intent
import android.widget.RemoteViewsService
import app.widget.WidgetListFactory

/**
 * Feeds the widget's list (widget_list_events) with the rows of [WidgetListFactory].
 */
class WidgetListService : RemoteViewsService() {

    override fun onGetViewFactory(intent: Intent): RemoteViewsFactory =
        WidgetListFactory(applicationContext)
}
