/*
 * Binds a row layout with a LinearLayout root holding two LeftRightTextViews, one for state and
 * one for time. The inflate overloads create the row, add it to parent only when asked, and pass
 * the new root to bind. bind looks up both views by id in a fixed order, stops at the first one it
 * cannot find, and reports that id in a NullPointerException.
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

public final class ItemAccDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LeftRightTextView lrTvAccState;

  @NonNull
  public final LeftRightTextView lrTvAccTime;

  private ItemAccDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LeftRightTextView lrTvAccState, @NonNull LeftRightTextView lrTvAccTime) {
    this.rootView = rootView;
    this.lrTvAccState = lrTvAccState;
    this.lrTvAccTime = lrTvAccTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAccDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates a free-standing row with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAccDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is handled by the addView below rather than the inflater, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_acc_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAccDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The state view is checked first. If it is absent, id still holds lr_tv_acc_state when the
      // block is left.
      id = R.id.lr_tv_acc_state;
      LeftRightTextView lrTvAccState = ViewBindings.findChildViewById(rootView, id);
      if (lrTvAccState == null) {
        break missingId;
      }

      // id is overwritten before each lookup. If the state view exists but the time view is
      // missing, the message names lr_tv_acc_time.
      id = R.id.lr_tv_acc_time;
      LeftRightTextView lrTvAccTime = ViewBindings.findChildViewById(rootView, id);
      if (lrTvAccTime == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout and throws ClassCastException if it
      // is not.
      return new ItemAccDetailBinding((LinearLayout) rootView, lrTvAccState, lrTvAccTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
