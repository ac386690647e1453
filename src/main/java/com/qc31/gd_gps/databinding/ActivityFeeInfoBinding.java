/*
 * Connects the activity_fee_info layout to its root LinearLayout and one BarChart from the
 * charting library. Both inflate methods end in bind, which requires the chart among the root's
 * descendants and throws a NullPointerException naming its id if it is missing.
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

/**
 * @Summary: 费用信息界面
 */
public final class ActivityFeeInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only child exposed; it is set once and is never null on a built instance.
   */
  @NonNull
  public final BarChart mFeeBarChart;

  private ActivityFeeInfoBinding(@NonNull LinearLayout rootView,
      @NonNull BarChart mFeeBarChart) {
    this.rootView = rootView;
    this.mFeeBarChart = mFeeBarChart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeeInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeeInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the addView below does that only when asked, and a null parent
    // with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_fee_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeeInfoBinding bind(@NonNull View rootView) {
    // The lookup keeps its id so a missing view can be reported by name.
    int id;
    // A break skips the return and falls through to the error code, keeping the id of the failed
    // lookup.
    missingId: {
      id = R.id.mFeeBarChart;
      // Searches below the root only; a view with this id of a class other than BarChart throws
      // ClassCastException at this assignment.
      BarChart mFeeBarChart = ViewBindings.findChildViewById(rootView, id);
      if (mFeeBarChart == null) {
        break missingId;
      }

      // Reached only when the chart was found; the root must be a LinearLayout or this cast
      // throws.
      return new ActivityFeeInfoBinding((LinearLayout) rootView, mFeeBarChart);
    }
    // getResourceName turns the failed id into a readable name such as
    // "com.qc31.gd_gps:id/mFeeBarChart" for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
