/*
 * RecyclerView list adapter for search results. Submitted SearchItemView lists are diffed by
 * EventDiffCallback, and each row is inflated from SearchItemBinding. The holder fills in the
 * icon, tinted from a theme attribute, along with the date text and the festival text. Tapping a
 * row passes that item's Calendar date to the listener given at construction.
 */
package app.search;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.SearchItemBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.ui.UiExtensionsKt;

public final class EventAdapter extends ListAdapter<SearchItemView, EventAdapter.EventViewHolder> {
    /**
     * Receives only the tapped item's Calendar date.
     */
    private final Function1 listener;

    public EventAdapter(Function1 listener) {
        super(new EventDiffCallback());
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.listener = listener;
    }

    /**
     * Looks up the item at the adapter position in the current list and hands it to the holder;
     * onBindViewHolder routes here.
     */
    public void bindItem(EventViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        SearchItemView item = (SearchItemView) getItem(position);
        Intrinsics.checkNotNullExpressionValue(item, "getItem(...)");
        holder.bind(item);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public EventViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        Intrinsics.checkNotNullExpressionValue(inflater, "from(...)");
        // attachToParent is false because RecyclerView adds the row view to the parent itself.
        SearchItemBinding binding = SearchItemBinding.inflate(inflater, parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        return new EventViewHolder(binding);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(EventViewHolder holder, int position) {
        bindItem(holder, position);
    }

    /**
     * Items count as the same only when fully equal, and their contents as the same when the date
     * texts match, so an item whose fields change is treated as a removal plus an insertion, not
     * as an in-place update.
     */
    public static final class EventDiffCallback extends DiffUtil.ItemCallback<SearchItemView> {
        @Override // androidx.recyclerview.widget.DiffUtil.ItemCallback
        public boolean areItemsTheSame(SearchItemView oldItem, SearchItemView newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            return Intrinsics.areEqual(oldItem, newItem);
        }

        @Override // androidx.recyclerview.widget.DiffUtil.ItemCallback
        public boolean areContentsTheSame(SearchItemView oldItem, SearchItemView newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            return Intrinsics.areEqual(oldItem.getDateText(), newItem.getDateText());
        }
    }

    public final class EventViewHolder extends RecyclerView.ViewHolder {
        private final SearchItemBinding binding;

        /**
         * Forwards only the item's date to the adapter's listener.
         */
        private static final void onItemClicked(EventAdapter adapter, SearchItemView item, View view) {
            adapter.listener.invoke(item.getDate());
        }

        public EventViewHolder(SearchItemBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        public final void bind(final SearchItemView item) {
            Intrinsics.checkNotNullParameter(item, "item");
            SearchItemBinding searchItemBinding = this.binding;
            final EventAdapter eventAdapter = EventAdapter.this;
            // The click listener is replaced on every bind, so a recycled holder reports the item
            // it currently shows rather than an earlier one.
            this.itemView.setOnClickListener(new View.OnClickListener() {
                @Override // android.view.View.OnClickListener
                public final void onClick(View view) {
                    EventAdapter.EventViewHolder.onItemClicked(eventAdapter, item, view);
                }
            });
            Context context = searchItemBinding.iconView.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
            // iconColorId is a theme attribute id, not a colour, so it is resolved against the
            // view's context theme into a colour before tinting.
            int color = UiExtensionsKt.resolveThemeAttribute(context, item.getIconColorId(), new TypedValue(), true);
            searchItemBinding.iconView.setImageResource(item.getIconRes());
            searchItemBinding.iconView.setColorFilter(color);
            searchItemBinding.dateView.setText(item.getDateText());
            searchItemBinding.festivalsView.setText(item.getFestivals());
        }
    }
}
