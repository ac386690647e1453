/*
 * Binds the item_stop_car_detail layout, a LinearLayout with three LeftRightTextView rows, to
 * typed fields. inflate creates the tree and passes its root to bind. bind can also be given an
 * existing tree; it looks up each id once in a fixed order and throws a NullPointerException
 * naming the first row it cannot find.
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

import com.qc31.gd_gps.R;
import com.qc31.gd_gps.custom.LeftRightTextView;

public final class ItemStopCarDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LeftRightTextView lrTvStopDetailLong;

  @NonNull
  public final LeftRightTextView lrTvStopEndTime;

  @NonNull
  public final LeftRightTextView lrTvStopStartTime;

  private ItemStopCarDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LeftRightTextView lrTvStopDetailLong, @NonNull LeftRightTextView lrTvStopEndTime,
      @NonNull LeftRightTextView lrTvStopStartTime) {
    this.rootView = rootView;
    this.lrTvStopDetailLong = lrTvStopDetailLong;
    this.lrTvStopEndTime = lrTvStopEndTime;
    this.lrTvStopStartTime = lrTvStopStartTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStopCarDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStopCarDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root instead of parent, which bind expects; parent
    // still provides layout parameters, and addView runs only when attachToParent is true, which
    // then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_stop_car_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStopCarDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup first stores its id, so a break leaves id on the missing view: if
    // lr_tv_stop_detail_long is found and lr_tv_stop_end_time is not, that id is reported and
    // lr_tv_stop_start_time is never searched.
    missingId: {
      id = R.id.lr_tv_stop_detail_long;
      LeftRightTextView lrTvStopDetailLong = ViewBindings.findChildViewById(rootView, id);
      if (lrTvStopDetailLong == null) {
        break missingId;
      }

      id = R.id.lr_tv_stop_end_time;
      LeftRightTextView lrTvStopEndTime = ViewBindings.findChildViewById(rootView, id);
      if (lrTvStopEndTime == null) {
        break missingId;
      }

      id = R.id.lr_tv_stop_start_time;
      LeftRightTextView lrTvStopStartTime = ViewBindings.findChildViewById(rootView, id);
      if (lrTvStopStartTime == null) {
        break missingId;
      }

      return new ItemStopCarDetailBinding((LinearLayout) rootView, lrTvStopDetailLong,
          lrTvStopEndTime, lrTvStopStartTime);
    }
    // getResourceName turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
