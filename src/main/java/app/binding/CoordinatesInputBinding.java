/*
 * Binds a LinearLayout root to six typed children: two RadioButtons, a TextView, two EditTexts and
 * a nested LinearLayout. bind resolves them by id in the order the fields are declared. It returns
 * the binding only when every child is found; otherwise it throws with the resource name of the
 * first missing id.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nrs.sankarsana.vCal.R;

public final class CoordinatesInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton autoButton;

  @NonNull
  public final TextView autoText;

  @NonNull
  public final EditText latitudeView;

  @NonNull
  public final EditText longitudeView;

  @NonNull
  public final RadioButton manualButton;

  @NonNull
  public final LinearLayout manualTexts;

  /**
   * The constructor is private, so instances come only from bind, which stores a non-null view in
   * every field.
   */
  private CoordinatesInputBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton autoButton, @NonNull TextView autoText,
      @NonNull EditText latitudeView, @NonNull EditText longitudeView,
      @NonNull RadioButton manualButton, @NonNull LinearLayout manualTexts) {
    this.rootView = rootView;
    this.autoButton = autoButton;
    this.autoText = autoText;
    this.latitudeView = latitudeView;
    this.longitudeView = longitudeView;
    this.manualButton = manualButton;
    this.manualTexts = manualTexts;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoordinatesInputBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.auto_button;
      RadioButton autoButton = ViewBindings.findChildViewById(rootView, id);
      if (autoButton == null) {
        break missingId;
      }

      id = R.id.auto_text;
      TextView autoText = ViewBindings.findChildViewById(rootView, id);
      if (autoText == null) {
        break missingId;
      }

      id = R.id.latitude_view;
      EditText latitudeView = ViewBindings.findChildViewById(rootView, id);
      if (latitudeView == null) {
        break missingId;
      }

      id = R.id.longitude_view;
      EditText longitudeView = ViewBindings.findChildViewById(rootView, id);
      if (longitudeView == null) {
        break missingId;
      }

      // The lookup uses the id resource manually_button, not a name matching the field
      // manualButton, so the layout must keep that id for this field to bind.
      id = R.id.manually_button;
      RadioButton manualButton = ViewBindings.findChildViewById(rootView, id);
      if (manualButton == null) {
        break missingId;
      }

      id = R.id.manually_texts;
      LinearLayout manualTexts = ViewBindings.findChildViewById(rootView, id);
      if (manualTexts == null) {
        break missingId;
      }

      // The cast of rootView comes last, so a root of another type fails with ClassCastException
      // only after all six children have been found.
      return new CoordinatesInputBinding((LinearLayout) rootView, autoButton, autoText, latitudeView,
          longitudeView, manualButton, manualTexts);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
