/*
 * Binds the window_line_layou layout, a FrameLayout root with two TextViews. The inflate overloads
 * build the tree and pass its root to bind. bind looks up the address view and then the
 * description view by id, and either returns a binding holding both or throws a
 * NullPointerException naming the first id it could not find.
 */
package com.qc31.gd_gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qc31.gd_gps.R;

public final class WindowLineLayouBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvWindowAddress;

  @NonNull
  public final TextView tvWindowDesc;

  /**
   * Private, so only bind can build an instance, and it does so only once both TextViews have been
   * found.
   */
  private WindowLineLayouBinding(@NonNull FrameLayout rootView, @NonNull TextView tvWindowAddress,
      @NonNull TextView tvWindowDesc) {
    this.rootView = rootView;
    this.tvWindowAddress = tvWindowAddress;
    this.tvWindowDesc = tvWindowDesc;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WindowLineLayouBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WindowLineLayouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes the root's layout params, because attaching is done by the
    // explicit addView when attachToParent is true.
    View root = inflater.inflate(R.layout.window_line_layou, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WindowLineLayouBinding bind(@NonNull View rootView) {
    // Looks up each child view; the first missing one breaks out and is reported by id.
    int id;
    missingId: {
      // The address view is checked first, so if both views are absent the error names
      // tvWindowAddress.
      id = R.id.tvWindowAddress;
      TextView tvWindowAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvWindowAddress == null) {
        break missingId;
      }

      id = R.id.tvWindowDesc;
      TextView tvWindowDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvWindowDesc == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a FrameLayout.
      return new WindowLineLayouBinding((FrameLayout) rootView, tvWindowAddress, tvWindowDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
