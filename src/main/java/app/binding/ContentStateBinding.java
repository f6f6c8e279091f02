/*
 * Binds a FrameLayout holding three included layouts, each wrapped in its own nested binding: an
 * ExportDialogBinding for content, an AddAccountBinding for content_empty and a ProgressBinding
 * for progress. The fields point at these sub-bindings rather than at bare views.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nrs.sankarsana.vCal.R;

public final class ContentStateBinding implements ViewBinding {
  public final ExportDialogBinding content;

  public final AddAccountBinding contentEmpty;

  public final ProgressBinding progress;

  private final FrameLayout rootView;

  private ContentStateBinding(FrameLayout frameLayout, ExportDialogBinding exportDialogBinding, AddAccountBinding addAccountBinding, ProgressBinding progressBinding) {
    this.rootView = frameLayout;
    this.content = exportDialogBinding;
    this.contentEmpty = addAccountBinding;
    this.progress = progressBinding;
  }

  public static ContentStateBinding bind(View rootView) {
    int missingId = R.id.content;
    View view = ViewBindings.findChildViewById(rootView, R.id.content);
    if (view != null) {
      // The included view is bound at once, so a missing child inside it throws from
      // ExportDialogBinding.bind naming that child, before content_empty or progress is even
      // looked up.
      ExportDialogBinding exportDialogBinding = ExportDialogBinding.bind(view);
      View view1 = ViewBindings.findChildViewById(rootView, R.id.content_empty);
      if (view1 == null) {
        missingId = R.id.content_empty;
      } else {
        AddAccountBinding addAccountBinding = AddAccountBinding.bind(view1);
        // view1 is reused for the progress lookup; missingId is changed only on the failure
        // branches here.
        view1 = ViewBindings.findChildViewById(rootView, R.id.progress);
        if (view1 == null) {
          missingId = R.id.progress;
        } else {
          ProgressBinding progressBinding = ProgressBinding.bind(view1);
          return new ContentStateBinding((FrameLayout)rootView, exportDialogBinding, addAccountBinding, progressBinding);
        } 
      } 
    } 
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
  }

  public FrameLayout getRoot() {
    return this.rootView;
  }
}
