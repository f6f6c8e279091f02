/*
 * Serves a fixed list to a Spinner as single text lines. Subclasses only turn an item into its
 * label. getView and getDropDownView both go through bind and differ only in the platform layout
 * they inflate. Positions double as item ids.
 */
package adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView

/**
 * Spinner adapter showing one line of text per item, in the platform's simple spinner rows.
 */
abstract class TextSpinnerAdapter<T>(private val items: List<T>) : BaseAdapter() {

    protected abstract fun label(context: Context, item: T): CharSequence

    override fun getCount(): Int = items.size

    override fun getItem(position: Int): T = items[position]

    /**
     * The list is private and never changes, so a position stays a stable id.
     */
    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View =
        bind(position, convertView, parent, android.R.layout.simple_spinner_item)

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View =
        bind(position, convertView, parent, android.R.layout.simple_spinner_dropdown_item)

    /**
     * A recycled convertView is reused as is. The cast holds because both platform spinner layouts
     * have a TextView as their root.
     */
    private fun bind(position: Int, convertView: View?, parent: ViewGroup, layout: Int): View {
        val view = convertView ?: LayoutInflater.from(parent.context).inflate(layout, parent, false)
        (view as TextView).text = label(parent.context, items[position])
        return view
    }
}
