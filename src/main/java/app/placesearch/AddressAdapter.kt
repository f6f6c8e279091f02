/*
 * Shows AddressItem rows in a RecyclerView. A new list given to submitList is diffed against the
 * old one with DiffCallback, and only the changed rows are bound again through ViewHolder.bind.
 * Each bind sets a fresh click listener, so a recycled row reports the item it shows now.
 */
package app.placesearch

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import address.AddressItem
import app.binding.TwoLineItemBinding
import nrs.sankarsana.vCal.R

/**
 * Rows of found places: the name on the first line, region and country on the second. A tap
 * passes the place to [onClick].
 */
class AddressAdapter(
    private val onClick: (AddressItem) -> Unit
) : ListAdapter<AddressItem, AddressAdapter.ViewHolder>(DiffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.two_line_item, parent, false)
        return ViewHolder(TwoLineItemBinding.bind(view))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    inner class ViewHolder(private val binding: TwoLineItemBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: AddressItem) {
            binding.line1.text = item.name
            binding.line2.text = item.description
            itemView.setOnClickListener { onClick(item) }
        }
    }

    /**
     * Both checks compare with equals. An item whose fields changed therefore counts as a
     * different item, so its row is removed and inserted again rather than updated in place.
     */
    private object DiffCallback : DiffUtil.ItemCallback<AddressItem>() {
        override fun areItemsTheSame(oldItem: AddressItem, newItem: AddressItem) = oldItem == newItem

        override fun areContentsTheSame(oldItem: AddressItem, newItem: AddressItem) = oldItem == newItem
    }
}
