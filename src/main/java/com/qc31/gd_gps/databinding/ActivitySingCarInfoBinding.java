/*
 * Binds the activity_sing_car_info layout, a LinearLayout root holding two LeftRightTextView rows
 * (lrTvSignCarLong and lrTvSignCarMile), to typed fields. inflate builds the tree and optionally
 * attaches it, then bind resolves both rows by ID. bind returns a holder only when both rows exist
 * and otherwise throws, naming the first missing ID.
 */
package com.qc31.gd_gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qc31.gd_gps.R;
import com.qc31.gd_gps.custom.LeftRightTextView;

public final class ActivitySingCarInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LeftRightTextView lrTvSignCarLong;

  @NonNull
  public final LeftRightTextView lrTvSignCarMile;

  private ActivitySingCarInfoBinding(@NonNull LinearLayout rootView,
      @NonNull LeftRightTextView lrTvSignCarLong, @NonNull LeftRightTextView lrTvSignCarMile) {
    this.rootView = rootView;
    this.lrTvSignCarLong = lrTvSignCarLong;
    this.lrTvSignCarMile = lrTvSignCarMile;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySingCarInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySingCarInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent only shapes layout parameters. addView does the
    // attaching, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_sing_car_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySingCarInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.lrTvSignCarLong;
      // The match comes back typed as LeftRightTextView. A view with this ID of another class
      // fails the assignment with ClassCastException, not the missing-view exception.
      LeftRightTextView lrTvSignCarLong = ViewBindings.findChildViewById(rootView, id);
      if (lrTvSignCarLong == null) {
        break missingId;
      }

      id = R.id.lrTvSignCarMile;
      LeftRightTextView lrTvSignCarMile = ViewBindings.findChildViewById(rootView, id);
      if (lrTvSignCarMile == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout for this cast to succeed.
      return new ActivitySingCarInfoBinding((LinearLayout) rootView, lrTvSignCarLong,
          lrTvSignCarMile);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
