/*
 * Gives typed access to the popup_set_ip_port layout: a FrameLayout root holding a host text view
 * and a port text view. inflate builds the tree and returns bind on its root. bind finds host
 * first, then port, and throws a NullPointerException naming the first one missing. Both fields
 * are final and non-null once an instance exists.
 */
package com.qc31.gd_gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qc31.gd_gps.R;

public final class PopupSetIpPortBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvPopSetHost;

  @NonNull
  public final TextView tvPopSetPort;

  private PopupSetIpPortBinding(@NonNull FrameLayout rootView, @NonNull TextView tvPopSetHost,
      @NonNull TextView tvPopSetPort) {
    this.rootView = rootView;
    this.tvPopSetHost = tvPopSetHost;
    this.tvPopSetPort = tvPopSetPort;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupSetIpPortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupSetIpPortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so that the addView below is the only place the root can
    // be added to parent.
    View root = inflater.inflate(R.layout.popup_set_ip_port, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupSetIpPortBinding bind(@NonNull View rootView) {
    int id;
    // If the host view is found but the port view is not, the break leaves id at R.id.tvPopSetPort
    // and the message names that id.
    missingId: {
      id = R.id.tvPopSetHost;
      TextView tvPopSetHost = ViewBindings.findChildViewById(rootView, id);
      if (tvPopSetHost == null) {
        break missingId;
      }

      id = R.id.tvPopSetPort;
      TextView tvPopSetPort = ViewBindings.findChildViewById(rootView, id);
      if (tvPopSetPort == null) {
        break missingId;
      }

      // A ClassCastException here means the layout's root is not a FrameLayout.
      return new PopupSetIpPortBinding((FrameLayout) rootView, tvPopSetHost, tvPopSetPort);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
