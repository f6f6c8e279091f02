/*
 * Binds a LinearLayout root that contains two TextViews, an ImageView and an ImageButton. The root
 * is exposed twice: as the private rootView returned by getRoot and as the public layout field.
 * bind casts the root first, then resolves the four children by id in order. It throws with the
 * resource name of the first id it cannot find.
 */
package app.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nrs.sankarsana.vCal.R;

public final class MenuItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageButton menuButton;

  @NonNull
  public final TextView nameView;

  private MenuItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layout,
      @NonNull TextView descriptionView, @NonNull ImageView iconView,
      @NonNull ImageButton menuButton, @NonNull TextView nameView) {
    this.rootView = rootView;
    this.layout = layout;
    this.description = descriptionView;
    this.icon = iconView;
    this.menuButton = menuButton;
    this.nameView = nameView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException even when every child exists.
      LinearLayout layout = (LinearLayout) rootView;

      id = R.id.description;
      TextView descriptionView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionView == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.menu;
      ImageButton menuButton = ViewBindings.findChildViewById(rootView, id);
      if (menuButton == null) {
        break missingId;
      }

      id = R.id.name;
      TextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      // rootView is cast a second time here. The result is the same object already held in layout,
      // so layout and getRoot always return one view.
      return new MenuItemBinding((LinearLayout) rootView, layout, descriptionView, iconView,
          menuButton, nameView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
