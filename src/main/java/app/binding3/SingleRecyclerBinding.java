/*
 * Holds a FrameLayout root and a RecyclerView for two layouts and records which constructor built
 * it in variant. The first constructor also takes an ImageView but keeps only the root and list.
 */
package app.binding3;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class SingleRecyclerBinding implements ViewBinding {
  // Which of the two layouts this binding was built from.
  public final int variant;

  public final FrameLayout root;

  public final RecyclerView list;

  /**
   * Sets variant 0; the ImageView argument is accepted but stored in no field.
   */
  public SingleRecyclerBinding(@NonNull FrameLayout rootView, @NonNull ImageView caption,
      @NonNull RecyclerView recycler) {
    this.variant = 0;
    this.root = rootView;
    this.list = recycler;
  }

  public SingleRecyclerBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView recyclerView) {
    this.variant = 1;
    this.root = rootView;
    this.list = recyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Both branches return the same FrameLayout, so variant does not change the result here.
    switch (variant) {
      case 0:
        return root;
      default:
        return root;
    }
  }
}
