/*
 * Holds typed references to the views of the fragment_car_base layout, whose root is a
 * NestedScrollView containing one ImageView, seventeen CarBaseTextView rows and one plain
 * TextView. Both inflate methods create the layout and then pass its root to bind, and a caller
 * that already has an inflated root can call bind directly. bind looks up every child by id in a
 * fixed order. It either returns a binding with every field set or throws, so a returned instance
 * never holds a null view.
 */
package com.qc31.gd_gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qc31.gd_gps.R;
import com.qc31.gd_gps.custom.CarBaseTextView;

public final class FragmentCarBaseBinding implements ViewBinding {
  /**
   * Holds the same object that was passed to bind, after it has been cast; callers reach it only
   * through getRoot.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Is the only image view in the binding; every other child is a text view.
   */
  @NonNull
  public final ImageView ivDriverPhone;

  /**
   * This and the sixteen CarBaseTextView fields after it are all found by id in bind. Each must
   * exist in the layout, or bind throws before any binding is built.
   */
  @NonNull
  public final CarBaseTextView lrTvCarACC;

  @NonNull
  public final CarBaseTextView lrTvCarComSignal;

  @NonNull
  public final CarBaseTextView lrTvCarDayMile;

  @NonNull
  public final CarBaseTextView lrTvCarDriver;

  @NonNull
  public final CarBaseTextView lrTvCarLocation;

  @NonNull
  public final CarBaseTextView lrTvCarRun;

  @NonNull
  public final CarBaseTextView lrTvCarSim;

  @NonNull
  public final CarBaseTextView lrTvCarState;

  @NonNull
  public final CarBaseTextView lrTvCarTeam;

  @NonNull
  public final CarBaseTextView lrTvCarTime;

  @NonNull
  public final CarBaseTextView lrTvCarTmnKey;

  @NonNull
  public final CarBaseTextView lrTvCarTmnNum;

  @NonNull
  public final CarBaseTextView lrTvCarTmnTime;

  @NonNull
  public final CarBaseTextView lrTvCarTmnType;

  @NonNull
  public final CarBaseTextView lrTvCarTotalMile;

  @NonNull
  public final CarBaseTextView lrTvPlateInfo;

  @NonNull
  public final CarBaseTextView lrTvServiceTime;

  /**
   * Is a plain TextView rather than a CarBaseTextView, so it lacks any behaviour that the custom
   * row type adds.
   */
  @NonNull
  public final TextView tvAddress;

  /**
   * Is private, so instances come only from bind, which has already checked that every argument is
   * non-null. The constructor only stores the references and performs no lookup of its own.
   */
  private FragmentCarBaseBinding(@NonNull NestedScrollView rootView, @NonNull ImageView ivDriverPhone,
      @NonNull CarBaseTextView lrTvCarACC, @NonNull CarBaseTextView lrTvCarComSignal,
      @NonNull CarBaseTextView lrTvCarDayMile, @NonNull CarBaseTextView lrTvCarDriver,
      @NonNull CarBaseTextView lrTvCarLocation, @NonNull CarBaseTextView lrTvCarRun,
      @NonNull CarBaseTextView lrTvCarSim, @NonNull CarBaseTextView lrTvCarState,
      @NonNull CarBaseTextView lrTvCarTeam, @NonNull CarBaseTextView lrTvCarTime,
      @NonNull CarBaseTextView lrTvCarTmnKey, @NonNull CarBaseTextView lrTvCarTmnNum,
      @NonNull CarBaseTextView lrTvCarTmnTime, @NonNull CarBaseTextView lrTvCarTmnType,
      @NonNull CarBaseTextView lrTvCarTotalMile, @NonNull CarBaseTextView lrTvPlateInfo,
      @NonNull CarBaseTextView lrTvServiceTime, @NonNull TextView tvAddress) {
    this.rootView = rootView;
    this.ivDriverPhone = ivDriverPhone;
    this.lrTvCarACC = lrTvCarACC;
    this.lrTvCarComSignal = lrTvCarComSignal;
    this.lrTvCarDayMile = lrTvCarDayMile;
    this.lrTvCarDriver = lrTvCarDriver;
    this.lrTvCarLocation = lrTvCarLocation;
    this.lrTvCarRun = lrTvCarRun;
    this.lrTvCarSim = lrTvCarSim;
    this.lrTvCarState = lrTvCarState;
    this.lrTvCarTeam = lrTvCarTeam;
    this.lrTvCarTime = lrTvCarTime;
    this.lrTvCarTmnKey = lrTvCarTmnKey;
    this.lrTvCarTmnNum = lrTvCarTmnNum;
    this.lrTvCarTmnTime = lrTvCarTmnTime;
    this.lrTvCarTmnType = lrTvCarTmnType;
    this.lrTvCarTotalMile = lrTvCarTotalMile;
    this.lrTvPlateInfo = lrTvPlateInfo;
    this.lrTvServiceTime = lrTvServiceTime;
    this.tvAddress = tvAddress;
  }

  /**
   * Narrows the return type to NestedScrollView, so callers can use scroll-view methods without
   * casting.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the inflated root receives no layout params from a container and stays
   * detached.
   */
  @NonNull
  public static FragmentCarBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the root is added to it with
   * addView.
   */
  @NonNull
  public static FragmentCarBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent with attachToRoot false, so the inflater can build layout params suited to
    // parent while leaving attachment to the step below.
    View root = inflater.inflate(R.layout.fragment_car_base, parent, false);
    if (attachToParent) {
      // Attaching before binding does not affect the lookups, because bind searches only below
      // root.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view inflated from this layout. The lookups run in field order, and the first id
   * that cannot be found decides which name appears in the error.
   */
  @NonNull
  public static FragmentCarBaseBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.ivDriverPhone;
      // findChildViewById searches rootView's descendants, not rootView itself, and returns null
      // when no match is found; that null is the signal to leave the block.
      ImageView ivDriverPhone = ViewBindings.findChildViewById(rootView, id);
      if (ivDriverPhone == null) {
        break missingId;
      }

      id = R.id.lrTvCarACC;
      CarBaseTextView lrTvCarACC = ViewBindings.findChildViewById(rootView, id);
      if (lrTvCarACC == null) {
        break missingId;
      }

      id = R.id.lrTvCarComSignal;
      CarBaseTextView lrTvCarComSignal = ViewBindings.findChildViewById(rootView, id);
      if (lrTvCarComSignal == null) {
        break missingId;
      }

      id = R.id.lrTvCarDayMile;
      CarBaseTextView lrTvCarDayMile = ViewBindings.findChildViewById(rootView, id);
      if (lrTvCarDayMile == null) {
        break missingId;
      }

      id = R.id.lrTvCarDriver;
      CarBaseTextView lrTvCarDriver = ViewBindings.findChildViewById(rootView, id);
      if (lrTvCarDriver == null) {
        break missingId;
      }

      id = R.id.lrTvCarLocation;
      CarBaseTextView lrTvCarLocation = ViewBindings.findChildViewById(rootView, id);
      if (lrTvCarLocation == null) {
        break missingId;
      }

      id = R.id.lrTvCarRun;
      CarBaseTextView lrTvCarRun = ViewBindings.findChildViewById(rootView, id);
      if (lrTvCarRun == null) {
        break missingId;
      }

      id = R.id.lrTvCarSim;
      CarBaseTextView lrTvCarSim = ViewBindings.findChildViewById(rootView, id);
      if (lrTvCarSim == null) {
        break missingId;
      }

      id = R.id.lrTvCarState;
      CarBaseTextView lrTvCarState = ViewBindings.findChildViewById(rootView, id);
      if (lrTvCarState == null) {
        break missingId;
      }

      id = R.id.lrTvCarTeam;
      CarBaseTextView lrTvCarTeam = ViewBindings.findChildViewById(rootView, id);
      if (lrTvCarTeam == null) {
        break missingId;
      }

      id = R.id.lrTvCarTime;
      CarBaseTextView lrTvCarTime = ViewBindings.findChildViewById(rootView, id);
      if (lrTvCarTime == null) {
        break missingId;
      }

      id = R.id.lrTvCarTmnKey;
      CarBaseTextView lrTvCarTmnKey = ViewBindings.findChildViewById(rootView, id);
      if (lrTvCarTmnKey == null) {
        break missingId;
      }

      id = R.id.lrTvCarTmnNum;
      CarBaseTextView lrTvCarTmnNum = ViewBindings.findChildViewById(rootView, id);
      if (lrTvCarTmnNum == null) {
        break missingId;
      }

      id = R.id.lrTvCarTmnTime;
      CarBaseTextView lrTvCarTmnTime = ViewBindings.findChildViewById(rootView, id);
      if (lrTvCarTmnTime == null) {
        break missingId;
      }

      id = R.id.lrTvCarTmnType;
      CarBaseTextView lrTvCarTmnType = ViewBindings.findChildViewById(rootView, id);
      if (lrTvCarTmnType == null) {
        break missingId;
      }

      id = R.id.lrTvCarTotalMile;
      CarBaseTextView lrTvCarTotalMile = ViewBindings.findChildViewById(rootView, id);
      if (lrTvCarTotalMile == null) {
        break missingId;
      }

      id = R.id.lrTvPlateInfo;
      CarBaseTextView lrTvPlateInfo = ViewBindings.findChildViewById(rootView, id);
      if (lrTvPlateInfo == null) {
        break missingId;
      }

      id = R.id.lrTvServiceTime;
      CarBaseTextView lrTvServiceTime = ViewBindings.findChildViewById(rootView, id);
      if (lrTvServiceTime == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      // Is reached only after all nineteen lookups succeed. The cast throws ClassCastException if
      // the root is not a NestedScrollView.
      return new FragmentCarBaseBinding((NestedScrollView) rootView, ivDriverPhone, lrTvCarACC,
          lrTvCarComSignal, lrTvCarDayMile, lrTvCarDriver, lrTvCarLocation, lrTvCarRun, lrTvCarSim,
          lrTvCarState, lrTvCarTeam, lrTvCarTime, lrTvCarTmnKey, lrTvCarTmnNum, lrTvCarTmnTime,
          lrTvCarTmnType, lrTvCarTotalMile, lrTvPlateInfo, lrTvServiceTime, tvAddress);
    }
    // The id still holds the value of the lookup that failed. If both lrTvCarSim and tvAddress
    // were missing, the message would name lrTvCarSim, because its check runs first.
    // getResourceName returns the name in the form package:id/name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of returning null, means a caller either gets a complete binding or
    // gets no binding at all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
