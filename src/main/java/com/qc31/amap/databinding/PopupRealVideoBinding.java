/*
 * Binds the popup_real_video layout's RelativeLayout root and twelve child views to final fields:
 * two FrameLayouts, one ImageView, two LinearLayouts, four LeftRightTextViews, two RadioButtons
 * and one TextView. Both inflate methods inflate the layout detached and hand its root to bind.
 * bind looks up each child by id in field order and calls the private constructor only when all
 * twelve were found. The first id that comes back null is converted to its resource name and
 * thrown as a NullPointerException, so no instance holds a null field.
 */
package com.qc31.amap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qc31.amap.R;
import com.qc31.gd_gps.custom.LeftRightTextView;

public final class PopupRealVideoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flBackground;

  @NonNull
  public final FrameLayout flPopLocation;

  @NonNull
  public final ImageView ivPopupClose;

  @NonNull
  public final LinearLayout llMapCarInfo;

  @NonNull
  public final LinearLayout llReal;

  /**
   * The four LeftRightTextView fields are looked up the same way as the platform widgets. A view
   * with one of these ids but of another class fails the assignment in bind with a
   * ClassCastException.
   */
  @NonNull
  public final LeftRightTextView lrTvPopAcc;

  @NonNull
  public final LeftRightTextView lrTvPopMile;

  @NonNull
  public final LeftRightTextView lrTvPopState;

  @NonNull
  public final LeftRightTextView lrTvPopTime;

  @NonNull
  public final RadioButton rdbMapCarInfo;

  @NonNull
  public final RadioButton rdbMapLocation;

  @NonNull
  public final TextView tvPopAddress;

  /**
   * Private, and bind is its only caller. The arguments are positional, and the FrameLayouts,
   * LinearLayouts, LeftRightTextViews and RadioButtons each come in same-typed groups, so a
   * swapped pair would still compile.
   */
  private PopupRealVideoBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flBackground, @NonNull FrameLayout flPopLocation,
      @NonNull ImageView ivPopupClose, @NonNull LinearLayout llMapCarInfo,
      @NonNull LinearLayout llReal, @NonNull LeftRightTextView lrTvPopAcc,
      @NonNull LeftRightTextView lrTvPopMile, @NonNull LeftRightTextView lrTvPopState,
      @NonNull LeftRightTextView lrTvPopTime, @NonNull RadioButton rdbMapCarInfo,
      @NonNull RadioButton rdbMapLocation, @NonNull TextView tvPopAddress) {
    this.rootView = rootView;
    this.flBackground = flBackground;
    this.flPopLocation = flPopLocation;
    this.ivPopupClose = ivPopupClose;
    this.llMapCarInfo = llMapCarInfo;
    this.llReal = llReal;
    this.lrTvPopAcc = lrTvPopAcc;
    this.lrTvPopMile = lrTvPopMile;
    this.lrTvPopState = lrTvPopState;
    this.lrTvPopTime = lrTvPopTime;
    this.rdbMapCarInfo = rdbMapCarInfo;
    this.rdbMapLocation = rdbMapLocation;
    this.tvPopAddress = tvPopAddress;
  }

  /**
   * Returns the view bind received; on the inflate paths this is the layout's own top view, never
   * the parent.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater builds no LayoutParams for the root and it stays detached.
   */
  @NonNull
  public static PopupRealVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupRealVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when attaching is requested, since LayoutInflater would otherwise
    // return the parent, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.popup_real_video, parent, false);
    // When attachToParent is true, parent must not be null. The root is added before bind runs, so
    // a missing child throws after the root is already attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupRealVideoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block with id still set, which skips construction and
    // reaches the throw. For example, if flPopLocation is absent, id is R.id.flPopLocation and the
    // message names it, whatever later views are also missing.
    missingId: {
      id = R.id.flBackground;
      FrameLayout flBackground = ViewBindings.findChildViewById(rootView, id);
      if (flBackground == null) {
        break missingId;
      }

      id = R.id.flPopLocation;
      FrameLayout flPopLocation = ViewBindings.findChildViewById(rootView, id);
      if (flPopLocation == null) {
        break missingId;
      }

      id = R.id.ivPopupClose;
      ImageView ivPopupClose = ViewBindings.findChildViewById(rootView, id);
      if (ivPopupClose == null) {
        break missingId;
      }

      id = R.id.llMapCarInfo;
      LinearLayout llMapCarInfo = ViewBindings.findChildViewById(rootView, id);
      if (llMapCarInfo == null) {
        break missingId;
      }

      id = R.id.llReal;
      LinearLayout llReal = ViewBindings.findChildViewById(rootView, id);
      if (llReal == null) {
        break missingId;
      }

      id = R.id.lrTvPopAcc;
      LeftRightTextView lrTvPopAcc = ViewBindings.findChildViewById(rootView, id);
      if (lrTvPopAcc == null) {
        break missingId;
      }

      id = R.id.lrTvPopMile;
      LeftRightTextView lrTvPopMile = ViewBindings.findChildViewById(rootView, id);
      if (lrTvPopMile == null) {
        break missingId;
      }

      id = R.id.lrTvPopState;
      LeftRightTextView lrTvPopState = ViewBindings.findChildViewById(rootView, id);
      if (lrTvPopState == null) {
        break missingId;
      }

      id = R.id.lrTvPopTime;
      LeftRightTextView lrTvPopTime = ViewBindings.findChildViewById(rootView, id);
      if (lrTvPopTime == null) {
        break missingId;
      }

      id = R.id.rdbMapCarInfo;
      RadioButton rdbMapCarInfo = ViewBindings.findChildViewById(rootView, id);
      if (rdbMapCarInfo == null) {
        break missingId;
      }

      id = R.id.rdbMapLocation;
      RadioButton rdbMapLocation = ViewBindings.findChildViewById(rootView, id);
      if (rdbMapLocation == null) {
        break missingId;
      }

      id = R.id.tvPopAddress;
      TextView tvPopAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvPopAddress == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a RelativeLayout.
      return new PopupRealVideoBinding((RelativeLayout) rootView, flBackground, flPopLocation,
          ivPopupClose, llMapCarInfo, llReal, lrTvPopAcc, lrTvPopMile, lrTvPopState, lrTvPopTime,
          rdbMapCarInfo, rdbMapLocation, tvPopAddress);
    }
    // getResourceName renders the id as package:type/entry. An id unknown to these resources
    // throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
