/*
 * Gives access to a RecyclerView that forms the whole layout. After bind checks for null and casts
 * the view, rootView and list point to the same object.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ListContentBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView list;

  private ListContentBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView listView) {
    this.rootView = rootView;
    this.list = listView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListContentBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child search happens, so the view's id is never examined; only its type must be
    // RecyclerView.
    RecyclerView listView = (RecyclerView) rootView;

    return new ListContentBinding((RecyclerView) rootView, listView);
  }
}
