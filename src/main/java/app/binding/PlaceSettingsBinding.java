/*
 * Binds a ScrollView root to eight typed child views: four TextViews, two EditTexts, a Button and
 * a CheckBox. bind resolves them one id at a time, in the order coordinates, done_btn, dst_use,
 * label, place_description, place_name, timezone_name and timezone_offset. The first lookup that
 * returns null leaves the labeled block with that id still set, and the exception names it. Only
 * when all eight are found is the root cast to ScrollView and the binding built.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nrs.sankarsana.vCal.R;

public final class PlaceSettingsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView coordinatesView;

  @NonNull
  public final Button doneButton;

  @NonNull
  public final CheckBox dstUseCheckBox;

  @NonNull
  public final TextView labelView;

  @NonNull
  public final EditText placeDescriptionView;

  @NonNull
  public final EditText placeNameView;

  @NonNull
  public final TextView timezoneNameView;

  @NonNull
  public final TextView timezoneOffsetView;

  /**
   * The constructor is private, so instances exist only through bind, and each field holds a view
   * that was actually found.
   */
  private PlaceSettingsBinding(@NonNull ScrollView rootView,
      @NonNull TextView coordinatesView, @NonNull Button doneButton,
      @NonNull CheckBox dstUseCheckBox, @NonNull TextView labelView,
      @NonNull EditText placeDescriptionView, @NonNull EditText placeNameView,
      @NonNull TextView timezoneNameView, @NonNull TextView timezoneOffsetView) {
    this.rootView = rootView;
    this.coordinatesView = coordinatesView;
    this.doneButton = doneButton;
    this.dstUseCheckBox = dstUseCheckBox;
    this.labelView = labelView;
    this.placeDescriptionView = placeDescriptionView;
    this.placeNameView = placeNameView;
    this.timezoneNameView = timezoneNameView;
    this.timezoneOffsetView = timezoneOffsetView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PlaceSettingsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.coordinates;
      TextView coordinatesView = ViewBindings.findChildViewById(rootView, id);
      if (coordinatesView == null) {
        break missingId;
      }

      // The lookup uses R.id.done_btn, so the layout must keep that id for doneButton to bind; the
      // field name has no effect on the search.
      id = R.id.done_btn;
      Button doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.dst_use;
      CheckBox dstUseCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (dstUseCheckBox == null) {
        break missingId;
      }

      id = R.id.label;
      TextView labelView = ViewBindings.findChildViewById(rootView, id);
      if (labelView == null) {
        break missingId;
      }

      // place_description is searched before place_name, so if both are missing the exception
      // names place_description.
      id = R.id.place_description;
      EditText placeDescriptionView = ViewBindings.findChildViewById(rootView, id);
      if (placeDescriptionView == null) {
        break missingId;
      }

      id = R.id.place_name;
      EditText placeNameView = ViewBindings.findChildViewById(rootView, id);
      if (placeNameView == null) {
        break missingId;
      }

      id = R.id.timezone_name;
      TextView timezoneNameView = ViewBindings.findChildViewById(rootView, id);
      if (timezoneNameView == null) {
        break missingId;
      }

      id = R.id.timezone_offset;
      TextView timezoneOffsetView = ViewBindings.findChildViewById(rootView, id);
      if (timezoneOffsetView == null) {
        break missingId;
      }

      // If rootView is not a ScrollView, this cast throws ClassCastException, but only after all
      // eight lookups have succeeded.
      return new PlaceSettingsBinding((ScrollView) rootView, coordinatesView, doneButton,
          dstUseCheckBox, labelView, placeDescriptionView, placeNameView, timezoneNameView,
          timezoneOffsetView);
    }
    // getResourceName turns the numeric id into its package:type/name form, which makes the
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
