/*
 * Binds a video flow row layout: a LinearLayout root holding three TextViews that bind looks up by
 * id and the private constructor stores. The inflate overloads build the tree from
 * item_flow_video_detail and defer to bind for the lookups. bind returns a binding only when all
 * three views exist and otherwise throws.
 */
package com.qc31.gd_gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qc31.gd_gps.R;

public final class ItemFlowVideoDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvFlowVideoDate;

  @NonNull
  public final TextView tvFlowVideoFlow;

  @NonNull
  public final TextView tvFlowVideoLong;

  private ItemFlowVideoDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvFlowVideoDate, @NonNull TextView tvFlowVideoFlow,
      @NonNull TextView tvFlowVideoLong) {
    this.rootView = rootView;
    this.tvFlowVideoDate = tvFlowVideoDate;
    this.tvFlowVideoFlow = tvFlowVideoFlow;
    this.tvFlowVideoLong = tvFlowVideoLong;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFlowVideoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFlowVideoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false lets parent provide layout params without attaching. attachToParent true needs a
    // non-null parent for the addView below.
    View root = inflater.inflate(R.layout.item_flow_video_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFlowVideoDetailBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing one is reported by its resource name.
    int id;
    // id is set before each of the three lookups. If tv_flow_video_flow is missing, id holds
    // R.id.tv_flow_video_flow at the break, and tv_flow_video_long is skipped.
    missingId: {
      id = R.id.tv_flow_video_date;
      TextView tvFlowVideoDate = ViewBindings.findChildViewById(rootView, id);
      if (tvFlowVideoDate == null) {
        break missingId;
      }

      id = R.id.tv_flow_video_flow;
      TextView tvFlowVideoFlow = ViewBindings.findChildViewById(rootView, id);
      if (tvFlowVideoFlow == null) {
        break missingId;
      }

      id = R.id.tv_flow_video_long;
      TextView tvFlowVideoLong = ViewBindings.findChildViewById(rootView, id);
      if (tvFlowVideoLong == null) {
        break missingId;
      }

      // Casting the root happens only after every child was found. It throws ClassCastException if
      // the root is not a LinearLayout.
      return new ItemFlowVideoDetailBinding((LinearLayout) rootView, tvFlowVideoDate,
          tvFlowVideoFlow, tvFlowVideoLong);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
