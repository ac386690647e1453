/*
 * Gives typed handles to the views of the popup_qr_code_host layout: a RelativeLayout root with a
 * close icon, a QR image, a LinearLayout and a host text view. inflate turns the layout into a
 * view tree and returns bind on its root; bind can also be called on an existing tree. Lookups run
 * in a fixed order, and the first missing child aborts binding with a NullPointerException that
 * carries its resource name.
 */
package com.qc31.gd_gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qc31.gd_gps.R;

public final class PopupQrCodeHostBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivPopupClose;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final TextView tvQrHost;

  private PopupQrCodeHostBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivPopupClose,
      @NonNull ImageView ivQrCode, @NonNull LinearLayout ll, @NonNull TextView tvQrHost) {
    this.rootView = rootView;
    this.ivPopupClose = ivPopupClose;
    this.ivQrCode = ivQrCode;
    this.ll = ll;
    this.tvQrHost = tvQrHost;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupQrCodeHostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupQrCodeHostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here and addView runs below, so the root is added at most once and only when
    // asked.
    View root = inflater.inflate(R.layout.popup_qr_code_host, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupQrCodeHostBinding bind(@NonNull View rootView) {
    int id;
    // On the first null result, control jumps past the return to the throw. id then holds the last
    // id assigned; for example, R.id.ll if both image views exist but the linear layout does not.
    missingId: {
      id = R.id.ivPopupClose;
      ImageView ivPopupClose = ViewBindings.findChildViewById(rootView, id);
      if (ivPopupClose == null) {
        break missingId;
      }

      id = R.id.ivQrCode;
      ImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.tvQrHost;
      TextView tvQrHost = ViewBindings.findChildViewById(rootView, id);
      if (tvQrHost == null) {
        break missingId;
      }

      return new PopupQrCodeHostBinding((RelativeLayout) rootView, ivPopupClose, ivQrCode, ll,
          tvQrHost);
    }
    // getResourceName turns the numeric id into its readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
