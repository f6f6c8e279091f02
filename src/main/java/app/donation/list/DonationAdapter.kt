/*
 * Shows a fixed list of donation products in a RecyclerView, one inflated DonationItemBinding row
 * per item, and passes a tapped row's product id to onItemClick.
 */
package app.donation.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.DonationItemBinding

/** The product rows; a tap passes the product id on. */
class DonationAdapter(
    private val items: List<DonationItem>,
    private val onItemClick: (String) -> Unit,
) : RecyclerView.Adapter<DonationAdapter.Holder>() {

    class Holder(val binding: DonationItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(DonationItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        holder.binding.sumView.text = item.price
        /**
         * The listener is set again on each bind, so a recycled row reports the id of the item it
         * now shows.
         */
        holder.binding.root.setOnClickListener { onItemClick(item.id) }
    }

    override fun getItemCount(): Int = items.size
}
