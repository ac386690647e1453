/*
 * Binds the activity_region_cars layout, whose root is a LinearLayout holding two
 * LeftRightTextView rows for region and car. Callers either inflate, which builds the tree from
 * the layout resource, or bind a tree they already have; both paths end in the same id lookups. A
 * binding is created only when both rows are found.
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

public final class ActivityRegionCarsBinding implements ViewBinding {
  /**
   * Private root, handed out only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LeftRightTextView lrtvChooseRegion;

  @NonNull
  public final LeftRightTextView lrvChooseCar;

  private ActivityRegionCarsBinding(@NonNull LinearLayout rootView,
      @NonNull LeftRightTextView lrtvChooseRegion, @NonNull LeftRightTextView lrvChooseCar) {
    this.rootView = rootView;
    this.lrtvChooseRegion = lrtvChooseRegion;
    this.lrvChooseCar = lrvChooseCar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegionCarsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegionCarsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false keeps the returned view the layout's root while still
    // letting LayoutInflater derive layout params from the parent.
    View root = inflater.inflate(R.layout.activity_region_cars, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegionCarsBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    // The region row is checked before the car row, so when both are absent only lrtvChooseRegion
    // is named in the error.
    missingId: {
      id = R.id.lrtvChooseRegion;
      LeftRightTextView lrtvChooseRegion = ViewBindings.findChildViewById(rootView, id);
      if (lrtvChooseRegion == null) {
        break missingId;
      }

      id = R.id.lrvChooseCar;
      LeftRightTextView lrvChooseCar = ViewBindings.findChildViewById(rootView, id);
      if (lrvChooseCar == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a LinearLayout.
      return new ActivityRegionCarsBinding((LinearLayout) rootView, lrtvChooseRegion,
          lrvChooseCar);
    }
    // The full resource name, such as one ending in ":id/lrvChooseCar", goes into the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
