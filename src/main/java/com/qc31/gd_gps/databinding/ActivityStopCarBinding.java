/*
 * Maps the stop_car layout onto typed fields: a Spinner, an EditText, a FrameLayout with an
 * ImageView, two LeftRightTextView rows and a TextView under a LinearLayout root. inflate creates
 * the tree and hands it to bind, which resolves each child by resource ID and builds the holder
 * only when all seven are found. Most fields are bound to IDs whose names differ from the field
 * names, so the IDs in bind, not the field names, decide which view each field holds.
 */
package com.qc31.gd_gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qc31.gd_gps.R;
import com.qc31.gd_gps.custom.LeftRightTextView;

/**
 * Holds typed references to the views of the stop-car query screen (layout stop_car, the one
 * StopCarBindingInflater inflates). All fields are non-null for any instance.
 */
public final class ActivityStopCarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /** Stop type: car or team statistics. */
  @NonNull
  public final Spinner spinner;

  /** Minimum stop duration in minutes. */
  @NonNull
  public final EditText etDuration;

  /** Row of the "ACC off while driving" switch. */
  @NonNull
  public final FrameLayout flSwitchACC;

  @NonNull
  public final ImageView ivSwitchAcc;

  @NonNull
  public final LeftRightTextView lrvEndTime;

  @NonNull
  public final LeftRightTextView lrvStartTime;

  /** The chosen car's name. */
  @NonNull
  public final TextView tvName;

  /**
   * Public, so a caller may build an instance from views it already holds instead of going through
   * bind. No lookup or null check happens here.
   */
  public ActivityStopCarBinding(@NonNull LinearLayout rootView, @NonNull Spinner spinner,
      @NonNull EditText etDuration, @NonNull FrameLayout flSwitchACC,
      @NonNull ImageView ivSwitchAcc, @NonNull LeftRightTextView lrvEndTime,
      @NonNull LeftRightTextView lrvStartTime, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.spinner = spinner;
    this.etDuration = etDuration;
    this.flSwitchACC = flSwitchACC;
    this.ivSwitchAcc = ivSwitchAcc;
    this.lrvEndTime = lrvEndTime;
    this.lrvStartTime = lrvStartTime;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStopCarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStopCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates the layout stop_car without attaching; the parent only supplies layout parameters.
    // addView attaches it, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.stop_car, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStopCarBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and each writes its ID into id first. A break therefore leaves
    // id on the first missing view, and the later views are never searched.
    missingId: {
      id = R.id.spinner;
      Spinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      // Field etDuration takes the view with ID durationText; the field name and the ID name
      // differ.
      id = R.id.durationText;
      EditText etDuration = ViewBindings.findChildViewById(rootView, id);
      if (etDuration == null) {
        break missingId;
      }

      // flSwitchACC and ivSwitchAcc come from stop_car_frame_layout and stop_car_image_view, not
      // from IDs matching their names.
      id = R.id.stop_car_frame_layout;
      FrameLayout flSwitchACC = ViewBindings.findChildViewById(rootView, id);
      if (flSwitchACC == null) {
        break missingId;
      }

      id = R.id.stop_car_image_view;
      ImageView ivSwitchAcc = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitchAcc == null) {
        break missingId;
      }

      // lrvEndTime is read from multi_layout_left_right_text_view3, and lrvStartTime below from
      // thirdRow. Swapping these two IDs would swap which field holds the start row and which
      // holds the end row.
      id = R.id.multi_layout_left_right_text_view3;
      LeftRightTextView lrvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (lrvEndTime == null) {
        break missingId;
      }

      id = R.id.thirdRow;
      LeftRightTextView lrvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (lrvStartTime == null) {
        break missingId;
      }

      // tvName takes the view with ID nameView.
      id = R.id.nameView;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast requires the stop_car root to be a LinearLayout.
      return new ActivityStopCarBinding((LinearLayout) rootView, spinner, etDuration, flSwitchACC,
          ivSwitchAcc, lrvEndTime, lrvStartTime, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
