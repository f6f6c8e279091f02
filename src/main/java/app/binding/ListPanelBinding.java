/*
 * Binds a RecyclerView root whose one public field, list, is that same root view. bind throws
 * NullPointerException on null and ClassCastException on any other view type.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ListPanelBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView list;

  private ListPanelBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView listView) {
    this.rootView = rootView;
    this.list = listView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListPanelBinding bind(@NonNull View rootView) {
    // This check is needed because the annotation alone would let a null reach the constructor.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    RecyclerView listView = (RecyclerView) rootView;

    return new ListPanelBinding((RecyclerView) rootView, listView);
  }
}
