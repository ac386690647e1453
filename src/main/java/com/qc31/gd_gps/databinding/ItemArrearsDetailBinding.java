/*
 * Wraps the item_arrears_detail layout, a LinearLayout root holding five LeftRightTextView rows,
 * in one object that exposes each row as a final field. Callers either inflate the layout with one
 * of the two inflate overloads, both of which end in bind, or pass an already inflated view
 * straight to bind. bind resolves every child id in turn and builds the object only once all five
 * are found; otherwise it throws and names the first id that is missing.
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

public final class ItemArrearsDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LeftRightTextView lrTvArrearsEnd;

  @NonNull
  public final LeftRightTextView lrTvArrearsInfo;

  @NonNull
  public final LeftRightTextView lrTvArrearsName;

  @NonNull
  public final LeftRightTextView lrTvArrearsPlate;

  @NonNull
  public final LeftRightTextView lrTvArrearsStart;

  /**
   * Private so that instances come only from bind, after every child view has been checked
   * non-null.
   */
  private ItemArrearsDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LeftRightTextView lrTvArrearsEnd, @NonNull LeftRightTextView lrTvArrearsInfo,
      @NonNull LeftRightTextView lrTvArrearsName, @NonNull LeftRightTextView lrTvArrearsPlate,
      @NonNull LeftRightTextView lrTvArrearsStart) {
    this.rootView = rootView;
    this.lrTvArrearsEnd = lrTvArrearsEnd;
    this.lrTvArrearsInfo = lrTvArrearsInfo;
    this.lrTvArrearsName = lrTvArrearsName;
    this.lrTvArrearsPlate = lrTvArrearsPlate;
    this.lrTvArrearsStart = lrTvArrearsStart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemArrearsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemArrearsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater take layout params from the parent
    // but still return the layout root rather than the parent. bind needs that root, so attaching
    // is done separately below.
    View root = inflater.inflate(R.layout.item_arrears_detail, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, because it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemArrearsDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.lrTvArrearsEnd;
      // Lookups run in field order, so when several views are absent the error reports
      // lrTvArrearsEnd before any later one.
      LeftRightTextView lrTvArrearsEnd = ViewBindings.findChildViewById(rootView, id);
      if (lrTvArrearsEnd == null) {
        break missingId;
      }

      id = R.id.lrTvArrearsInfo;
      LeftRightTextView lrTvArrearsInfo = ViewBindings.findChildViewById(rootView, id);
      if (lrTvArrearsInfo == null) {
        break missingId;
      }

      id = R.id.lrTvArrearsName;
      LeftRightTextView lrTvArrearsName = ViewBindings.findChildViewById(rootView, id);
      if (lrTvArrearsName == null) {
        break missingId;
      }

      id = R.id.lrTvArrearsPlate;
      LeftRightTextView lrTvArrearsPlate = ViewBindings.findChildViewById(rootView, id);
      if (lrTvArrearsPlate == null) {
        break missingId;
      }

      id = R.id.lrTvArrearsStart;
      LeftRightTextView lrTvArrearsStart = ViewBindings.findChildViewById(rootView, id);
      if (lrTvArrearsStart == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a LinearLayout.
      return new ItemArrearsDetailBinding((LinearLayout) rootView, lrTvArrearsEnd,
          lrTvArrearsInfo, lrTvArrearsName, lrTvArrearsPlate, lrTvArrearsStart);
    }
    // getResourceName turns the int id into a readable package:id/name string, so a missing
    // lrTvArrearsPlate is reported by that name rather than by its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
