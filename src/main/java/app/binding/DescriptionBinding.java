/*
 * Binds a ScrollView whose only required child is the TextView description_view, exposed as
 * description.
 */
package app.binding;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nrs.sankarsana.vCal.R;

public final class DescriptionBinding implements ViewBinding {
  public final TextView description;

  private final ScrollView rootView;

  private DescriptionBinding(ScrollView rootView, TextView description) {
    this.rootView = rootView;
    this.description = description;
  }

  public static DescriptionBinding bind(View rootView) {
    // With a single child there is no missingId to track: a null lookup throws naming
    // description_view directly, and the ScrollView cast happens only after the child is found.
    TextView description = (TextView)ViewBindings.findChildViewById(rootView, R.id.description_view);
    if (description != null)
      return new DescriptionBinding((ScrollView)rootView, description); 
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.description_view)));
  }

  public ScrollView getRoot() {
    return this.rootView;
  }
}
