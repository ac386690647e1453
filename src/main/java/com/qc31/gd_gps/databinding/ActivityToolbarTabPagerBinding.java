/*
 * Wraps the activity_toolbar_tab_pager layout in a ViewBinding whose only exposed view is its
 * LinearLayout root. inflate creates the view and passes it to bind, which rejects null and casts
 * the root.
 */
package com.qc31.gd_gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qc31.gd_gps.R;

public final class ActivityToolbarTabPagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivityToolbarTabPagerBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityToolbarTabPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityToolbarTabPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is given the parent only for layout parameters. Attaching is done by addView,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_toolbar_tab_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityToolbarTabPagerBinding bind(@NonNull View rootView) {
    // A null view fails here with the message rootView, before the cast can throw
    // ClassCastException for a wrong root type.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityToolbarTabPagerBinding((LinearLayout) rootView);
  }
}
