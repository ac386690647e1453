/*
 * Binds the fragment_report_fee layout, a LinearLayout root with a single FrameLayout child, to a
 * typed holder. inflate creates the tree and passes it to bind, which finds flFeeContent by ID or
 * throws with that ID's resource name. Callers reach the container through flFeeContent and the
 * root through getRoot.
 */
package com.qc31.gd_gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qc31.gd_gps.R;

public final class FragmentReportFeeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flFeeContent;

  private FragmentReportFeeBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flFeeContent) {
    this.rootView = rootView;
    this.flFeeContent = flFeeContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReportFeeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReportFeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent here affects only the layout params given to the root. Actual attachment
    // is the addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_report_fee, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReportFeeBinding bind(@NonNull View rootView) {
    int id;
    // flFeeContent is the only required view, so any break out of this block leaves id at
    // R.id.flFeeContent and the message names it.
    missingId: {
      id = R.id.flFeeContent;
      FrameLayout flFeeContent = ViewBindings.findChildViewById(rootView, id);
      if (flFeeContent == null) {
        break missingId;
      }

      // The root is cast to LinearLayout while the child is a FrameLayout. Swapping the root type
      // in the layout would make this cast throw.
      return new FragmentReportFeeBinding((LinearLayout) rootView, flFeeContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
