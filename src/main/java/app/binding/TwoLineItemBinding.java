/*
 * Binds a LinearLayout row with two TextViews, line1 and line2, and throws if either is absent.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nrs.sankarsana.vCal.R;

public final class TwoLineItemBinding implements ViewBinding {
  public final TextView line1;

  public final TextView line2;

  private final LinearLayout rootView;

  private TwoLineItemBinding(LinearLayout rootView, TextView line1, TextView line2) {
    this.rootView = rootView;
    this.line1 = line1;
    this.line2 = line2;
  }

  public static TwoLineItemBinding bind(View rootView) {
    // missingId starts at line1 and moves to line2 only once line1 is found, so the message names
    // whichever is missing first; if both are, it names line1 and line2 is never searched.
    int missingId = R.id.line1;
    TextView line1 = (TextView)ViewBindings.findChildViewById(rootView, R.id.line1);
    if (line1 != null) {
      missingId = R.id.line2;
      TextView line2 = (TextView)ViewBindings.findChildViewById(rootView, R.id.line2);
      if (line2 != null)
        return new TwoLineItemBinding((LinearLayout)rootView, line1, line2); 
    } 
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
  }

  public LinearLayout getRoot() {
    return this.rootView;
  }
}
