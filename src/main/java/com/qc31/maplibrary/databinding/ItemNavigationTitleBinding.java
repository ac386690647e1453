/*
 * Binds the item_navigation_title layout: a LinearLayout root with a title TextView and a nested
 * RecyclerView. The inflate overloads build the tree and hand its root to bind. bind resolves the
 * title and then the list by id, returning a binding only when both exist, and otherwise throwing
 * a NullPointerException that names the first absent id.
 */
package com.qc31.maplibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qc31.maplibrary.R;

public final class ItemNavigationTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemNaviTitle;

  /**
   * A list nested inside this item's own layout, distinct from any list the item itself is placed
   * in.
   */
  @NonNull
  public final RecyclerView itemRecyclerView;

  /**
   * Private; bind is the sole caller and supplies both children only after finding them.
   */
  private ItemNavigationTitleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemNaviTitle, @NonNull RecyclerView itemRecyclerView) {
    this.rootView = rootView;
    this.itemNaviTitle = itemNaviTitle;
    this.itemRecyclerView = itemRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNavigationTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNavigationTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; it happens only through addView, which requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_navigation_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNavigationTitleBinding bind(@NonNull View rootView) {
    // Looks up each child view; the first missing one breaks out and is reported by id.
    int id;
    missingId: {
      // The title is looked up before the list, so if both are missing the message names
      // itemNaviTitle.
      id = R.id.itemNaviTitle;
      TextView itemNaviTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemNaviTitle == null) {
        break missingId;
      }

      id = R.id.itemRecyclerView;
      RecyclerView itemRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (itemRecyclerView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ItemNavigationTitleBinding((LinearLayout) rootView, itemNaviTitle, itemRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
