/*
 * Pairs a LinearLayout root with one RecyclerView as a ViewBinding; both references come straight
 * from the constructor, and getRoot returns the layout.
 */
package app.binding3;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ListRootBinding implements ViewBinding {
  public final LinearLayout root;

  public final RecyclerView list;

  public ListRootBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerView) {
    this.root = rootView;
    this.list = recyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
