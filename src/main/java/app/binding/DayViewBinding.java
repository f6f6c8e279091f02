package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nrs.sankarsana.vCal.R;

/**
 * Holds the 29 children of day_view, all required. The root must be a NestedScrollView, or the
 * cast in bind throws ClassCastException.
 */
public final class DayViewBinding implements ViewBinding {
  public final TextView arunodayaTitle;

  public final TextView arunodayaValue;

  public final Guideline centerGuideline;

  public final TextView daylightTitle;

  public final TextView daylightValue;

  public final TextView fastText;

  public final RecyclerView festivalList;

  public final View festivalsDivider;

  public final TextView gaurabdaTitle;

  public final TextView gaurabdaValue;

  public final ImageView moonIcon;

  public final ImageView sunIcon;

  public final TextView masaTitle;

  public final TextView masaValue;

  public final TextView moonriseTitle;

  public final TextView moonriseValue;

  public final TextView moonsetTitle;

  public final TextView moonsetValue;

  public final ImageButton moreButton;

  public final TextView noonTitle;

  public final TextView noonValue;

  public final TextView paksaTitle;

  public final TextView paksaValue;

  public final TextView sunriseTitle;

  public final TextView sunriseValue;

  public final TextView sunsetTitle;

  public final TextView sunsetValue;

  public final TextView tithiTitle;

  public final TextView tithiValue;

  private final NestedScrollView rootView;

  /**
   * The parameter order must match the call at the end of bind exactly. Most parameters are
   * TextViews, so swapping two still compiles but puts text into the wrong view.
   */
  private DayViewBinding(NestedScrollView nestedScrollView, TextView textView, TextView textView2, Guideline guideline, TextView textView3, TextView textView4, TextView textView5, RecyclerView recyclerView, View view, TextView textView6, TextView textView7, ImageView imageView, ImageView imageView2, TextView textView8, TextView textView9, TextView textView10, TextView textView11, TextView textView12, TextView textView13, ImageButton imageButton, TextView textView14, TextView textView15, TextView textView16, TextView textView17, TextView textView18, TextView textView19, TextView textView20, TextView textView21, TextView textView22, TextView textView23) {
    this.rootView = nestedScrollView;
    this.arunodayaTitle = textView;
    this.arunodayaValue = textView2;
    this.centerGuideline = guideline;
    this.daylightTitle = textView3;
    this.daylightValue = textView4;
    this.fastText = textView5;
    this.festivalList = recyclerView;
    this.festivalsDivider = view;
    this.gaurabdaTitle = textView6;
    this.gaurabdaValue = textView7;
    // moonIcon comes from ic_moon and sunIcon from ic_sun, in that order. Keep the pairing when
    // reordering.
    this.moonIcon = imageView;
    this.sunIcon = imageView2;
    this.masaTitle = textView8;
    this.masaValue = textView9;
    this.moonriseTitle = textView10;
    this.moonriseValue = textView11;
    this.moonsetTitle = textView12;
    this.moonsetValue = textView13;
    this.moreButton = imageButton;
    this.noonTitle = textView14;
    this.noonValue = textView15;
    this.paksaTitle = textView16;
    this.paksaValue = textView17;
    this.sunriseTitle = textView18;
    this.sunriseValue = textView19;
    this.sunsetTitle = textView20;
    this.sunsetValue = textView21;
    this.tithiTitle = textView22;
    this.tithiValue = textView23;
  }

  /**
   * Every lookup below is required, and the first null stops the chain. missingId is set just
   * before each lookup, so the exception names that view. Each cast assumes the view type declared
   * in the layout; a different type throws ClassCastException instead of the NullPointerException
   * below.
   */
  public static DayViewBinding bind(View rootView) {
    int missingId = R.id.arunodaya_title;
    TextView textView = (TextView)ViewBindings.findChildViewById(rootView, R.id.arunodaya_title);
    if (textView != null) {
      missingId = R.id.arunodaya_value;
      TextView textView2 = (TextView)ViewBindings.findChildViewById(rootView, R.id.arunodaya_value);
      if (textView2 != null) {
        // The id here is plain "center", while the field is centerGuideline.
        missingId = R.id.center;
        Guideline guideline = (Guideline)ViewBindings.findChildViewById(rootView, R.id.center);
        if (guideline != null) {
          missingId = R.id.daylight_title;
          TextView textView3 = (TextView)ViewBindings.findChildViewById(rootView, R.id.daylight_title);
          if (textView3 != null) {
            missingId = R.id.daylight_value;
            TextView textView4 = (TextView)ViewBindings.findChildViewById(rootView, R.id.daylight_value);
            if (textView4 != null) {
              missingId = R.id.fast_text;
              TextView textView5 = (TextView)ViewBindings.findChildViewById(rootView, R.id.fast_text);
              if (textView5 != null) {
                missingId = R.id.festival_list;
                RecyclerView recyclerView = (RecyclerView)ViewBindings.findChildViewById(rootView, R.id.festival_list);
                if (recyclerView != null) {
                  missingId = R.id.festivals_divider;
                  // The divider is taken as a plain View, so any view type with this id is
                  // accepted.
                  View view = ViewBindings.findChildViewById(rootView, R.id.festivals_divider);
                  if (view != null) {
                    missingId = R.id.gaurabda_title;
                    TextView textView6 = (TextView)ViewBindings.findChildViewById(rootView, R.id.gaurabda_title);
                    if (textView6 != null) {
                      missingId = R.id.gaurabda_value;
                      TextView textView7 = (TextView)ViewBindings.findChildViewById(rootView, R.id.gaurabda_value);
                      if (textView7 != null) {
                        missingId = R.id.ic_moon;
                        ImageView imageView = (ImageView)ViewBindings.findChildViewById(rootView, R.id.ic_moon);
                        if (imageView != null) {
                          missingId = R.id.ic_sun;
                          ImageView imageView2 = (ImageView)ViewBindings.findChildViewById(rootView, R.id.ic_sun);
                          if (imageView2 != null) {
                            missingId = R.id.masa_title;
                            TextView textView8 = (TextView)ViewBindings.findChildViewById(rootView, R.id.masa_title);
                            if (textView8 != null) {
                              missingId = R.id.masa_value;
                              TextView textView9 = (TextView)ViewBindings.findChildViewById(rootView, R.id.masa_value);
                              if (textView9 != null) {
                                missingId = R.id.moonrise_title;
                                TextView textView10 = (TextView)ViewBindings.findChildViewById(rootView, R.id.moonrise_title);
                                if (textView10 != null) {
                                  missingId = R.id.moonrise_value;
                                  TextView textView11 = (TextView)ViewBindings.findChildViewById(rootView, R.id.moonrise_value);
                                  if (textView11 != null) {
                                    missingId = R.id.moonset_title;
                                    TextView textView12 = (TextView)ViewBindings.findChildViewById(rootView, R.id.moonset_title);
                                    if (textView12 != null) {
                                      missingId = R.id.moonset_value;
                                      TextView textView13 = (TextView)ViewBindings.findChildViewById(rootView, R.id.moonset_value);
                                      if (textView13 != null) {
                                        missingId = R.id.more_btn;
                                        // more_btn must be an ImageButton, not merely an
                                        // ImageView.
                                        ImageButton imageButton = (ImageButton)ViewBindings.findChildViewById(rootView, R.id.more_btn);
                                        if (imageButton != null) {
                                          missingId = R.id.noon_title;
                                          TextView textView14 = (TextView)ViewBindings.findChildViewById(rootView, R.id.noon_title);
                                          if (textView14 != null) {
                                            missingId = R.id.noon_value;
                                            TextView textView15 = (TextView)ViewBindings.findChildViewById(rootView, R.id.noon_value);
                                            if (textView15 != null) {
                                              missingId = R.id.paksa_title;
                                              TextView textView16 = (TextView)ViewBindings.findChildViewById(rootView, R.id.paksa_title);
                                              if (textView16 != null) {
                                                missingId = R.id.paksa_value;
                                                TextView textView17 = (TextView)ViewBindings.findChildViewById(rootView, R.id.paksa_value);
                                                if (textView17 != null) {
                                                  missingId = R.id.sunrise_title;
                                                  TextView textView18 = (TextView)ViewBindings.findChildViewById(rootView, R.id.sunrise_title);
                                                  if (textView18 != null) {
                                                    missingId = R.id.sunrise_value;
                                                    TextView textView19 = (TextView)ViewBindings.findChildViewById(rootView, R.id.sunrise_value);
                                                    if (textView19 != null) {
                                                      missingId = R.id.sunset_title;
                                                      TextView textView20 = (TextView)ViewBindings.findChildViewById(rootView, R.id.sunset_title);
                                                      if (textView20 != null) {
                                                        missingId = R.id.sunset_value;
                                                        TextView textView21 = (TextView)ViewBindings.findChildViewById(rootView, R.id.sunset_value);
                                                        if (textView21 != null) {
                                                          // This id is camel-cased (tithiTitle), while its
                                                          // partner is tithi_value. A rename in the layout has
                                                          // to be matched here by hand.
                                                          missingId = R.id.tithiTitle;
                                                          TextView textView22 = (TextView)ViewBindings.findChildViewById(rootView, R.id.tithiTitle);
                                                          if (textView22 != null) {
                                                            missingId = R.id.tithi_value;
                                                            TextView textView23 = (TextView)ViewBindings.findChildViewById(rootView, R.id.tithi_value);
                                                            if (textView23 != null)
                                                              return new DayViewBinding((NestedScrollView)rootView, textView, textView2, guideline, textView3, textView4, textView5, recyclerView, view, textView6, textView7, imageView, imageView2, textView8, textView9, textView10, textView11, textView12, textView13, imageButton, textView14, textView15, textView16, textView17, textView18, textView19, textView20, textView21, textView22, textView23); 
                                                          } 
                                                        } 
                                                      } 
                                                    } 
                                                  } 
                                                } 
                                              } 
                                            } 
                                          } 
                                        } 
                                      } 
                                    } 
                                  } 
                                } 
                              } 
                            } 
                          } 
                        } 
                      } 
                    } 
                  } 
                } 
              } 
            } 
          } 
        } 
      } 
    } 
    // Reached when any lookup returned null. missingId then holds the id of the first absent view,
    // not of every missing one.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
  }

  /**
   * Inflated unattached so that bind sees the inflated root. Passing attachToParent true with a
   * null parent fails in addView.
   */
  public static DayViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View view = inflater.inflate(R.layout.day_view, parent, false);
    if (attachToParent)
      parent.addView(view); 
    return bind(view);
  }

  public NestedScrollView getRoot() {
    return this.rootView;
  }
}
