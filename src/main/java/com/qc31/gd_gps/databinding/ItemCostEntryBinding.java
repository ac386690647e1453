/*
 * Binds the item_cost_entry layout to an image view and a title TextView under a RelativeLayout
 * root. The inflate overloads build the view tree and pass it to bind. Bind resolves both children
 * by id and either returns a binding holding all three views or throws naming the first child it
 * could not find.
 */
package com.qc31.gd_gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qc31.gd_gps.R;

public final class ItemCostEntryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCostEntry;

  @NonNull
  public final TextView tvCostEntryTitle;

  private ItemCostEntryBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivCostEntry,
      @NonNull TextView tvCostEntryTitle) {
    this.rootView = rootView;
    this.ivCostEntry = ivCostEntry;
    this.tvCostEntryTitle = tvCostEntryTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCostEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCostEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while keeping attach false lets the inflater apply the parent's layout
    // parameters without adding the view. The addView below then attaches it only on request,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_cost_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCostEntryBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // The image view is checked before the title, so when both are absent only iv_cost_entry is
      // reported.
      id = R.id.iv_cost_entry;
      ImageView ivCostEntry = ViewBindings.findChildViewById(rootView, id);
      if (ivCostEntry == null) {
        break missingId;
      }

      id = R.id.tv_cost_entry_title;
      TextView tvCostEntryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCostEntryTitle == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new ItemCostEntryBinding((RelativeLayout) rootView, ivCostEntry, tvCostEntryTitle);
    }
    // getResourceName turns the failed id back into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
