/*
 * Wraps the popup_search_recycler layout, whose only view is a HeightRecyclerView that serves as
 * its own root. inflate builds the tree and passes it to bind, which makes no child lookups and
 * only checks and casts the root.
 */
package com.qc31.gd_gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qc31.gd_gps.R;
import com.qc31.gd_gps.custom.HeightRecyclerView;

public final class PopupSearchRecyclerBinding implements ViewBinding {
  @NonNull
  private final HeightRecyclerView rootView;

  /**
   * Same instance as rootView, exposed under this name for callers.
   */
  @NonNull
  public final HeightRecyclerView recyclerView;

  private PopupSearchRecyclerBinding(@NonNull HeightRecyclerView rootView,
      @NonNull HeightRecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public HeightRecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupSearchRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupSearchRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_search_recycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupSearchRecyclerBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass the cast and be stored, breaking the non-null
    // fields. There is no child lookup here that could catch it instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is any view type other than HeightRecyclerView.
    HeightRecyclerView recyclerView = (HeightRecyclerView) rootView;

    return new PopupSearchRecyclerBinding((HeightRecyclerView) rootView, recyclerView);
  }
}
