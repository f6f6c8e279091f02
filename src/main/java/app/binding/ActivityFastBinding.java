/*
 * Holds direct references to the children of the activity_fast layout, whose root must be a
 * LinearLayout. inflate builds the view tree and then calls bind, or bind can be given an existing
 * root; either way each child is resolved once and kept for the life of the binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nrs.sankarsana.vCal.R;

public final class ActivityFastBinding implements ViewBinding {
  public final TextView breakFastText;

  public final Button closeButton;

  public final TextView fastTitle;

  private final LinearLayout rootView;

  private ActivityFastBinding(LinearLayout rootView, TextView breakFastText, Button closeButton, TextView fastTitle) {
    this.rootView = rootView;
    this.breakFastText = breakFastText;
    this.closeButton = closeButton;
    this.fastTitle = fastTitle;
  }

  public static ActivityFastBinding bind(View rootView) {
    // missingId is advanced before each lookup, so a null result leaves it naming that first
    // absent id; with btnClose absent, the message names btnClose and fastTitle is never searched.
    int missingId = R.id.breakFastText;
    TextView breakFastText = (TextView)ViewBindings.findChildViewById(rootView, R.id.breakFastText);
    if (breakFastText != null) {
      missingId = R.id.btnClose;
      Button closeButton = (Button)ViewBindings.findChildViewById(rootView, R.id.btnClose);
      if (closeButton != null) {
        missingId = R.id.fastTitle;
        TextView fastTitle = (TextView)ViewBindings.findChildViewById(rootView, R.id.fastTitle);
        if (fastTitle != null) 
          return new ActivityFastBinding((LinearLayout)rootView, breakFastText, closeButton, fastTitle); 
      } 
    } 
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
  }

  public static ActivityFastBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityFastBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflating with attach true would return the parent rather than the new root, so attaching is
    // done by hand with addView and bind still receives the layout's own root; attachToParent true
    // with a null parent fails at addView.
    View view = inflater.inflate(R.layout.activity_fast, parent, false);
    if (attachToParent)
      parent.addView(view); 
    return bind(view);
  }

  public LinearLayout getRoot() {
    return this.rootView;
  }
}
