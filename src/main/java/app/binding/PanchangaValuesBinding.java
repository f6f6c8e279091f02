/*
 * Binds a LinearLayout holding four value TextViews, without the title views DayViewBinding pairs
 * with them. bind looks up gaurabda_value, masa_value, paksa_value and tithi_value in that order
 * and throws naming the first one absent.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nrs.sankarsana.vCal.R;

public final class PanchangaValuesBinding implements ViewBinding {
  /**
   * These ids are the same ones DayViewBinding uses; lookups search only beneath the given root,
   * so the two layouts can share them without one binding picking up the other's views.
   */
  public final TextView gaurabdaValue;

  public final TextView masaValue;

  public final TextView paksaValue;

  public final TextView tithiValue;

  private final LinearLayout rootView;

  private PanchangaValuesBinding(LinearLayout rootView, TextView gaurabdaValue, TextView masaValue, TextView paksaValue, TextView tithiValue) {
    this.rootView = rootView;
    this.gaurabdaValue = gaurabdaValue;
    this.masaValue = masaValue;
    this.paksaValue = paksaValue;
    this.tithiValue = tithiValue;
  }

  public static PanchangaValuesBinding bind(View rootView) {
    // missingId starts at the first id and is advanced before each later lookup, so with
    // masa_value missing the message names masa_value and paksa_value is never searched.
    int missingId = R.id.gaurabda_value;
    TextView gaurabdaValue = (TextView)ViewBindings.findChildViewById(rootView, R.id.gaurabda_value);
    if (gaurabdaValue != null) {
      missingId = R.id.masa_value;
      TextView masaValue = (TextView)ViewBindings.findChildViewById(rootView, R.id.masa_value);
      if (masaValue != null) {
        missingId = R.id.paksa_value;
        TextView paksaValue = (TextView)ViewBindings.findChildViewById(rootView, R.id.paksa_value);
        if (paksaValue != null) {
          missingId = R.id.tithi_value;
          TextView tithiValue = (TextView)ViewBindings.findChildViewById(rootView, R.id.tithi_value);
          if (tithiValue != null)
            return new PanchangaValuesBinding((LinearLayout)rootView, gaurabdaValue, masaValue, paksaValue, tithiValue); 
        } 
      } 
    } 
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
  }

  public LinearLayout getRoot() {
    return this.rootView;
  }
}
