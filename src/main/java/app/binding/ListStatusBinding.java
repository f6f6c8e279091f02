/*
 * Binds a ConstraintLayout root holding two TextViews, a RecyclerView and a ProgressBar, exposed
 * as the fields description, error, list and progress. bind searches the root's children for each
 * id in that order and builds the binding only when all four are found. A missing child leaves its
 * id in the shared variable, and the code after the labeled block turns it into a resource name
 * for the exception.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nrs.sankarsana.vCal.R;

public final class ListStatusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView descriptionView;

  @NonNull
  public final TextView error;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ProgressBar progress;

  /**
   * For error, list and progress the parameter names differ from the field names; each field
   * receives the parameter of the matching type and position.
   */
  private ListStatusBinding(@NonNull ConstraintLayout rootView, @NonNull TextView descriptionView,
      @NonNull TextView errorView, @NonNull RecyclerView listView,
      @NonNull ProgressBar progressView) {
    this.rootView = rootView;
    this.descriptionView = descriptionView;
    this.error = errorView;
    this.list = listView;
    this.progress = progressView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListStatusBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.description;
      TextView descriptionView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionView == null) {
        break missingId;
      }

      id = R.id.error;
      TextView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      // If only the ProgressBar is missing, the other three lookups have already succeeded, so the
      // message names progress.
      id = R.id.progress;
      ProgressBar progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      return new ListStatusBinding((ConstraintLayout) rootView, descriptionView, errorView,
          listView, progressView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
