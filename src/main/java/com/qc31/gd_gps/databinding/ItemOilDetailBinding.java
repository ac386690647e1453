/*
 * Gives typed access to the item_oil_detail layout, a LinearLayout root holding five
 * LeftRightTextView rows. Inflation always ends in bind, which looks up the five rows by ID in a
 * fixed order. bind then either returns a binding holding all of them or throws for the first one
 * that is absent.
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

public final class ItemOilDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LeftRightTextView rlTvOilAnalogValue;

  @NonNull
  public final LeftRightTextView rlTvOilSpeed;

  @NonNull
  public final LeftRightTextView rlTvOilTestValue;

  @NonNull
  public final LeftRightTextView rlTvOilTime;

  @NonNull
  public final LeftRightTextView rlTvOilTotalMile;

  private ItemOilDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LeftRightTextView rlTvOilAnalogValue, @NonNull LeftRightTextView rlTvOilSpeed,
      @NonNull LeftRightTextView rlTvOilTestValue, @NonNull LeftRightTextView rlTvOilTime,
      @NonNull LeftRightTextView rlTvOilTotalMile) {
    this.rootView = rootView;
    this.rlTvOilAnalogValue = rlTvOilAnalogValue;
    this.rlTvOilSpeed = rlTvOilSpeed;
    this.rlTvOilTestValue = rlTvOilTestValue;
    this.rlTvOilTime = rlTvOilTime;
    this.rlTvOilTotalMile = rlTvOilTotalMile;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOilDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container layout params apply and the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOilDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as this layout's root; with true the inflater would
    // return the parent, and bind would search and cast the wrong view.
    View root = inflater.inflate(R.layout.item_oil_detail, parent, false);
    // A true flag needs a non-null parent, because a null parent makes addView throw
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOilDetailBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // A break here skips the return, so id still holds the last ID tried when the throw below
    // builds its message. For example, if rl_tv_oil_time is missing, the three earlier rows are
    // found and that ID is named.
    missingId: {
      id = R.id.rl_tv_oil_analog_value;
      LeftRightTextView rlTvOilAnalogValue = ViewBindings.findChildViewById(rootView, id);
      if (rlTvOilAnalogValue == null) {
        break missingId;
      }

      id = R.id.rl_tv_oil_speed;
      LeftRightTextView rlTvOilSpeed = ViewBindings.findChildViewById(rootView, id);
      if (rlTvOilSpeed == null) {
        break missingId;
      }

      id = R.id.rl_tv_oil_test_value;
      LeftRightTextView rlTvOilTestValue = ViewBindings.findChildViewById(rootView, id);
      if (rlTvOilTestValue == null) {
        break missingId;
      }

      id = R.id.rl_tv_oil_time;
      LeftRightTextView rlTvOilTime = ViewBindings.findChildViewById(rootView, id);
      if (rlTvOilTime == null) {
        break missingId;
      }

      id = R.id.rl_tv_oil_total_mile;
      LeftRightTextView rlTvOilTotalMile = ViewBindings.findChildViewById(rootView, id);
      if (rlTvOilTotalMile == null) {
        break missingId;
      }

      // ClassCastException results if the root passed in is not a LinearLayout.
      return new ItemOilDetailBinding((LinearLayout) rootView, rlTvOilAnalogValue, rlTvOilSpeed,
          rlTvOilTestValue, rlTvOilTime, rlTvOilTotalMile);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
