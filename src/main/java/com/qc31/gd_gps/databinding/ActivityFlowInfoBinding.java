/*
 * Binds the activity_flow_info layout to typed public fields; its LinearLayout root holds a
 * LeftRightTextView, a NestedScrollView and a TextView. The inflate overloads load the layout and
 * hand its root to bind. bind resolves the three children by id and then calls the private
 * constructor, so every field is non-null once an instance exists.
 */
package com.qc31.gd_gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qc31.gd_gps.R;
import com.qc31.gd_gps.custom.LeftRightTextView;

/**
 * 功能：流量详情
 */

public final class ActivityFlowInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LeftRightTextView lrTvFlowTotal;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvToTop;

  private ActivityFlowInfoBinding(@NonNull LinearLayout rootView,
      @NonNull LeftRightTextView lrTvFlowTotal, @NonNull NestedScrollView scrollView,
      @NonNull TextView tvToTop) {
    this.rootView = rootView;
    this.lrTvFlowTotal = lrTvFlowTotal;
    this.scrollView = scrollView;
    this.tvToTop = tvToTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFlowInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFlowInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false lets the parent supply layout parameters without attaching. The
    // explicit addView below attaches instead, so parent must not be null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_flow_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFlowInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.lrTvFlowTotal;
      LeftRightTextView lrTvFlowTotal = ViewBindings.findChildViewById(rootView, id);
      if (lrTvFlowTotal == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tvToTop;
      TextView tvToTop = ViewBindings.findChildViewById(rootView, id);
      if (tvToTop == null) {
        break missingId;
      }

      // The cast assumes the root passed in is a LinearLayout. Any other view type fails here with
      // ClassCastException, after all three lookups have succeeded.
      return new ActivityFlowInfoBinding((LinearLayout) rootView, lrTvFlowTotal, scrollView,
          tvToTop);
    }
    // Reached only through a break, so id still holds the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
