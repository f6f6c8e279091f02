/*
 * RecyclerView adapter that lists festival events by their title resource and reports a tapped
 * event to a caller-supplied function. onCreateViewHolder inflates an event item and keeps its
 * title view in a FestivalViewHolder. bindEvent then sets that title and a click listener for the
 * event at the bound position. The adapter keeps the list it is given rather than a copy, so
 * changes to that list change what getItemCount and bindEvent see.
 */
package app.day;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.EventItemBinding;

import calendar.EventRecord;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class FestivalListAdapter extends RecyclerView.Adapter {
   private final List<EventRecord> events;
   private final Function1<EventRecord, Unit> itemClickListener;

   public FestivalListAdapter(List<EventRecord> events, Function1<EventRecord, Unit> itemClickListener) {
      super();
      Intrinsics.checkNotNullParameter(events, "events");
      Intrinsics.checkNotNullParameter(itemClickListener, "itemClickListener");
      this.events = events;
      this.itemClickListener = itemClickListener;
   }

   /**
    * Static bridge used by the click lambda. It hands the captured event to the listener.
    */
   private static final void onItemClicked(FestivalListAdapter adapter, EventRecord event, View view) {
      adapter.itemClickListener.invoke(event);
   }

   public void bindEvent(FestivalListAdapter.FestivalViewHolder holder, int position) {
      Intrinsics.checkNotNullParameter(holder, "holder");
      // An index outside the list throws from List.get.
      EventRecord event = this.events.get(position);
      TextView titleView = holder.getTitleView();
      titleView.setText(titleView.getContext().getString(event.getTitleRes()));
      // The listener captures the event, not the position. Each bind replaces the listener, so a
      // recycled holder reports the event it now shows.
      holder.getTitleView().setOnClickListener(view -> onItemClicked(this, event, view));
   }

   @Override
   public int getItemCount() {
      return this.events.size();
   }

   @Override
   public FestivalListAdapter.FestivalViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      Intrinsics.checkNotNullParameter(parent, "parent");
      LayoutInflater inflater = LayoutInflater.from(parent.getContext());
      Intrinsics.checkNotNullExpressionValue(inflater, "from(...)");
      // attachToParent is false because RecyclerView adds the item view to the parent itself.
      EventItemBinding binding = EventItemBinding.inflate(inflater, parent, false);
      Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
      return new FestivalListAdapter.FestivalViewHolder(binding);
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      this.bindEvent((FestivalListAdapter.FestivalViewHolder)holder, position);
   }

   public static final class FestivalViewHolder extends RecyclerView.ViewHolder {
      private final TextView titleView;

      public FestivalViewHolder(EventItemBinding binding) {
         super(binding.getRoot());
         Intrinsics.checkNotNullParameter(binding, "binding");
         TextView title = binding.festivalTitle;
         Intrinsics.checkNotNullExpressionValue(title, "festivalTitle");
         this.titleView = title;
      }

      public final TextView getTitleView() {
         return this.titleView;
      }
   }
}
