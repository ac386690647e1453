/*
 * Wraps the include_list_monitor_toolbar layout as typed fields: the FrameLayout listToolbar,
 * three ImageViews for start, center and end, and two TextViews for title and action. inflate adds
 * the layout's views straight into the supplied parent and binds against that parent, so getRoot
 * returns the parent. bind resolves the six views in the order the fields are declared. It returns
 * an instance only when all six are present; otherwise it throws, naming the first one not found.
 */
package com.qc31.gd_gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qc31.gd_gps.R;

import java.util.Objects;

public final class IncludeListMonitorToolbarBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivToolbarCenter;

  @NonNull
  public final ImageView ivToolbarEnd;

  @NonNull
  public final ImageView ivToolbarStart;

  /**
   * listToolbar is looked up as a child of rootView, so it is a view inside the root, not the root
   * that getRoot returns.
   */
  @NonNull
  public final FrameLayout listToolbar;

  @NonNull
  public final TextView tvToolbarAction;

  @NonNull
  public final TextView tvToolbarTitle;

  private IncludeListMonitorToolbarBinding(@NonNull View rootView,
      @NonNull ImageView ivToolbarCenter, @NonNull ImageView ivToolbarEnd,
      @NonNull ImageView ivToolbarStart, @NonNull FrameLayout listToolbar,
      @NonNull TextView tvToolbarAction, @NonNull TextView tvToolbarTitle) {
    this.rootView = rootView;
    this.ivToolbarCenter = ivToolbarCenter;
    this.ivToolbarEnd = ivToolbarEnd;
    this.ivToolbarStart = ivToolbarStart;
    this.listToolbar = listToolbar;
    this.tvToolbarAction = tvToolbarAction;
    this.tvToolbarTitle = tvToolbarTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeListMonitorToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here, with the message parent, before anything is inflated.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.include_list_monitor_toolbar, parent);
    return bind(parent);
  }

  @NonNull
  public static IncludeListMonitorToolbarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivToolbarCenter;
      ImageView ivToolbarCenter = ViewBindings.findChildViewById(rootView, id);
      if (ivToolbarCenter == null) {
        break missingId;
      }

      id = R.id.ivToolbarEnd;
      ImageView ivToolbarEnd = ViewBindings.findChildViewById(rootView, id);
      if (ivToolbarEnd == null) {
        break missingId;
      }

      id = R.id.ivToolbarStart;
      ImageView ivToolbarStart = ViewBindings.findChildViewById(rootView, id);
      if (ivToolbarStart == null) {
        break missingId;
      }

      id = R.id.listToolbar;
      // The lookup's generic return type is inferred from the declared local, so the view must
      // really be a FrameLayout. Otherwise a ClassCastException is thrown here instead of the
      // missing-view error.
      FrameLayout listToolbar = ViewBindings.findChildViewById(rootView, id);
      if (listToolbar == null) {
        break missingId;
      }

      id = R.id.tvToolbarAction;
      TextView tvToolbarAction = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarAction == null) {
        break missingId;
      }

      id = R.id.tvToolbarTitle;
      TextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      return new IncludeListMonitorToolbarBinding(rootView, ivToolbarCenter, ivToolbarEnd,
          ivToolbarStart, listToolbar, tvToolbarAction, tvToolbarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
