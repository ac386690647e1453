/*
 * Wraps the include_fee_address layout, exposing its two TextViews, tvFeeAddrValue and
 * tvFreeAddrType, as typed fields. inflate adds the layout's views straight into the supplied
 * parent and binds against it, so getRoot returns that parent. bind checks the value view first
 * and the type view second, returning an instance only when both exist.
 */
package com.qc31.gd_gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qc31.gd_gps.R;

import java.util.Objects;

public final class IncludeFeeAddressBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView tvFeeAddrValue;

  @NonNull
  public final TextView tvFreeAddrType;

  private IncludeFeeAddressBinding(@NonNull View rootView, @NonNull TextView tvFeeAddrValue,
      @NonNull TextView tvFreeAddrType) {
    this.rootView = rootView;
    this.tvFeeAddrValue = tvFeeAddrValue;
    this.tvFreeAddrType = tvFreeAddrType;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeFeeAddressBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.include_fee_address, parent);
    return bind(parent);
  }

  @NonNull
  public static IncludeFeeAddressBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvFeeAddrValue;
      TextView tvFeeAddrValue = ViewBindings.findChildViewById(rootView, id);
      if (tvFeeAddrValue == null) {
        break missingId;
      }

      id = R.id.tvFreeAddrType;
      TextView tvFreeAddrType = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeAddrType == null) {
        break missingId;
      }

      return new IncludeFeeAddressBinding(rootView, tvFeeAddrValue, tvFreeAddrType);
    }
    // This is reached only by a break, and id then holds the view that was not found. The thrown
    // NullPointerException carries its resource name rather than the bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
