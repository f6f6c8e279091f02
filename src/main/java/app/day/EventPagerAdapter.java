/*
 * Builds one DayDetailView for each pager position. The position becomes a day through
 * positionMatcher, and the view shows that day with the shared click listener. The view is then
 * added to the container and returned as that page's object.
 */
package app.day;

import android.content.Context;
import android.view.ViewGroup;

import app.pager.BasePagerAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class EventPagerAdapter extends BasePagerAdapter {
   private final PositionClickListener eventClickListener;
   private final CalendarHelper positionMatcher;

   public EventPagerAdapter(CalendarHelper positionMatcher, PositionClickListener eventClickListener) {
      super();
      Intrinsics.checkNotNullParameter(positionMatcher, "positionMatcher");
      Intrinsics.checkNotNullParameter(eventClickListener, "eventClickListener");
      this.positionMatcher = positionMatcher;
      this.eventClickListener = eventClickListener;
   }

   @Override
   public Object instantiateItem(ViewGroup container, int position) {
      Intrinsics.checkNotNullParameter(container, "container");
      Context context = container.getContext();
      Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
      DayDetailView view = new DayDetailView(context);
      // Every page gets the same listener, so clicks from any page reach one handler.
      view.show(this.positionMatcher.dayToCalendar(position), this.eventClickListener);
      // The adapter must attach the view itself here, because the pager does not add it.
      container.addView(view);
      // Logs each page creation with its position, for example "create 3".
      timber.log.Timber.Forest.d("create " + position, new Object[0]);
      return view;
   }
}
