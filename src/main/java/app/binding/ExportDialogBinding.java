package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.Space;
import android.widget.Spinner;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nrs.sankarsana.vCal.R;

/**
 * Also bound as the content child of ContentStateBinding. The root must be a ConstraintLayout, and
 * all six children are required.
 */
public final class ExportDialogBinding implements ViewBinding {
  public final Button exportAction;

  public final Space bottomSpace;

  public final Spinner destinations;

  public final Spinner eventsFilter;

  public final Spinner monthAmounts;

  public final Button removeExported;

  private final ConstraintLayout rootView;

  private ExportDialogBinding(ConstraintLayout constraintLayout, Button button, Space space, Spinner spinner, Spinner spinner2, Spinner spinner3, Button button2) {
    this.rootView = constraintLayout;
    this.exportAction = button;
    this.bottomSpace = space;
    this.destinations = spinner;
    this.eventsFilter = spinner2;
    this.monthAmounts = spinner3;
    this.removeExported = button2;
  }

  /**
   * The lookup order is actionExport, bottom_space, destinations, events_filter, monthAmounts,
   * removeExported. The field names differ from the ids, for example actionExport feeds
   * exportAction.
   */
  public static ExportDialogBinding bind(View rootView) {
    int missingId = R.id.actionExport;
    Button button = (Button)ViewBindings.findChildViewById(rootView, R.id.actionExport);
    if (button != null) {
      missingId = R.id.bottom_space;
      // Even the Space is required; a layout without bottom_space fails binding.
      Space space = (Space)ViewBindings.findChildViewById(rootView, R.id.bottom_space);
      if (space != null) {
        missingId = R.id.destinations;
        Spinner spinner = (Spinner)ViewBindings.findChildViewById(rootView, R.id.destinations);
        if (spinner != null) {
          missingId = R.id.events_filter;
          Spinner spinner2 = (Spinner)ViewBindings.findChildViewById(rootView, R.id.events_filter);
          if (spinner2 != null) {
            missingId = R.id.monthAmounts;
            // All three spinners are cast to Spinner. A different widget type under these ids
            // throws ClassCastException, not the missing-view exception.
            Spinner spinner3 = (Spinner)ViewBindings.findChildViewById(rootView, R.id.monthAmounts);
            if (spinner3 != null) {
              missingId = R.id.removeExported;
              Button button2 = (Button)ViewBindings.findChildViewById(rootView, R.id.removeExported);
              if (button2 != null)
                return new ExportDialogBinding((ConstraintLayout)rootView, button, space, spinner, spinner2, spinner3, button2); 
            } 
          } 
        } 
      } 
    } 
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
  }

  public ConstraintLayout getRoot() {
    return this.rootView;
  }
}
