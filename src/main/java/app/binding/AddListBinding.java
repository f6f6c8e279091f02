/*
 * Holds typed references to a FloatingActionButton, a FrameLayout and a RecyclerView inside a
 * ConstraintLayout root. bind looks the three children up in a fixed order and stops at the first
 * one it cannot find. The break skips the constructor and falls through to an exception built from
 * the id assigned last.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import nrs.sankarsana.vCal.R;

public final class AddListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton addButton;

  @NonNull
  public final FrameLayout addFrame;

  @NonNull
  public final RecyclerView list;

  private AddListBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton addButton, @NonNull FrameLayout addFrame,
      @NonNull RecyclerView listView) {
    this.rootView = rootView;
    this.addButton = addButton;
    this.addFrame = addFrame;
    this.list = listView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The order decides the error text. If add_button is found but add_frame is not, id still
      // holds R.id.add_frame when the block is left, so the message names that resource and list
      // is never searched.
      id = R.id.add_button;
      FloatingActionButton addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.add_frame;
      FrameLayout addFrame = ViewBindings.findChildViewById(rootView, id);
      if (addFrame == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      return new AddListBinding((ConstraintLayout) rootView, addButton, addFrame, listView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
