/*
 * Binds a LinearLayout holding a Toolbar, a custom title TextView and a FragmentContainerView;
 * bind needs all three and casts the root only after finding them.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentContainerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nrs.sankarsana.vCal.R;

public final class ToolbarContainerBinding implements ViewBinding {
  public final FragmentContainerView container;

  /**
   * Taken from custom_toolbar_title, a separate TextView, so its text is independent of the title
   * the Toolbar itself draws through setTitle.
   */
  public final TextView toolbarTitle;

  public final Toolbar toolbar;

  private final LinearLayout rootView;

  private ToolbarContainerBinding(LinearLayout rootView, FragmentContainerView container, TextView toolbarTitle, Toolbar toolbar) {
    this.rootView = rootView;
    this.container = container;
    this.toolbarTitle = toolbarTitle;
    this.toolbar = toolbar;
  }

  public static ToolbarContainerBinding bind(View rootView) {
    // Lookup order is container, custom_toolbar_title, toolbar; missingId tracks it, so if both
    // the title and the toolbar are absent, the message names custom_toolbar_title.
    int missingId = R.id.container;
    FragmentContainerView container = (FragmentContainerView)ViewBindings.findChildViewById(rootView, R.id.container);
    if (container != null) {
      missingId = R.id.custom_toolbar_title;
      TextView toolbarTitle = (TextView)ViewBindings.findChildViewById(rootView, R.id.custom_toolbar_title);
      if (toolbarTitle != null) {
        missingId = R.id.toolbar;
        Toolbar toolbar = (Toolbar)ViewBindings.findChildViewById(rootView, R.id.toolbar);
        if (toolbar != null) 
          return new ToolbarContainerBinding((LinearLayout)rootView, container, toolbarTitle, toolbar); 
      } 
    } 
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
  }

  public LinearLayout getRoot() {
    return this.rootView;
  }
}
