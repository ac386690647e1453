/*
 * Binds the activity_map_marker layout to twenty typed view references: image views, two linear
 * layouts, a radio group, eight radio buttons and six text views. Callers obtain an instance only
 * through inflate or bind. inflate turns the layout into a view tree and delegates to bind, which
 * resolves every required view beneath the root in a fixed order. bind either returns a fully
 * populated holder or stops at the first absent view and throws with that view's resource name.
 */
package com.qc31.amap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qc31.amap.R;

/**
 * Holds only references resolved once in bind; it has no state that changes afterwards and no
 * behaviour beyond getRoot.
 */
public final class ActivityMapMarkerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPlateColor;

  @NonNull
  public final ImageView ivSpeedColor;

  @NonNull
  public final ImageView ivTextColor;

  @NonNull
  public final LinearLayout llMarkerPlan;

  @NonNull
  public final LinearLayout llSpeedColor;

  /**
   * The group and the four rdbSize buttons are looked up independently by ID, so each must exist
   * somewhere beneath the root for bind to succeed.
   */
  @NonNull
  public final RadioGroup rbgTextSize;

  @NonNull
  public final RadioButton rdbPlanDefine;

  @NonNull
  public final RadioButton rdbPlanOne;

  @NonNull
  public final RadioButton rdbPlanThree;

  @NonNull
  public final RadioButton rdbPlanTwo;

  @NonNull
  public final RadioButton rdbSize1;

  @NonNull
  public final RadioButton rdbSize2;

  @NonNull
  public final RadioButton rdbSize3;

  @NonNull
  public final RadioButton rdbSize4;

  @NonNull
  public final TextView tvMapCarName;

  @NonNull
  public final TextView tvMapNameSpeed;

  @NonNull
  public final TextView tvMapPlate;

  @NonNull
  public final TextView tvMapPlateSpeed;

  @NonNull
  public final TextView tvMarkerPlat;

  @NonNull
  public final TextView tvMarkerSpeed;

  /**
   * Private, so every instance comes from bind, which has already checked each argument against
   * null.
   */
  private ActivityMapMarkerBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivPlateColor, @NonNull ImageView ivSpeedColor,
      @NonNull ImageView ivTextColor, @NonNull LinearLayout llMarkerPlan,
      @NonNull LinearLayout llSpeedColor, @NonNull RadioGroup rbgTextSize,
      @NonNull RadioButton rdbPlanDefine, @NonNull RadioButton rdbPlanOne,
      @NonNull RadioButton rdbPlanThree, @NonNull RadioButton rdbPlanTwo,
      @NonNull RadioButton rdbSize1, @NonNull RadioButton rdbSize2, @NonNull RadioButton rdbSize3,
      @NonNull RadioButton rdbSize4, @NonNull TextView tvMapCarName,
      @NonNull TextView tvMapNameSpeed, @NonNull TextView tvMapPlate,
      @NonNull TextView tvMapPlateSpeed, @NonNull TextView tvMarkerPlat,
      @NonNull TextView tvMarkerSpeed) {
    this.rootView = rootView;
    this.ivPlateColor = ivPlateColor;
    this.ivSpeedColor = ivSpeedColor;
    this.ivTextColor = ivTextColor;
    this.llMarkerPlan = llMarkerPlan;
    this.llSpeedColor = llSpeedColor;
    this.rbgTextSize = rbgTextSize;
    this.rdbPlanDefine = rdbPlanDefine;
    this.rdbPlanOne = rdbPlanOne;
    this.rdbPlanThree = rdbPlanThree;
    this.rdbPlanTwo = rdbPlanTwo;
    this.rdbSize1 = rdbSize1;
    this.rdbSize2 = rdbSize2;
    this.rdbSize3 = rdbSize3;
    this.rdbSize4 = rdbSize4;
    this.tvMapCarName = tvMapCarName;
    this.tvMapNameSpeed = tvMapNameSpeed;
    this.tvMapPlate = tvMapPlate;
    this.tvMapPlateSpeed = tvMapPlateSpeed;
    this.tvMarkerPlat = tvMarkerPlat;
    this.tvMarkerSpeed = tvMarkerSpeed;
  }

  /**
   * Returns the view that bind was given, cast to LinearLayout; all twenty bound views sit beneath
   * it.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMapMarkerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and false means the root is built without a container's layout params
    // and left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMapMarkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by the explicit addView rather than by the inflater, so the root
    // is always inflated detached first.
    View root = inflater.inflate(R.layout.activity_map_marker, parent, false);
    if (attachToParent) {
      // Requires a non-null parent here; calling with attachToParent true and parent null fails
      // with a NullPointerException from addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMapMarkerBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump straight to the error path below while id
    // still holds the ID that was being searched for.
    missingId: {
      id = R.id.ivPlateColor;
      ImageView ivPlateColor = ViewBindings.findChildViewById(rootView, id);
      if (ivPlateColor == null) {
        break missingId;
      }

      id = R.id.ivSpeedColor;
      ImageView ivSpeedColor = ViewBindings.findChildViewById(rootView, id);
      if (ivSpeedColor == null) {
        break missingId;
      }

      id = R.id.ivTextColor;
      ImageView ivTextColor = ViewBindings.findChildViewById(rootView, id);
      if (ivTextColor == null) {
        break missingId;
      }

      id = R.id.llMarkerPlan;
      LinearLayout llMarkerPlan = ViewBindings.findChildViewById(rootView, id);
      if (llMarkerPlan == null) {
        break missingId;
      }

      id = R.id.llSpeedColor;
      LinearLayout llSpeedColor = ViewBindings.findChildViewById(rootView, id);
      if (llSpeedColor == null) {
        break missingId;
      }

      id = R.id.rbgTextSize;
      RadioGroup rbgTextSize = ViewBindings.findChildViewById(rootView, id);
      if (rbgTextSize == null) {
        break missingId;
      }

      id = R.id.rdbPlanDefine;
      RadioButton rdbPlanDefine = ViewBindings.findChildViewById(rootView, id);
      if (rdbPlanDefine == null) {
        break missingId;
      }

      id = R.id.rdbPlanOne;
      RadioButton rdbPlanOne = ViewBindings.findChildViewById(rootView, id);
      if (rdbPlanOne == null) {
        break missingId;
      }

      // Lookups run in alphabetical order of ID names, not in layout order: rdbPlanThree is
      // checked before rdbPlanTwo, so if both are missing the message names rdbPlanThree.
      id = R.id.rdbPlanThree;
      RadioButton rdbPlanThree = ViewBindings.findChildViewById(rootView, id);
      if (rdbPlanThree == null) {
        break missingId;
      }

      id = R.id.rdbPlanTwo;
      RadioButton rdbPlanTwo = ViewBindings.findChildViewById(rootView, id);
      if (rdbPlanTwo == null) {
        break missingId;
      }

      id = R.id.rdbSize1;
      RadioButton rdbSize1 = ViewBindings.findChildViewById(rootView, id);
      if (rdbSize1 == null) {
        break missingId;
      }

      id = R.id.rdbSize2;
      RadioButton rdbSize2 = ViewBindings.findChildViewById(rootView, id);
      if (rdbSize2 == null) {
        break missingId;
      }

      id = R.id.rdbSize3;
      RadioButton rdbSize3 = ViewBindings.findChildViewById(rootView, id);
      if (rdbSize3 == null) {
        break missingId;
      }

      id = R.id.rdbSize4;
      RadioButton rdbSize4 = ViewBindings.findChildViewById(rootView, id);
      if (rdbSize4 == null) {
        break missingId;
      }

      id = R.id.tvMapCarName;
      TextView tvMapCarName = ViewBindings.findChildViewById(rootView, id);
      if (tvMapCarName == null) {
        break missingId;
      }

      id = R.id.tvMapNameSpeed;
      TextView tvMapNameSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvMapNameSpeed == null) {
        break missingId;
      }

      id = R.id.tvMapPlate;
      TextView tvMapPlate = ViewBindings.findChildViewById(rootView, id);
      if (tvMapPlate == null) {
        break missingId;
      }

      id = R.id.tvMapPlateSpeed;
      TextView tvMapPlateSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvMapPlateSpeed == null) {
        break missingId;
      }

      id = R.id.tvMarkerPlat;
      TextView tvMarkerPlat = ViewBindings.findChildViewById(rootView, id);
      if (tvMarkerPlat == null) {
        break missingId;
      }

      id = R.id.tvMarkerSpeed;
      TextView tvMarkerSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvMarkerSpeed == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeeded; the cast throws ClassCastException if the
      // root view is not a LinearLayout.
      return new ActivityMapMarkerBinding((LinearLayout) rootView, ivPlateColor, ivSpeedColor,
          ivTextColor, llMarkerPlan, llSpeedColor, rbgTextSize, rdbPlanDefine, rdbPlanOne,
          rdbPlanThree, rdbPlanTwo, rdbSize1, rdbSize2, rdbSize3, rdbSize4, tvMapCarName,
          tvMapNameSpeed, tvMapPlate, tvMapPlateSpeed, tvMarkerPlat, tvMarkerSpeed);
    }
    // getResourceName turns the integer ID into its package:type/entry name so the failure message
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views surface as a NullPointerException at bind time instead of as null fields that
    // would fail later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
