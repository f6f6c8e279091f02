/*
 * Binds the single-day screen: a NestedScrollView holding title and value TextViews for each day
 * attribute, sun and moon icons, a fast text, a festival list with its divider, a guideline and a
 * more button. inflate creates the view tree and passes its root to bind, which resolves all 29
 * children in one nested chain and either returns a binding holding every one of them or throws
 * naming the first child it could not find. The fields are final and filled only through the
 * private constructor, so a binding never changes which views it points at.
 */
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

public final class DayViewBinding implements ViewBinding {
  /**
   * Title and value views come in separate pairs for arunodaya, daylight, gaurabda, masa,
   * moonrise, moonset, noon, paksa, sunrise, sunset and tithi; each half is looked up on its own,
   * so a layout that keeps only one half of a pair still fails bind.
   */
  public final TextView arunodayaTitle;

  public final TextView arunodayaValue;

  /**
   * Comes from R.id.center and, unlike the guideline in CalendarPagerBinding, is required: bind
   * throws if it is absent.
   */
  public final Guideline centerGuideline;

  public final TextView daylightTitle;

  public final TextView daylightValue;

  /**
   * The one text view without a title partner; it is found through fast_text.
   */
  public final TextView fastText;

  /**
   * Returned exactly as found: this binding sets no adapter or layout manager, so the code that
   * uses it has to supply both before the list can show anything.
   */
  public final RecyclerView festivalList;

  /**
   * Typed as a plain View, so any view class carrying festivals_divider satisfies bind without a
   * cast.
   */
  public final View festivalsDivider;

  public final TextView gaurabdaTitle;

  public final TextView gaurabdaValue;

  /**
   * The two icons sit between the gaurabda and masa pairs, matching where ic_moon and ic_sun fall
   * in bind's alphabetical order of resource names.
   */
  public final ImageView moonIcon;

  public final ImageView sunIcon;

  public final TextView masaTitle;

  public final TextView masaValue;

  public final TextView moonriseTitle;

  public final TextView moonriseValue;

  public final TextView moonsetTitle;

  public final TextView moonsetValue;

  /**
   * Found through more_btn; a view with that id that is not an ImageButton makes the cast in bind
   * throw ClassCastException instead of the missing-view message.
   */
  public final ImageButton moreButton;

  public final TextView noonTitle;

  public final TextView noonValue;

  public final TextView paksaTitle;

  public final TextView paksaValue;

  public final TextView sunriseTitle;

  public final TextView sunriseValue;

  public final TextView sunsetTitle;

  public final TextView sunsetValue;

  /**
   * Its id is the camel-case tithiTitle while its partner uses tithi_value, so renaming either id
   * in the layout needs the matching change in bind.
   */
  public final TextView tithiTitle;

  public final TextView tithiValue;

  /**
   * The cast to NestedScrollView is done only after every child is found; getRoot returns this
   * same instance.
   */
  private final NestedScrollView rootView;

  /**
   * Takes the root plus 29 children positionally, 23 of them TextViews, so swapping two same-typed
   * arguments in bind compiles without error and wires a field to the wrong view; the argument
   * order must follow the parameter list exactly.
   */
  private DayViewBinding(NestedScrollView rootView, TextView arunodayaTitle, TextView arunodayaValue, Guideline centerGuideline, TextView daylightTitle, TextView daylightValue, TextView fastText, RecyclerView festivalList, View festivalsDivider, TextView gaurabdaTitle, TextView gaurabdaValue, ImageView moonIcon, ImageView sunIcon, TextView masaTitle, TextView masaValue, TextView moonriseTitle, TextView moonriseValue, TextView moonsetTitle, TextView moonsetValue, ImageButton moreButton, TextView noonTitle, TextView noonValue, TextView paksaTitle, TextView paksaValue, TextView sunriseTitle, TextView sunriseValue, TextView sunsetTitle, TextView sunsetValue, TextView tithiTitle, TextView tithiValue) {
    // The constructor only stores references and performs no lookups or checks; bind has already
    // done them.
    this.rootView = rootView;
    this.arunodayaTitle = arunodayaTitle;
    this.arunodayaValue = arunodayaValue;
    this.centerGuideline = centerGuideline;
    this.daylightTitle = daylightTitle;
    this.daylightValue = daylightValue;
    this.fastText = fastText;
    this.festivalList = festivalList;
    this.festivalsDivider = festivalsDivider;
    this.gaurabdaTitle = gaurabdaTitle;
    this.gaurabdaValue = gaurabdaValue;
    this.moonIcon = moonIcon;
    this.sunIcon = sunIcon;
    this.masaTitle = masaTitle;
    this.masaValue = masaValue;
    this.moonriseTitle = moonriseTitle;
    this.moonriseValue = moonriseValue;
    this.moonsetTitle = moonsetTitle;
    this.moonsetValue = moonsetValue;
    this.moreButton = moreButton;
    this.noonTitle = noonTitle;
    this.noonValue = noonValue;
    this.paksaTitle = paksaTitle;
    this.paksaValue = paksaValue;
    this.sunriseTitle = sunriseTitle;
    this.sunriseValue = sunriseValue;
    this.sunsetTitle = sunsetTitle;
    this.sunsetValue = sunsetValue;
    this.tithiTitle = tithiTitle;
    this.tithiValue = tithiValue;
  }

  /**
   * Each lookup is nested inside the previous null check, so the search stops at the first absent
   * child and only one id ever ends up in the message.
   */
  public static DayViewBinding bind(View rootView) {
    // missingId is moved on before each lookup, so at the throw it holds the id whose search
    // returned null; ids are visited in alphabetical order of their names, so with both ic_sun and
    // sunset_value absent, ic_sun is reported.
    int missingId = R.id.arunodaya_title;
    TextView arunodayaTitle = (TextView)ViewBindings.findChildViewById(rootView, R.id.arunodaya_title);
    if (arunodayaTitle != null) {
      missingId = R.id.arunodaya_value;
      TextView arunodayaValue = (TextView)ViewBindings.findChildViewById(rootView, R.id.arunodaya_value);
      if (arunodayaValue != null) {
        missingId = R.id.center;
        Guideline centerGuideline = (Guideline)ViewBindings.findChildViewById(rootView, R.id.center);
        if (centerGuideline != null) {
          missingId = R.id.daylight_title;
          TextView daylightTitle = (TextView)ViewBindings.findChildViewById(rootView, R.id.daylight_title);
          if (daylightTitle != null) {
            missingId = R.id.daylight_value;
            TextView daylightValue = (TextView)ViewBindings.findChildViewById(rootView, R.id.daylight_value);
            if (daylightValue != null) {
              missingId = R.id.fast_text;
              TextView fastText = (TextView)ViewBindings.findChildViewById(rootView, R.id.fast_text);
              if (fastText != null) {
                missingId = R.id.festival_list;
                // The RecyclerView cast is applied to whatever view carries festival_list; another
                // view type there makes bind throw ClassCastException rather than the missing-view
                // NullPointerException.
                RecyclerView festivalList = (RecyclerView)ViewBindings.findChildViewById(rootView, R.id.festival_list);
                if (festivalList != null) {
                  missingId = R.id.festivals_divider;
                  View festivalsDivider = ViewBindings.findChildViewById(rootView, R.id.festivals_divider);
                  if (festivalsDivider != null) {
                    missingId = R.id.gaurabda_title;
                    TextView gaurabdaTitle = (TextView)ViewBindings.findChildViewById(rootView, R.id.gaurabda_title);
                    if (gaurabdaTitle != null) {
                      missingId = R.id.gaurabda_value;
                      TextView gaurabdaValue = (TextView)ViewBindings.findChildViewById(rootView, R.id.gaurabda_value);
                      if (gaurabdaValue != null) {
                        missingId = R.id.ic_moon;
                        ImageView moonIcon = (ImageView)ViewBindings.findChildViewById(rootView, R.id.ic_moon);
                        if (moonIcon != null) {
                          missingId = R.id.ic_sun;
                          ImageView sunIcon = (ImageView)ViewBindings.findChildViewById(rootView, R.id.ic_sun);
                          if (sunIcon != null) {
                            missingId = R.id.masa_title;
                            TextView masaTitle = (TextView)ViewBindings.findChildViewById(rootView, R.id.masa_title);
                            if (masaTitle != null) {
                              missingId = R.id.masa_value;
                              TextView masaValue = (TextView)ViewBindings.findChildViewById(rootView, R.id.masa_value);
                              if (masaValue != null) {
                                missingId = R.id.moonrise_title;
                                TextView moonriseTitle = (TextView)ViewBindings.findChildViewById(rootView, R.id.moonrise_title);
                                if (moonriseTitle != null) {
                                  missingId = R.id.moonrise_value;
                                  TextView moonriseValue = (TextView)ViewBindings.findChildViewById(rootView, R.id.moonrise_value);
                                  if (moonriseValue != null) {
                                    missingId = R.id.moonset_title;
                                    TextView moonsetTitle = (TextView)ViewBindings.findChildViewById(rootView, R.id.moonset_title);
                                    if (moonsetTitle != null) {
                                      missingId = R.id.moonset_value;
                                      TextView moonsetValue = (TextView)ViewBindings.findChildViewById(rootView, R.id.moonset_value);
                                      if (moonsetValue != null) {
                                        missingId = R.id.more_btn;
                                        ImageButton moreButton = (ImageButton)ViewBindings.findChildViewById(rootView, R.id.more_btn);
                                        if (moreButton != null) {
                                          missingId = R.id.noon_title;
                                          TextView noonTitle = (TextView)ViewBindings.findChildViewById(rootView, R.id.noon_title);
                                          if (noonTitle != null) {
                                            missingId = R.id.noon_value;
                                            TextView noonValue = (TextView)ViewBindings.findChildViewById(rootView, R.id.noon_value);
                                            if (noonValue != null) {
                                              missingId = R.id.paksa_title;
                                              TextView paksaTitle = (TextView)ViewBindings.findChildViewById(rootView, R.id.paksa_title);
                                              if (paksaTitle != null) {
                                                missingId = R.id.paksa_value;
                                                TextView paksaValue = (TextView)ViewBindings.findChildViewById(rootView, R.id.paksa_value);
                                                if (paksaValue != null) {
                                                  missingId = R.id.sunrise_title;
                                                  TextView sunriseTitle = (TextView)ViewBindings.findChildViewById(rootView, R.id.sunrise_title);
                                                  if (sunriseTitle != null) {
                                                    missingId = R.id.sunrise_value;
                                                    TextView sunriseValue = (TextView)ViewBindings.findChildViewById(rootView, R.id.sunrise_value);
                                                    if (sunriseValue != null) {
                                                      missingId = R.id.sunset_title;
                                                      TextView sunsetTitle = (TextView)ViewBindings.findChildViewById(rootView, R.id.sunset_title);
                                                      if (sunsetTitle != null) {
                                                        missingId = R.id.sunset_value;
                                                        TextView sunsetValue = (TextView)ViewBindings.findChildViewById(rootView, R.id.sunset_value);
                                                        if (sunsetValue != null) {
                                                          missingId = R.id.tithiTitle;
                                                          TextView tithiTitle = (TextView)ViewBindings.findChildViewById(rootView, R.id.tithiTitle);
                                                          if (tithiTitle != null) {
                                                            missingId = R.id.tithi_value;
                                                            TextView tithiValue = (TextView)ViewBindings.findChildViewById(rootView, R.id.tithi_value);
                                                            // Only reached when all 29 lookups succeeded; the
                                                            // root cast here raises ClassCastException if the
                                                            // layout's root is not a NestedScrollView.
                                                            if (tithiValue != null)
                                                              return new DayViewBinding((NestedScrollView)rootView, arunodayaTitle, arunodayaValue, centerGuideline, daylightTitle, daylightValue, fastText, festivalList, festivalsDivider, gaurabdaTitle, gaurabdaValue, moonIcon, sunIcon, masaTitle, masaValue, moonriseTitle, moonriseValue, moonsetTitle, moonsetValue, moreButton, noonTitle, noonValue, paksaTitle, paksaValue, sunriseTitle, sunriseValue, sunsetTitle, sunsetValue, tithiTitle, tithiValue); 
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
    // getResourceName turns the int id into its full package:type/entry name, so an absent sun
    // icon yields a message ending in id/ic_sun.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
  }

  /**
   * The parent, when given, still supplies layout params to the inflated root even though attach
   * is false; with attachToParent true and a null parent, addView throws NullPointerException.
   */
  public static DayViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View view = inflater.inflate(R.layout.day_view, parent, false);
    if (attachToParent)
      parent.addView(view); 
    return bind(view);
  }

  /**
   * Returns the root typed as NestedScrollView, so callers can use it as a scroll view without
   * casting.
   */
  public NestedScrollView getRoot() {
    return this.rootView;
  }
}
