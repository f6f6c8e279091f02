/*
 * Binds a list item with a LinearLayout root and two TextViews. inflate creates the item from its
 * layout without attaching it, optionally adds it to the parent, and then calls bind. bind
 * resolves name before offset and throws naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nrs.sankarsana.vCal.R;

public final class TimezoneNameItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final TextView offsetView;

  private TimezoneNameItemBinding(@NonNull LinearLayout rootView, @NonNull TextView nameView,
      @NonNull TextView offsetView) {
    this.rootView = rootView;
    this.nameView = nameView;
    this.offsetView = offsetView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimezoneNameItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.timezone_name_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimezoneNameItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // MenuItemBinding also searches R.id.name. The lookup only covers this root's children, so
      // the same id in other layouts does not interfere.
      id = R.id.name;
      TextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.offset;
      TextView offsetView = ViewBindings.findChildViewById(rootView, id);
      if (offsetView == null) {
        break missingId;
      }

      // This line is reached only when both TextViews were found; the LinearLayout cast comes
      // after the lookups.
      return new TimezoneNameItemBinding((LinearLayout) rootView, nameView, offsetView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
