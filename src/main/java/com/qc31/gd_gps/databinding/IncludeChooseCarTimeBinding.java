/*
 * Binds the include_choose_car_time layout, a car chooser row plus start and end time rows, all
 * LeftRightTextView. inflate puts the layout into the given parent and binds that parent as root.
 * bind resolves the car row, then the end-time row, then the start-time row, and throws naming the
 * first one missing, so a returned binding holds all three.
 */
package com.qc31.gd_gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qc31.gd_gps.R;
import com.qc31.gd_gps.custom.LeftRightTextView;

import java.util.Objects;

public final class IncludeChooseCarTimeBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LeftRightTextView lrvChooseCar;

  @NonNull
  public final LeftRightTextView lrvEndTime;

  @NonNull
  public final LeftRightTextView lrvStartTime;

  /**
   * Parameter order matches the lookup order in bind (car, then end, then start), so callers of
   * this private constructor must pass the views in that order.
   */
  private IncludeChooseCarTimeBinding(@NonNull View rootView,
      @NonNull LeftRightTextView lrvChooseCar, @NonNull LeftRightTextView lrvEndTime,
      @NonNull LeftRightTextView lrvStartTime) {
    this.rootView = rootView;
    this.lrvChooseCar = lrvChooseCar;
    this.lrvEndTime = lrvEndTime;
    this.lrvStartTime = lrvStartTime;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeChooseCarTimeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.include_choose_car_time, parent);
    return bind(parent);
  }

  @NonNull
  public static IncludeChooseCarTimeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    @SuppressWarnings("unused")
    int id;
    missingId: {
      id = R.id.lrvChooseCar;
      LeftRightTextView lrvChooseCar = ViewBindings.findChildViewById(rootView, id);
      if (lrvChooseCar == null) {
        break missingId;
      }

      id = R.id.lrvEndTime;
      LeftRightTextView lrvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (lrvEndTime == null) {
        break missingId;
      }

      id = R.id.lrvStartTime;
      LeftRightTextView lrvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (lrvStartTime == null) {
        break missingId;
      }

      return new IncludeChooseCarTimeBinding(rootView, lrvChooseCar, lrvEndTime, lrvStartTime);
    }
    // For example, with the car and end rows present but lrvStartTime absent, id is
    // R.id.lrvStartTime when this line runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
