/*
 * Binds the export dialog content: a ConstraintLayout with two Buttons, three Spinners and a
 * bottom Space. It has no inflate method; ContentStateBinding calls bind on its included content
 * view, so a missing child here makes that outer bind throw as well.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.Space;
import android.widget.Spinner;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nrs.sankarsana.vCal.R;

public final class ExportDialogBinding implements ViewBinding {
  /**
   * Found through actionExport, the reverse of the field name; search the layout for actionExport,
   * not exportAction.
   */
  public final Button exportAction;

  public final Space bottomSpace;

  /**
   * The three spinners are bound bare; adapters and selection listeners must be set by the code
   * that uses the binding, not here.
   */
  public final Spinner destinations;

  public final Spinner eventsFilter;

  public final Spinner monthAmounts;

  public final Button removeExported;

  private final ConstraintLayout rootView;

  private ExportDialogBinding(ConstraintLayout rootView, Button exportAction, Space bottomSpace, Spinner destinations, Spinner eventsFilter, Spinner monthAmounts, Button removeExported) {
    this.rootView = rootView;
    this.exportAction = exportAction;
    this.bottomSpace = bottomSpace;
    this.destinations = destinations;
    this.eventsFilter = eventsFilter;
    this.monthAmounts = monthAmounts;
    this.removeExported = removeExported;
  }

  public static ExportDialogBinding bind(View rootView) {
    // Ids are visited in alphabetical order, actionExport, bottom_space, destinations,
    // events_filter, monthAmounts, removeExported, and missingId follows each step, so with both
    // events_filter and monthAmounts absent the message names events_filter.
    int missingId = R.id.actionExport;
    Button exportAction = (Button)ViewBindings.findChildViewById(rootView, R.id.actionExport);
    if (exportAction != null) {
      missingId = R.id.bottom_space;
      Space bottomSpace = (Space)ViewBindings.findChildViewById(rootView, R.id.bottom_space);
      if (bottomSpace != null) {
        missingId = R.id.destinations;
        Spinner destinations = (Spinner)ViewBindings.findChildViewById(rootView, R.id.destinations);
        if (destinations != null) {
          missingId = R.id.events_filter;
          Spinner eventsFilter = (Spinner)ViewBindings.findChildViewById(rootView, R.id.events_filter);
          if (eventsFilter != null) {
            missingId = R.id.monthAmounts;
            Spinner monthAmounts = (Spinner)ViewBindings.findChildViewById(rootView, R.id.monthAmounts);
            if (monthAmounts != null) {
              missingId = R.id.removeExported;
              Button removeExported = (Button)ViewBindings.findChildViewById(rootView, R.id.removeExported);
              // Only after all six children exist is the root cast to ConstraintLayout; another
              // root type then throws ClassCastException.
              if (removeExported != null)
                return new ExportDialogBinding((ConstraintLayout)rootView, exportAction, bottomSpace, destinations, eventsFilter, monthAmounts, removeExported); 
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
