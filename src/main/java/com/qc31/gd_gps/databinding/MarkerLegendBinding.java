/*
 * Wraps the marker_legend layout, whose root must be a FrameLayout, without holding any child
 * views. Both inflate methods therefore reduce to a null check and a cast in bind.
 */
package com.qc31.gd_gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qc31.gd_gps.R;

public final class MarkerLegendBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private MarkerLegendBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarkerLegendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarkerLegendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.marker_legend, parent, false);
    if (attachToParent) {
      // parent must be non-null here; a true flag with a null parent throws at addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarkerLegendBinding bind(@NonNull View rootView) {
    // Needed because no child lookup touches rootView, and casting null would otherwise yield a
    // binding with a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type fails here with a ClassCastException.
    return new MarkerLegendBinding((FrameLayout) rootView);
  }
}
