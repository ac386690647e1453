/*
 * Wraps the popup_map_time layout: a FrameLayout root with a text input, two images and a
 * LinearLayout. Inflating leads to bind, which looks up each child by id. flRefreshTime is the
 * root itself, so rootView and flRefreshTime hold the same object. A missing child ends bind with
 * NullPointerException naming its id.
 */
package com.qc31.gd_gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qc31.gd_gps.R;

public final class PopupMapTimeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText editCustomRefreshTime;

  @NonNull
  public final FrameLayout flRefreshTime;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivCustomRefreshTime;

  @NonNull
  public final LinearLayout llTimeRefresh;

  private PopupMapTimeBinding(@NonNull FrameLayout rootView,
      @NonNull EditText editCustomRefreshTime, @NonNull FrameLayout flRefreshTime,
      @NonNull ImageView ivClose, @NonNull ImageView ivCustomRefreshTime,
      @NonNull LinearLayout llTimeRefresh) {
    this.rootView = rootView;
    this.editCustomRefreshTime = editCustomRefreshTime;
    this.flRefreshTime = flRefreshTime;
    this.ivClose = ivClose;
    this.ivCustomRefreshTime = ivCustomRefreshTime;
    this.llTimeRefresh = llTimeRefresh;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupMapTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupMapTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so bind always gets the layout's root; attachment, if asked for,
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.popup_map_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupMapTimeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup sets id first, so if this one fails the message names
      // edit_custom_refresh_time.
      id = R.id.edit_custom_refresh_time;
      EditText editCustomRefreshTime = ViewBindings.findChildViewById(rootView, id);
      if (editCustomRefreshTime == null) {
        break missingId;
      }

      // flRefreshTime is the root rather than a child, so it is cast from rootView instead of
      // being searched for, and it cannot cause a break. Because this cast comes before the
      // remaining lookups, a root that is not a FrameLayout throws ClassCastException here even
      // when later children are also missing.
      FrameLayout flRefreshTime = (FrameLayout) rootView;

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_custom_refresh_time;
      ImageView ivCustomRefreshTime = ViewBindings.findChildViewById(rootView, id);
      if (ivCustomRefreshTime == null) {
        break missingId;
      }

      id = R.id.ll_time_refresh;
      LinearLayout llTimeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (llTimeRefresh == null) {
        break missingId;
      }

      return new PopupMapTimeBinding((FrameLayout) rootView, editCustomRefreshTime, flRefreshTime,
          ivClose, ivCustomRefreshTime, llTimeRefresh);
    }
    // Runs only after a break; id holds the last id tried, which is the first one not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
