package app.calendar2;

import android.content.Context;
import android.view.ViewGroup;

import app.pager.CalendarPagerAdapter;

import collections.o_2;

public final class EventPagerAdapter extends CalendarPagerAdapter {
   private final PositionClickListener eventClickListener;
   private final CalendarHelper positionMatcher;

   public EventPagerAdapter(CalendarHelper positionMatcher, PositionClickListener eventClickListener) {
      super();
      o_2.f(positionMatcher, "positionMatcher");
      o_2.f(eventClickListener, "eventClickListener");
      this.positionMatcher = positionMatcher;
      this.eventClickListener = eventClickListener;
   }

   @Override
   public Object instantiateItem(ViewGroup container, int position) {
      o_2.f(container, "container");
      // reads the companion, which loads DayDetailView
      Object companion = DayDetailView.Companion;
      Context context = container.getContext();
      o_2.e(context, "getContext(...)");
      DayDetailView view = new DayDetailView(context);
      view.show(this.positionMatcher.dayToCalendar(position), this.eventClickListener);
      container.addView(view);
      df.a_2.a.d("create " + position);
      return view;
   }
}
