/*
 * Binds the all-data layout to its root, a NoScrollViewPager and a TabLayout. Both inflate
 * overloads finish in bind, which resolves the pager and then the tabs by id and throws if either
 * is missing. The binding keeps these references for its lifetime.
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

import com.google.android.material.tabs.TabLayout;
import com.qc31.gd_gps.R;
import com.qc31.gd_gps.custom.NoScrollViewPager;

public final class ActivityAllDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as NoScrollViewPager, so the view with this id in the layout must be of that class or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final NoScrollViewPager mViewPager;

  @NonNull
  public final TabLayout tabAllData;

  private ActivityAllDataBinding(@NonNull LinearLayout rootView,
      @NonNull NoScrollViewPager mViewPager, @NonNull TabLayout tabAllData) {
    this.rootView = rootView;
    this.mViewPager = mViewPager;
    this.tabAllData = tabAllData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAllDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAllDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done by hand when asked, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_all_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAllDataBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If the pager is missing, the message names its id and the tabs are never looked up.
    missingId: {
      id = R.id.mViewPager;
      NoScrollViewPager mViewPager = ViewBindings.findChildViewById(rootView, id);
      if (mViewPager == null) {
        break missingId;
      }

      id = R.id.tabAllData;
      TabLayout tabAllData = ViewBindings.findChildViewById(rootView, id);
      if (tabAllData == null) {
        break missingId;
      }

      return new ActivityAllDataBinding((LinearLayout) rootView, mViewPager, tabAllData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
