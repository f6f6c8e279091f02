/*
 * Binds a list item whose FrameLayout root holds two TextViews and an ImageView. inflate builds
 * the item without attaching it, optionally adds it to the parent, and hands the root to bind.
 * bind looks up date, festivals and icon in order, then either returns the binding or throws
 * naming the first id it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nrs.sankarsana.vCal.R;

public final class SearchItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView dateView;

  @NonNull
  public final TextView festivalsView;

  @NonNull
  public final ImageView iconView;

  private SearchItemBinding(@NonNull FrameLayout rootView, @NonNull TextView dateView,
      @NonNull TextView festivalsView, @NonNull ImageView iconView) {
    this.rootView = rootView;
    this.dateView = dateView;
    this.festivalsView = festivalsView;
    this.iconView = iconView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view itself while still using parent for
    // layout parameters. The explicit addView below is the only way the view gets attached.
    View root = inflater.inflate(R.layout.search_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.date;
      TextView dateView = ViewBindings.findChildViewById(rootView, id);
      if (dateView == null) {
        break missingId;
      }

      id = R.id.festivals;
      TextView festivalsView = ViewBindings.findChildViewById(rootView, id);
      if (festivalsView == null) {
        break missingId;
      }

      // MenuItemBinding looks up the same id resource, R.id.icon. Here it must resolve to an
      // ImageView, or the assignment fails with ClassCastException.
      id = R.id.icon;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      return new SearchItemBinding((FrameLayout) rootView, dateView, festivalsView, iconView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
