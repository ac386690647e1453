/*
 * Binds the fragment_car_report layout: a RelativeLayout root that holds a FrameLayout content
 * area and a material TabLayout. The inflate methods create the layout and pass it to bind, which
 * finds both children by id. bind returns a binding only when both children exist and throws
 * otherwise.
 */
package com.qc31.gd_gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.qc31.gd_gps.R;

public final class FragmentCarReportBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flCarContent;

  @NonNull
  public final TabLayout tabLayout;

  private FragmentCarReportBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flCarContent, @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.flCarContent = flCarContent;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCarReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCarReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent without attaching, so only the layout params come from it; attachment, when
    // requested, needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_car_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCarReportBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.flCarContent;
      FrameLayout flCarContent = ViewBindings.findChildViewById(rootView, id);
      if (flCarContent == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // Is reached only when both lookups succeed. The cast requires the root to be a
      // RelativeLayout.
      return new FragmentCarReportBinding((RelativeLayout) rootView, flCarContent, tabLayout);
    }
    // If flCarContent is missing, the lookup stops there, so the message names flCarContent even
    // when tabLayout is also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
