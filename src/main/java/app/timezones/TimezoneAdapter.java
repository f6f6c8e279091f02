/*
 * Shows a list of TimezoneView entries in a RecyclerView, one row per entry with its name and
 * formatted GMT offset, and hands a tapped entry to the callback given to the constructor. The
 * caller replaces the whole list through setItems, which redraws every row. onCreateViewHolder
 * inflates a row binding, and onBindViewHolder routes to bindItem, which fills the holder from the
 * list entry at that position. Each row's click goes through the enclosing adapter instance to
 * reach the callback.
 */
package app.timezones;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.TimezoneNameItemBinding;

import kotlin.collections.CollectionsKt;

import java.util.List;

import nrs.sankarsana.vCal.R;

import kotlin.jvm.functions.Function1;

public final class TimezoneAdapter extends RecyclerView.Adapter {
    private final Function1 onItemClicked;
    /**
     * Starts empty, so getItemCount is 0 and nothing is bound until setItems is called.
     */
    private List<TimezoneView> items = CollectionsKt.emptyList();

    public TimezoneAdapter(Function1 onItemClicked) {
        super();
        this.onItemClicked = onItemClicked;
    }

    public final void setItems(List<TimezoneView> items) {
        // The given list is kept as the same reference, and notifyDataSetChanged rebinds every
        // visible row because no per-item change is worked out.
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public TimezoneViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView adds the row view to its parent itself.
        TimezoneNameItemBinding itemBinding = TimezoneNameItemBinding.inflate(inflater, parent, false);
        return new TimezoneViewHolder(itemBinding);
    }

    public void bindItem(TimezoneViewHolder holder, int position) {
        holder.bind(this.items.get(position));
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates TimezoneViewHolder instances.
        bindItem((TimezoneViewHolder) holder, position);
    }

    public final class TimezoneViewHolder extends RecyclerView.ViewHolder {
        private final TimezoneNameItemBinding binding;

        public TimezoneViewHolder(TimezoneNameItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final void bind(final TimezoneView item) {
            this.binding.nameView.setText(item.getName());
            // The offset string is passed as the format argument of the gmt_offset resource rather
            // than shown raw.
            String string = this.binding.getRoot().getContext().getString(R.string.gmt_offset, item.getOffset());
            this.binding.offsetView.setText(string);
            // A new listener is set on each bind, so a recycled row reports the item it shows now,
            // not one it showed earlier.
            this.binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    TimezoneAdapter.TimezoneViewHolder.onItemViewClicked(TimezoneAdapter.this, item, view);
                }
            });
        }

        private static final void onItemViewClicked(TimezoneAdapter adapter, TimezoneView item, View view) {
            adapter.onItemClicked.invoke(item);
        }
    }
}
