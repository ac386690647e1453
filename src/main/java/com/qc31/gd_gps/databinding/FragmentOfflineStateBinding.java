/*
 * Binds the fragment_offline_state layout to a typed holder exposing its single PieChart and its
 * FrameLayout root. Both inflate overloads build the view tree and end in bind, so every instance
 * passes the same required-view check. bind can also be called alone on a tree that was inflated
 * elsewhere.
 */
package com.qc31.gd_gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.PieChart;
import com.qc31.gd_gps.R;

public final class FragmentOfflineStateBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PieChart mPieChartState;

  private FragmentOfflineStateBinding(@NonNull FrameLayout rootView,
      @NonNull PieChart mPieChartState) {
    this.rootView = rootView;
    this.mPieChartState = mPieChartState;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOfflineStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOfflineStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed to the inflater only so the root gets layout params that suit that
    // container; attaching is done separately below. With attachToParent true, parent must be
    // non-null because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_offline_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOfflineStateBinding bind(@NonNull View rootView) {
    int id;
    // If the chart is absent, control leaves this labeled block with id still holding
    // R.id.mPieChartState, and the code after the block turns that ID into its resource name for
    // the exception message.
    missingId: {
      id = R.id.mPieChartState;
      PieChart mPieChartState = ViewBindings.findChildViewById(rootView, id);
      if (mPieChartState == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a FrameLayout; any other root type fails here with a
      // ClassCastException instead of the missing-view exception.
      return new FragmentOfflineStateBinding((FrameLayout) rootView, mPieChartState);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
