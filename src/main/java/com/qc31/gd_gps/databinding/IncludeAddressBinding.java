/*
 * Binds the include_address layout, which exposes one TextView, tv_address. inflate adds the
 * layout to the given parent and then binds the parent itself, so getRoot returns that parent. The
 * root is stored as a plain View with no cast.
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

public final class IncludeAddressBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView tvAddress;

  private IncludeAddressBinding(@NonNull View rootView, @NonNull TextView tvAddress) {
    this.rootView = rootView;
    this.tvAddress = tvAddress;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeAddressBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with a NullPointerException whose message is "parent", instead of letting the
    // inflater receive null.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.include_address, parent);
    return bind(parent);
  }

  @NonNull
  public static IncludeAddressBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    @SuppressWarnings("unused")
    int id;
    missingId: {
      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      return new IncludeAddressBinding(rootView, tvAddress);
    }
    // There is only one lookup, so a failure here always reports tv_address.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
