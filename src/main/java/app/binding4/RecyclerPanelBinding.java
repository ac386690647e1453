/*
 * Holds a LinearLayout root and a RecyclerView that the caller found or built beforehand. getRoot
 * returns the layout, and the list is reached through its public final field, which stays fixed
 * for the binding's life.
 */
package app.binding4;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class RecyclerPanelBinding implements ViewBinding {
  @NonNull public final LinearLayout rootLayout;

  @NonNull public final RecyclerView recyclerView;

  public RecyclerPanelBinding(@NonNull LinearLayout rootLayout,
      @NonNull RecyclerView recyclerView) {
    this.rootLayout = rootLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

}
