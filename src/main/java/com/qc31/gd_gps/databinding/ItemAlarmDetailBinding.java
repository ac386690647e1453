/*
 * Binds an alarm-detail row: a LinearLayout root holding a more-options ImageView, two
 * LeftRightTextViews and two TextViews. The inflate overloads create the row, optionally add it to
 * a parent, and pass the new root to bind. bind resolves the five children by id one after another
 * and gives up at the first one it cannot find, throwing a NullPointerException that names that
 * id. If all five are found, it builds the binding with the root cast to LinearLayout.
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

public final class ItemAlarmDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is set once in the constructor and is non-null when bind completes.
   */
  @NonNull
  public final ImageView ivAlarmDetailMore;

  @NonNull
  public final LeftRightTextView lrTvAlarmDetailLong;

  @NonNull
  public final LeftRightTextView lrTvAlarmDetailTime;

  @NonNull
  public final TextView tvAlarmDetailAddress;

  @NonNull
  public final TextView tvAlarmDetailNum;

  private ItemAlarmDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAlarmDetailMore,
      @NonNull LeftRightTextView lrTvAlarmDetailLong, @NonNull LeftRightTextView lrTvAlarmDetailTime,
      @NonNull TextView tvAlarmDetailAddress, @NonNull TextView tvAlarmDetailNum) {
    this.rootView = rootView;
    this.ivAlarmDetailMore = ivAlarmDetailMore;
    this.lrTvAlarmDetailLong = lrTvAlarmDetailLong;
    this.lrTvAlarmDetailTime = lrTvAlarmDetailTime;
    this.tvAlarmDetailAddress = tvAlarmDetailAddress;
    this.tvAlarmDetailNum = tvAlarmDetailNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAlarmDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload for a row with no parent, left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlarmDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view. If attachToParent is true, parent
    // must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.item_alarm_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlarmDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in the order of the fields. For example, if the more image and both
      // LeftRightTextViews exist but the address view does not, id is tv_alarm_detail_address when
      // the break happens, and the number view is never searched.
      id = R.id.iv_alarm_detail_more;
      ImageView ivAlarmDetailMore = ViewBindings.findChildViewById(rootView, id);
      if (ivAlarmDetailMore == null) {
        break missingId;
      }

      id = R.id.lr_tv_alarm_detail_long;
      LeftRightTextView lrTvAlarmDetailLong = ViewBindings.findChildViewById(rootView, id);
      if (lrTvAlarmDetailLong == null) {
        break missingId;
      }

      id = R.id.lr_tv_alarm_detail_time;
      LeftRightTextView lrTvAlarmDetailTime = ViewBindings.findChildViewById(rootView, id);
      if (lrTvAlarmDetailTime == null) {
        break missingId;
      }

      id = R.id.tv_alarm_detail_address;
      TextView tvAlarmDetailAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmDetailAddress == null) {
        break missingId;
      }

      // The last lookup. Passing it means every child was found.
      id = R.id.tv_alarm_detail_num;
      TextView tvAlarmDetailNum = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmDetailNum == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new ItemAlarmDetailBinding((LinearLayout) rootView, ivAlarmDetailMore, lrTvAlarmDetailLong,
          lrTvAlarmDetailTime, tvAlarmDetailAddress, tvAlarmDetailNum);
    }
    // id holds the value set just before the failed lookup, and it is converted to its resource
    // name here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
