package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nrs.sankarsana.vCal.R;
import nrs.sankarsana.vCal.features.calendar.days.DaysPager;
import nrs.sankarsana.vCal.features.calendar.month.MonthsPager;

/**
 * The root is kept as a plain View, so unlike the other bindings no root cast can fail.
 */
public final class CalendarPagerBinding implements ViewBinding {
  public final Guideline centerVertical;

  public final DaysPager daysPager;

  public final TextView emptyView;

  public final MonthsPager monthPager;

  public final View shadow;

  private final View rootView;

  private CalendarPagerBinding(View view, Guideline guideline, DaysPager daysPager, TextView textView, MonthsPager monthsPager, View view2) {
    this.rootView = view;
    this.centerVertical = guideline;
    this.daysPager = daysPager;
    this.emptyView = textView;
    this.monthPager = monthsPager;
    this.shadow = view2;
  }

  public static CalendarPagerBinding bind(View rootView) {
    // center_vertical is the only optional child. Its lookup sets no missingId and is never
    // null-checked, so centerVertical may be null.
    Guideline guideline = (Guideline)ViewBindings.findChildViewById(rootView, R.id.center_vertical);
    int missingId = R.id.days_pager;
    DaysPager daysPager = (DaysPager)ViewBindings.findChildViewById(rootView, R.id.days_pager);
    if (daysPager != null) {
      missingId = R.id.empty_view;
      TextView textView = (TextView)ViewBindings.findChildViewById(rootView, R.id.empty_view);
      if (textView != null) {
        missingId = R.id.month_pager;
        MonthsPager monthsPager = (MonthsPager)ViewBindings.findChildViewById(rootView, R.id.month_pager);
        if (monthsPager != null) {
          missingId = R.id.shadow;
          View view = ViewBindings.findChildViewById(rootView, R.id.shadow);
          if (view != null)
            return new CalendarPagerBinding(rootView, guideline, daysPager, textView, monthsPager, view); 
        } 
      } 
    } 
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
  }

  public View getRoot() {
    return this.rootView;
  }
}
