/*
 * Binds the item_navigation_child layout: a LinearLayout root holding an ImageView and a TextView.
 * inflate creates the tree, optionally adds it to a parent, and delegates to bind. bind finds the
 * image and then the title by id, and either wraps them with the root or throws a
 * NullPointerException naming the first missing id.
 */
package com.qc31.maplibrary.databinding;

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

import com.qc31.maplibrary.R;

public final class ItemNavigationChildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemChildImg;

  @NonNull
  public final TextView itemChildTitle;

  /**
   * Private, so the only way to get an instance is through bind after both children were found.
   */
  private ItemNavigationChildBinding(@NonNull LinearLayout rootView, @NonNull ImageView itemChildImg,
      @NonNull TextView itemChildTitle) {
    this.rootView = rootView;
    this.itemChildImg = itemChildImg;
    this.itemChildTitle = itemChildTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNavigationChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNavigationChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here; for list items the caller typically leaves
    // attachToParent false and lets the container add the root.
    View root = inflater.inflate(R.layout.item_navigation_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNavigationChildBinding bind(@NonNull View rootView) {
    // Looks up each child view; the first missing one breaks out and is reported by id.
    int id;
    missingId: {
      // The image is resolved first, so when both views are missing the error names itemChildImg.
      id = R.id.itemChildImg;
      ImageView itemChildImg = ViewBindings.findChildViewById(rootView, id);
      if (itemChildImg == null) {
        break missingId;
      }

      id = R.id.itemChildTitle;
      TextView itemChildTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemChildTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ItemNavigationChildBinding((LinearLayout) rootView, itemChildImg, itemChildTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
