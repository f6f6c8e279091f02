package adapter

import android.content.Context
import nrs.sankarsana.vCal.R

/**
 * Export ranges in months, shown as "12 months", "1 month".
 */
class MonthAdapter(items: List<Int>) : TextSpinnerAdapter<Int>(items) {
    override fun label(context: Context, item: Int): CharSequence =
        context.resources.getQuantityString(R.plurals.export_months, item, item)
}
