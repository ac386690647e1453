/*
 * Binds the item_device_detail layout, a LinearLayout root with eight children: six
 * LeftRightTextViews for driver, location, location signal, name, phone and signal, and two
 * TextViews for address and plate. Inflate builds the tree and bind resolves every child by id in
 * field order. Bind then builds the binding through the private constructor or throws a
 * NullPointerException naming the first id it could not find. The views are held in public final
 * fields that callers read directly.
 */
package com.qc31.gd_gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qc31.gd_gps.R;
import com.qc31.gd_gps.custom.LeftRightTextView;

public final class ItemDeviceDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LeftRightTextView lrTvDeviceDriver;

  @NonNull
  public final LeftRightTextView lrTvDeviceLocation;

  @NonNull
  public final LeftRightTextView lrTvDeviceLocationSignal;

  @NonNull
  public final LeftRightTextView lrTvDeviceName;

  @NonNull
  public final LeftRightTextView lrTvDevicePhone;

  @NonNull
  public final LeftRightTextView lrTvDeviceSignal;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvDevicePlate;

  /**
   * Six parameters share the LeftRightTextView type and two share TextView, so a swapped argument
   * still compiles. The order here must stay in step with the call at the end of bind.
   */
  private ItemDeviceDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LeftRightTextView lrTvDeviceDriver, @NonNull LeftRightTextView lrTvDeviceLocation,
      @NonNull LeftRightTextView lrTvDeviceLocationSignal,
      @NonNull LeftRightTextView lrTvDeviceName, @NonNull LeftRightTextView lrTvDevicePhone,
      @NonNull LeftRightTextView lrTvDeviceSignal, @NonNull TextView tvAddress,
      @NonNull TextView tvDevicePlate) {
    this.rootView = rootView;
    this.lrTvDeviceDriver = lrTvDeviceDriver;
    this.lrTvDeviceLocation = lrTvDeviceLocation;
    this.lrTvDeviceLocationSignal = lrTvDeviceLocationSignal;
    this.lrTvDeviceName = lrTvDeviceName;
    this.lrTvDevicePhone = lrTvDevicePhone;
    this.lrTvDeviceSignal = lrTvDeviceSignal;
    this.tvAddress = tvAddress;
    this.tvDevicePlate = tvDevicePlate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeviceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeviceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false gives the root the parent's layout parameters without
    // adding it. The addView below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_device_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeviceDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // Each step stores its id before the lookup, so a break leaves the failing id behind for the
    // message.
    missingId: {
      id = R.id.lr_tv_device_driver;
      LeftRightTextView lrTvDeviceDriver = ViewBindings.findChildViewById(rootView, id);
      if (lrTvDeviceDriver == null) {
        break missingId;
      }

      id = R.id.lr_tv_device_location;
      LeftRightTextView lrTvDeviceLocation = ViewBindings.findChildViewById(rootView, id);
      if (lrTvDeviceLocation == null) {
        break missingId;
      }

      // lr_tv_device_location_signal is a separate id from lr_tv_device_location, and both must be
      // present for bind to succeed.
      id = R.id.lr_tv_device_location_signal;
      LeftRightTextView lrTvDeviceLocationSignal = ViewBindings.findChildViewById(rootView, id);
      if (lrTvDeviceLocationSignal == null) {
        break missingId;
      }

      id = R.id.lr_tv_device_name;
      LeftRightTextView lrTvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (lrTvDeviceName == null) {
        break missingId;
      }

      id = R.id.lr_tv_device_phone;
      LeftRightTextView lrTvDevicePhone = ViewBindings.findChildViewById(rootView, id);
      if (lrTvDevicePhone == null) {
        break missingId;
      }

      id = R.id.lr_tv_device_signal;
      LeftRightTextView lrTvDeviceSignal = ViewBindings.findChildViewById(rootView, id);
      if (lrTvDeviceSignal == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_device_plate;
      TextView tvDevicePlate = ViewBindings.findChildViewById(rootView, id);
      if (tvDevicePlate == null) {
        break missingId;
      }

      // This is reached only when all eight lookups succeeded. The root cast requires
      // item_device_detail to start with a LinearLayout.
      return new ItemDeviceDetailBinding((LinearLayout) rootView, lrTvDeviceDriver,
          lrTvDeviceLocation, lrTvDeviceLocationSignal, lrTvDeviceName, lrTvDevicePhone,
          lrTvDeviceSignal, tvAddress, tvDevicePlate);
    }
    // id is the first id whose lookup returned null. For example, with every LeftRightTextView
    // present but tv_address absent, the message names tv_address, and tv_device_plate is never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
