/*
 * Binds a layout whose root is itself a TextView, so bind does no child lookup and only checks and
 * casts the given view. inflate builds the view from the item layout, optionally adds it to a
 * parent, and then binds it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import nrs.sankarsana.vCal.R;

/**
 * The item layout is a single TextView, so rootView and festivalTitle are the same object.
 */
public final class EventItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView festivalTitle;

  private EventItemBinding(@NonNull TextView rootView, @NonNull TextView festivalTitle) {
    this.rootView = rootView;
    this.festivalTitle = festivalTitle;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static EventItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EventItemBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not checked at runtime. This explicit test turns a null argument
    // into an exception that names the parameter, instead of producing a binding that holds null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView festivalTitle = (TextView) rootView;

    return new EventItemBinding((TextView) rootView, festivalTitle);
  }
}
