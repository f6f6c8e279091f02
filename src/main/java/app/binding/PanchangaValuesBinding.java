package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nrs.sankarsana.vCal.R;

/**
 * Binds only the four value TextViews. It uses the same ids as the value fields in DayViewBinding.
 */
public final class PanchangaValuesBinding implements ViewBinding {
  public final TextView gaurabdaValue;

  public final TextView masaValue;

  public final TextView paksaValue;

  public final TextView tithiValue;

  private final LinearLayout rootView;

  private PanchangaValuesBinding(LinearLayout linearLayout, TextView textView, TextView textView2, TextView textView3, TextView textView4) {
    this.rootView = linearLayout;
    this.gaurabdaValue = textView;
    this.masaValue = textView2;
    this.paksaValue = textView3;
    this.tithiValue = textView4;
  }

  /**
   * The order gaurabda, masa, paksa, tithi decides which id is reported when several are missing.
   * The root must be a LinearLayout.
   */
  public static PanchangaValuesBinding bind(View rootView) {
    int missingId = R.id.gaurabda_value;
    TextView textView = (TextView)ViewBindings.findChildViewById(rootView, R.id.gaurabda_value);
    if (textView != null) {
      missingId = R.id.masa_value;
      TextView textView2 = (TextView)ViewBindings.findChildViewById(rootView, R.id.masa_value);
      if (textView2 != null) {
        missingId = R.id.paksa_value;
        TextView textView3 = (TextView)ViewBindings.findChildViewById(rootView, R.id.paksa_value);
        if (textView3 != null) {
          missingId = R.id.tithi_value;
          TextView textView4 = (TextView)ViewBindings.findChildViewById(rootView, R.id.tithi_value);
          if (textView4 != null)
            return new PanchangaValuesBinding((LinearLayout)rootView, textView, textView2, textView3, textView4); 
        } 
      } 
    } 
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
  }

  public LinearLayout getRoot() {
    return this.rootView;
  }
}
