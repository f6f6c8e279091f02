/*
 * RecyclerView adapter that shows timezone offsets as formatted GMT labels and reports taps
 * through a callback. update swaps in a whole new list and redraws every row. Each bind formats
 * the item's text into the gmt_offset string and installs a click listener that passes that row's
 * item to the callback given at construction.
 */
package features.timezone;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.TextBinding;
import kotlin.jvm.functions.Function1;
import app.ui.UiExtensionsKt;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;

import nrs.sankarsana.vCal.R;

public final class TimezoneOffsetAdapter extends RecyclerView.Adapter {
	private final Function1 onItemClicked;
	/**
	 * Starts empty, so getItemCount is 0 before the first update. Later lists are stored as given,
	 * not copied.
	 */
	private List items;

	public TimezoneOffsetAdapter(Function1 onItemClicked) {
		super();
		Intrinsics.checkNotNullParameter(onItemClicked, "onItemClicked");
		this.onItemClicked = onItemClicked;
		items = CollectionsKt.emptyList();
	}

	public static final Function1 getOnItemClicked(TimezoneOffsetAdapter adapter) {
		return adapter.onItemClicked;
	}

	public void bindItem(OffsetViewHolder holder, int position) {
		Intrinsics.checkNotNullParameter(holder, "holder");
		// Elements are cast to TimezoneOffsetView here, so a list holding anything else fails at
		// bind time.
		holder.bind((TimezoneOffsetView) items.get(position));
	}

    @Override
    public OffsetViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		Intrinsics.checkNotNullParameter(parent, "parent");
		LayoutInflater inflater = LayoutInflater.from(parent.getContext());
		// attachToRoot is false because RecyclerView adds the row to the parent itself.
		TextBinding binding = TextBinding.bind(inflater.inflate(R.layout.timezone_offset_item, parent, false));
		Intrinsics.checkNotNullExpressionValue(binding, "bind(...)");
		return new OffsetViewHolder(binding);
	}

	public final void update(List items) {
		Intrinsics.checkNotNullParameter(items, "items");
		this.items = items;
		// Full refresh with no diffing; every visible row is rebound.
		notifyDataSetChanged();
	}

    @Override
    public int getItemCount() {
		return items.size();
	}

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        this.bindItem((OffsetViewHolder) holder, position);
    }

	public final class OffsetViewHolder extends RecyclerView.ViewHolder {
		private final TextBinding binding;

		public OffsetViewHolder(TextBinding viewBinding) {
			super(viewBinding.getRoot());
			Intrinsics.checkNotNullParameter(viewBinding, "binding");
			binding = viewBinding;
		}

		private static final void onItemClick(TimezoneOffsetAdapter adapter, TimezoneOffsetView item, View view) {
			// Forwards the tapped row's item unchanged to the callback supplied to the adapter.
			getOnItemClicked(adapter).invoke(item);
		}

		public final void bind(TimezoneOffsetView item) {
			Intrinsics.checkNotNullParameter(item, "item");
			TextBinding textBinding = binding;
			final TimezoneOffsetAdapter adapter = TimezoneOffsetAdapter.this;
			TextView textView = textBinding.textView;
			View root = textBinding.getRoot();
			Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
			textView.setText(UiExtensionsKt.getFormattedString(root, R.string.gmt_offset, item.getText()));
			// The listener is replaced on every bind, so a recycled row reports the item it shows
			// now, not the one it held before.
			itemView.setOnClickListener(
					v -> OffsetViewHolder.onItemClick(adapter, item, v));
		}
	}
}
