/*
 * Binds the fragment_whole layout, whose root is a NestedScrollView, to one LineChart and ten
 * TextViews. inflate creates the tree from R.layout.fragment_whole, optionally attaches it to a
 * parent, then defers to bind. bind resolves each child by ID in the same order as the fields and
 * builds the binding only after all eleven are found. If any is absent it throws
 * NullPointerException naming the first missing ID, so renaming or removing a view in the XML
 * means changing the field, the constructor and the lookup together.
 */
package com.qc31.gd_gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;
import com.qc31.gd_gps.R;

public final class FragmentWholeBinding implements ViewBinding {
  /**
   * Typed as NestedScrollView because bind casts the root to it; a different root element in the
   * layout fails with ClassCastException.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LineChart speedLineChart;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvWholeAverSpeed;

  @NonNull
  public final TextView tvWholeEndAddr;

  @NonNull
  public final TextView tvWholeLocatPoint;

  @NonNull
  public final TextView tvWholeMaxSpeed;

  @NonNull
  public final TextView tvWholeRunMile;

  @NonNull
  public final TextView tvWholeRunTime;

  @NonNull
  public final TextView tvWholeStartAddr;

  @NonNull
  public final TextView tvWholeStopTime;

  /**
   * Private, so every instance comes from bind, which has already checked that each argument was
   * found. The argument order must match the call in bind, because most parameters share the
   * TextView type and a swap would still compile.
   */
  private FragmentWholeBinding(@NonNull NestedScrollView rootView,
      @NonNull LineChart speedLineChart, @NonNull TextView tvEndTime,
      @NonNull TextView tvStartTime, @NonNull TextView tvWholeAverSpeed,
      @NonNull TextView tvWholeEndAddr, @NonNull TextView tvWholeLocatPoint,
      @NonNull TextView tvWholeMaxSpeed, @NonNull TextView tvWholeRunMile,
      @NonNull TextView tvWholeRunTime, @NonNull TextView tvWholeStartAddr,
      @NonNull TextView tvWholeStopTime) {
    this.rootView = rootView;
    this.speedLineChart = speedLineChart;
    this.tvEndTime = tvEndTime;
    this.tvStartTime = tvStartTime;
    this.tvWholeAverSpeed = tvWholeAverSpeed;
    this.tvWholeEndAddr = tvWholeEndAddr;
    this.tvWholeLocatPoint = tvWholeLocatPoint;
    this.tvWholeMaxSpeed = tvWholeMaxSpeed;
    this.tvWholeRunMile = tvWholeRunMile;
    this.tvWholeRunTime = tvWholeRunTime;
    this.tvWholeStartAddr = tvWholeStartAddr;
    this.tvWholeStopTime = tvWholeStopTime;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWholeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false). With no parent, the root gets no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWholeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true, so the inflater returns the inflated
    // root itself rather than parent. bind therefore always receives the layout's
    // NestedScrollView.
    View root = inflater.inflate(R.layout.fragment_whole, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWholeBinding bind(@NonNull View rootView) {
    // After a break from the labelled block, id still names the lookup that failed. For example,
    // if only tvWholeRunMile is missing, the seven earlier lookups succeed and the message reports
    // R.id.tvWholeRunMile.
    int id;
    missingId: {
      id = R.id.speedLineChart;
      LineChart speedLineChart = ViewBindings.findChildViewById(rootView, id);
      if (speedLineChart == null) {
        break missingId;
      }

      id = R.id.tvEndTime;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tvStartTime;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tvWholeAverSpeed;
      TextView tvWholeAverSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvWholeAverSpeed == null) {
        break missingId;
      }

      id = R.id.tvWholeEndAddr;
      TextView tvWholeEndAddr = ViewBindings.findChildViewById(rootView, id);
      if (tvWholeEndAddr == null) {
        break missingId;
      }

      id = R.id.tvWholeLocatPoint;
      TextView tvWholeLocatPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvWholeLocatPoint == null) {
        break missingId;
      }

      id = R.id.tvWholeMaxSpeed;
      TextView tvWholeMaxSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvWholeMaxSpeed == null) {
        break missingId;
      }

      id = R.id.tvWholeRunMile;
      TextView tvWholeRunMile = ViewBindings.findChildViewById(rootView, id);
      if (tvWholeRunMile == null) {
        break missingId;
      }

      id = R.id.tvWholeRunTime;
      TextView tvWholeRunTime = ViewBindings.findChildViewById(rootView, id);
      if (tvWholeRunTime == null) {
        break missingId;
      }

      id = R.id.tvWholeStartAddr;
      TextView tvWholeStartAddr = ViewBindings.findChildViewById(rootView, id);
      if (tvWholeStartAddr == null) {
        break missingId;
      }

      id = R.id.tvWholeStopTime;
      TextView tvWholeStopTime = ViewBindings.findChildViewById(rootView, id);
      if (tvWholeStopTime == null) {
        break missingId;
      }

      return new FragmentWholeBinding((NestedScrollView) rootView, speedLineChart, tvEndTime,
          tvStartTime, tvWholeAverSpeed, tvWholeEndAddr, tvWholeLocatPoint, tvWholeMaxSpeed,
          tvWholeRunMile, tvWholeRunTime, tvWholeStartAddr, tvWholeStopTime);
    }
    // Reached only through a break; the ID is converted to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
