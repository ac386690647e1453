/*
 * Binds the head_adas_info layout, a LinearLayout root with one BarChart. inflate builds the tree
 * and passes its root to bind. bind must find the BarChart by ID or it throws NullPointerException
 * naming R.id.mBarChart.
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

import com.github.mikephil.charting.charts.BarChart;
import com.qc31.gd_gps.R;

public final class HeadAdasInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BarChart mBarChart;

  private HeadAdasInfoBinding(@NonNull LinearLayout rootView, @NonNull BarChart mBarChart) {
    this.rootView = rootView;
    this.mBarChart = mBarChart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeadAdasInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeadAdasInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so bind receives the inflated root. Attaching, when requested,
    // goes through addView on parent, which must then be non-null.
    View root = inflater.inflate(R.layout.head_adas_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeadAdasInfoBinding bind(@NonNull View rootView) {
    // With only one view to find, the check throws directly instead of using a labelled block to
    // track which lookup failed.
    int id = R.id.mBarChart;
    BarChart mBarChart = ViewBindings.findChildViewById(rootView, id);
    if (mBarChart == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new HeadAdasInfoBinding((LinearLayout) rootView, mBarChart);
  }
}
