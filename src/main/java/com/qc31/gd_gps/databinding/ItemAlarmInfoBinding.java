/*
 * Binds an alarm-info row: a LinearLayout root containing a pop ImageView, speed and time
 * LeftRightTextViews, and address and car TextViews. The inflate overloads create the row,
 * optionally add it to a parent, and hand its root to bind. bind finds the five children by id in
 * a fixed order, stops at the first one that is absent, and throws a NullPointerException naming
 * it. Otherwise it returns the binding with the root cast to LinearLayout.
 */
package com.qc31.gd_gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qc31.gd_gps.R;
import com.qc31.gd_gps.custom.LeftRightTextView;

public final class ItemAlarmInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * All public fields are final, assigned once in the constructor, and non-null after a successful
   * bind.
   */
  @NonNull
  public final ImageView ivAlarmInfoPop;

  @NonNull
  public final LeftRightTextView lrTvAlarmInfoSpeed;

  @NonNull
  public final LeftRightTextView lrTvAlarmInfoTime;

  @NonNull
  public final TextView tvAlarmInfoAddress;

  @NonNull
  public final TextView tvAlarmInfoCar;

  private ItemAlarmInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAlarmInfoPop,
      @NonNull LeftRightTextView lrTvAlarmInfoSpeed, @NonNull LeftRightTextView lrTvAlarmInfoTime,
      @NonNull TextView tvAlarmInfoAddress, @NonNull TextView tvAlarmInfoCar) {
    this.rootView = rootView;
    this.ivAlarmInfoPop = ivAlarmInfoPop;
    this.lrTvAlarmInfoSpeed = lrTvAlarmInfoSpeed;
    this.lrTvAlarmInfoTime = lrTvAlarmInfoTime;
    this.tvAlarmInfoAddress = tvAlarmInfoAddress;
    this.tvAlarmInfoCar = tvAlarmInfoCar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAlarmInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the row is not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlarmInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach. A true attachToParent adds the view via addView and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_alarm_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlarmInfoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The first lookup. If the pop image is missing, the message names iv_alarm_info_pop and no
      // other child is searched.
      id = R.id.iv_alarm_info_pop;
      ImageView ivAlarmInfoPop = ViewBindings.findChildViewById(rootView, id);
      if (ivAlarmInfoPop == null) {
        break missingId;
      }

      id = R.id.lr_tv_alarm_info_speed;
      LeftRightTextView lrTvAlarmInfoSpeed = ViewBindings.findChildViewById(rootView, id);
      if (lrTvAlarmInfoSpeed == null) {
        break missingId;
      }

      id = R.id.lr_tv_alarm_info_time;
      LeftRightTextView lrTvAlarmInfoTime = ViewBindings.findChildViewById(rootView, id);
      if (lrTvAlarmInfoTime == null) {
        break missingId;
      }

      // For example, if the image and both LeftRightTextViews are found but the address view is
      // not, id is tv_alarm_info_address at the break.
      id = R.id.tv_alarm_info_address;
      TextView tvAlarmInfoAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmInfoAddress == null) {
        break missingId;
      }

      id = R.id.tv_alarm_info_car;
      TextView tvAlarmInfoCar = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmInfoCar == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed. The cast fails with ClassCastException if the
      // root is not a LinearLayout.
      return new ItemAlarmInfoBinding((LinearLayout) rootView, ivAlarmInfoPop, lrTvAlarmInfoSpeed,
          lrTvAlarmInfoTime, tvAlarmInfoAddress, tvAlarmInfoCar);
    }
    // Converts the id of the failed lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
