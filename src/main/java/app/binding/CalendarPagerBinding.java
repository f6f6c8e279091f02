/*
 * Binds the calendar pager layout: a vertical guideline, a DaysPager, a MonthsPager, a TextView
 * empty_view and a shadow view. Only bind is offered, so callers supply an already inflated root;
 * bind resolves each child once and throws when a required one is absent.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nrs.sankarsana.vCal.R;
import nrs.sankarsana.vCal.features.calendar.days.DaysPager;
import nrs.sankarsana.vCal.features.calendar.month.MonthsPager;

public final class CalendarPagerBinding implements ViewBinding {
  public final Guideline centerVertical;

  public final DaysPager daysPager;

  public final TextView emptyView;

  public final MonthsPager monthPager;

  public final View shadow;

  /**
   * Kept as a plain View, so bind performs no cast on the root and accepts any layout class there.
   */
  private final View rootView;

  private CalendarPagerBinding(View rootView, Guideline centerVertical, DaysPager daysPager, TextView emptyView, MonthsPager monthPager, View shadow) {
    this.rootView = rootView;
    this.centerVertical = centerVertical;
    this.daysPager = daysPager;
    this.emptyView = emptyView;
    this.monthPager = monthPager;
    this.shadow = shadow;
  }

  public static CalendarPagerBinding bind(View rootView) {
    // This lookup comes before missingId is set and its result is never checked, so the guideline
    // is optional: bind succeeds without it and centerVertical may then be null.
    Guideline centerVertical = (Guideline)ViewBindings.findChildViewById(rootView, R.id.center_vertical);
    int missingId = R.id.days_pager;
    DaysPager daysPager = (DaysPager)ViewBindings.findChildViewById(rootView, R.id.days_pager);
    if (daysPager != null) {
      missingId = R.id.empty_view;
      TextView emptyView = (TextView)ViewBindings.findChildViewById(rootView, R.id.empty_view);
      if (emptyView != null) {
        missingId = R.id.month_pager;
        MonthsPager monthPager = (MonthsPager)ViewBindings.findChildViewById(rootView, R.id.month_pager);
        if (monthPager != null) {
          missingId = R.id.shadow;
          View shadow = ViewBindings.findChildViewById(rootView, R.id.shadow);
          if (shadow != null)
            return new CalendarPagerBinding(rootView, centerVertical, daysPager, emptyView, monthPager, shadow); 
        } 
      } 
    } 
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
  }

  public View getRoot() {
    return this.rootView;
  }
}
