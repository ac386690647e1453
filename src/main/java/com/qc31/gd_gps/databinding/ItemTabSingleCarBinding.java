/*
 * Binds the item_tab_single_car layout, a LinearLayout with one ImageView and one TextView, to
 * typed fields. inflate builds the tree and hands its root to bind, which resolves both ids in
 * order and throws a NullPointerException naming the first missing one.
 */
package com.qc31.gd_gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qc31.gd_gps.R;

public final class ItemTabSingleCarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivTabSingle;

  @NonNull
  public final TextView tvTabSingle;

  private ItemTabSingleCarBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivTabSingle,
      @NonNull TextView tvTabSingle) {
    this.rootView = rootView;
    this.ivTabSingle = ivTabSingle;
    this.tvTabSingle = tvTabSingle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTabSingleCarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTabSingleCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout's own root rather than parent, which bind relies on; parent
    // only lends layout parameters here, and addView below requires it to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_tab_single_car, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTabSingleCarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id tracks the current lookup so the error names the failing view: a missing iv_tab_single
    // stops the search at once, and tv_tab_single is never searched.
    missingId: {
      id = R.id.iv_tab_single;
      ImageView ivTabSingle = ViewBindings.findChildViewById(rootView, id);
      if (ivTabSingle == null) {
        break missingId;
      }

      id = R.id.tv_tab_single;
      TextView tvTabSingle = ViewBindings.findChildViewById(rootView, id);
      if (tvTabSingle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the tree's root is not a LinearLayout.
      return new ItemTabSingleCarBinding((LinearLayout) rootView, ivTabSingle, tvTabSingle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
