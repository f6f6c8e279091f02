/*
 * Wraps a list item whose root is a ConstraintLayout holding one TextView. inflate creates the
 * item view and passes it to bind, which looks up the TextView by id and throws an exception
 * naming that id if it is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nrs.sankarsana.vCal.R;

public final class DonationItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView sumView;

  private DonationItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView sumView) {
    this.rootView = rootView;
    this.sumView = sumView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DonationItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets parent supply layout parameters for the root.
    // The view is added to parent only when requested, and bind then runs the same way on an
    // attached or a detached root.
    View root = inflater.inflate(R.layout.item_donation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DonationItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.sum;
      TextView sumView = ViewBindings.findChildViewById(rootView, id);
      if (sumView == null) {
        break missingId;
      }

      return new DonationItemBinding((ConstraintLayout) rootView, sumView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
