package app.calendar2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.EventItemBinding;

import calendar.EventRecord;

import java.util.List;

import collections.o_2;

public final class FestivalListAdapter extends RecyclerView.Adapter {
   private final List<EventRecord> events;
   private final va.l_2 itemClickListener;

   /**
    * The list is kept as given, not copied. Item count and binding read it live, so any change to
    * it needs a matching RecyclerView notify call.
    */
   public FestivalListAdapter(List<EventRecord> events, va.l_2 itemClickListener) {
      super();
      o_2.f(events, "events");
      o_2.f(itemClickListener, "itemClickListener");
      this.events = events;
      this.itemClickListener = itemClickListener;
   }

   private static final void onItemClicked(FestivalListAdapter adapter, EventRecord event, View view) {
      adapter.itemClickListener.i(event);
   }

   public void bindEvent(FestivalListAdapter.FestivalViewHolder holder, int position) {
      o_2.f(holder, "holder");
      // The title text is a string resource id that is resolved with the view's context.
      EventRecord event = (EventRecord)this.events.get(position);
      TextView titleView = holder.getTitleView();
      titleView.setText(titleView.getContext().getString(event.getTitleRes()));
      FestivalListAdapter adapter = this;
      // The click handler is replaced on every bind and captures this position's event, so a
      // recycled holder reports its current item.
      holder.getTitleView().setOnClickListener(view -> onItemClicked(adapter, event, view));
   }

   @Override
   public int getItemCount() {
      return this.events.size();
   }

   @Override
   public FestivalListAdapter.FestivalViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      o_2.f(parent, "parent");
      LayoutInflater inflater = LayoutInflater.from(parent.getContext());
      o_2.e(inflater, "from(...)");
      // The parent supplies layout parameters only. attachToRoot is false because RecyclerView
      // adds the view itself.
      EventItemBinding binding = EventItemBinding.inflate(inflater, parent, false);
      o_2.e(binding, "inflate(...)");
      return new FestivalListAdapter.FestivalViewHolder(binding);
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      // This cast is valid because onCreateViewHolder creates only FestivalViewHolder.
      this.bindEvent((FestivalListAdapter.FestivalViewHolder)holder, position);
   }

   public static final class FestivalViewHolder extends RecyclerView.ViewHolder {
      private final TextView titleView;

      public FestivalViewHolder(EventItemBinding binding) {
         // The super call must come first, so binding.getRoot() runs before the null check below.
         super(binding.getRoot());
         o_2.f(binding, "binding");
         TextView title = binding.festivalTitle;
         o_2.e(title, "festivalTitle");
         this.titleView = title;
      }

      public final TextView getTitleView() {
         return this.titleView;
      }
   }
}
