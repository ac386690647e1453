/*
 * Pairs a LinearLayout root with one RecyclerView as a ViewBinding; the constructor stores both as
 * given, and getRoot returns the layout.
 */
package app.binding3;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class RecyclerRootBinding implements ViewBinding {
  public final LinearLayout root;

  public final RecyclerView list;

  public RecyclerRootBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerView) {
    this.root = rootView;
    this.list = recyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
