/*
 * Gives typed access to the analog-detail layout's root and its MPAndroidChart LineChart.
 * Inflating through either overload ends in bind, which finds the chart by id and throws with that
 * id's name if it is absent.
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

import com.github.mikephil.charting.charts.LineChart;
import com.qc31.gd_gps.R;

public final class ActivityAnalogDetailBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot. bind casts the root to LinearLayout, so a layout with
   * another root type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LineChart analogLineChart;

  private ActivityAnalogDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LineChart analogLineChart) {
    this.rootView = rootView;
    this.analogLineChart = analogLineChart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAnalogDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAnalogDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent yields matching layout params without attaching; a null parent with
    // attachToParent true fails at the addView call.
    View root = inflater.inflate(R.layout.activity_analog_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAnalogDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.analogLineChart;
      LineChart analogLineChart = ViewBindings.findChildViewById(rootView, id);
      if (analogLineChart == null) {
        break missingId;
      }

      return new ActivityAnalogDetailBinding((LinearLayout) rootView, analogLineChart);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
