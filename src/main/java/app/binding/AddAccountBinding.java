/*
 * Wraps a ConstraintLayout root and gives typed access to its Button with id add_account. bind
 * looks the button up among the root's children and returns a binding that holds both views, or
 * throws an exception that names the missing id.
 */
package app.binding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nrs.sankarsana.vCal.R;

public final class AddAccountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button addAccountButton;

  private AddAccountBinding(@NonNull ConstraintLayout rootView, @NonNull Button addAccountButton) {
    this.rootView = rootView;
    this.addAccountButton = addAccountButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddAccountBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The id is kept in a variable declared outside the labeled block, so the failure path after
      // the block can still name it in the exception message.
      id = R.id.add_account;
      Button addAccountButton = ViewBindings.findChildViewById(rootView, id);
      if (addAccountButton == null) {
        break missingId;
      }

      return new AddAccountBinding((ConstraintLayout) rootView, addAccountButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
