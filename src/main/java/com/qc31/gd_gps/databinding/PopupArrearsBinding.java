/*
 * Binds the popup_arrears layout: a FrameLayout root with a RelativeLayout and two TextViews below
 * it. inflate ends in bind, which finds the three children in order and throws at the first that
 * is absent. When all three are found, it hands them to the private constructor, so no field of a
 * built binding is null.
 */
package com.qc31.gd_gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qc31.gd_gps.R;

public final class PopupArrearsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A RelativeLayout child of the FrameLayout root; a view with this ID of another type fails the
   * assignment in bind.
   */
  @NonNull
  public final RelativeLayout llArrears;

  @NonNull
  public final TextView tvArrearsContent;

  @NonNull
  public final TextView tvArrearsTitle;

  private PopupArrearsBinding(@NonNull FrameLayout rootView, @NonNull RelativeLayout llArrears,
      @NonNull TextView tvArrearsContent, @NonNull TextView tvArrearsTitle) {
    this.rootView = rootView;
    this.llArrears = llArrears;
    this.tvArrearsContent = tvArrearsContent;
    this.tvArrearsTitle = tvArrearsTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupArrearsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupArrearsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the parent contributes only layout params; a true attachToParent
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.popup_arrears, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupArrearsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.llArrears;
      RelativeLayout llArrears = ViewBindings.findChildViewById(rootView, id);
      if (llArrears == null) {
        break missingId;
      }

      id = R.id.tvArrearsContent;
      TextView tvArrearsContent = ViewBindings.findChildViewById(rootView, id);
      if (tvArrearsContent == null) {
        // Example: if llArrears is found but tvArrearsContent is not, id is R.id.tvArrearsContent
        // and the message names it.
        break missingId;
      }

      id = R.id.tvArrearsTitle;
      TextView tvArrearsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvArrearsTitle == null) {
        break missingId;
      }

      // The FrameLayout cast happens only after all three lookups succeed.
      return new PopupArrearsBinding((FrameLayout) rootView, llArrears, tvArrearsContent,
          tvArrearsTitle);
    }
    // getResourceName gives the full name, package:id/entry, of the last ID tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
