/*
 * Binds the fragment_trend layout. inflate builds the tree from R.layout.fragment_trend and hands
 * its root to bind. bind finds a LineChart and four TextViews by ID and wraps them together with
 * the LinearLayout root. Lookups run in field order and stop at the first absent view, throwing
 * NullPointerException with that view's resource name, so no binding is returned with a missing
 * view.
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

import com.github.mikephil.charting.charts.LineChart;
import com.qc31.gd_gps.R;

public final class FragmentTrendBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so the layout's outermost element must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The layout element with this ID must be a LineChart or a subclass. findChildViewById's generic
   * result is assigned directly, so a mismatch fails with ClassCastException in bind.
   */
  @NonNull
  public final LineChart mTrendLineChart;

  @NonNull
  public final TextView tvTrendAverage;

  @NonNull
  public final TextView tvTrendMax;

  @NonNull
  public final TextView tvTrendMin;

  @NonNull
  public final TextView tvTrendTime;

  private FragmentTrendBinding(@NonNull LinearLayout rootView,
      @NonNull LineChart mTrendLineChart, @NonNull TextView tvTrendAverage,
      @NonNull TextView tvTrendMax, @NonNull TextView tvTrendMin, @NonNull TextView tvTrendTime) {
    this.rootView = rootView;
    this.mTrendLineChart = mTrendLineChart;
    this.tvTrendAverage = tvTrendAverage;
    this.tvTrendMax = tvTrendMax;
    this.tvTrendMin = tvTrendMin;
    this.tvTrendTime = tvTrendTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTrendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTrendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. Attachment happens through addView below, which requires
    // a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_trend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTrendBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up, so the error path after the labelled block can
    // report exactly which view was missing.
    int id;
    missingId: {
      id = R.id.mTrendLineChart;
      LineChart mTrendLineChart = ViewBindings.findChildViewById(rootView, id);
      if (mTrendLineChart == null) {
        break missingId;
      }

      id = R.id.tvTrendAverage;
      TextView tvTrendAverage = ViewBindings.findChildViewById(rootView, id);
      if (tvTrendAverage == null) {
        break missingId;
      }

      id = R.id.tvTrendMax;
      TextView tvTrendMax = ViewBindings.findChildViewById(rootView, id);
      if (tvTrendMax == null) {
        break missingId;
      }

      id = R.id.tvTrendMin;
      TextView tvTrendMin = ViewBindings.findChildViewById(rootView, id);
      if (tvTrendMin == null) {
        break missingId;
      }

      id = R.id.tvTrendTime;
      TextView tvTrendTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTrendTime == null) {
        break missingId;
      }

      return new FragmentTrendBinding((LinearLayout) rootView, mTrendLineChart, tvTrendAverage,
          tvTrendMax, tvTrendMin, tvTrendTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
