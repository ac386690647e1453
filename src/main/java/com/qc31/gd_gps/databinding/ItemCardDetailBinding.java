/*
 * Wraps the item_card_detail layout, a LinearLayout with seven LeftRightTextView rows, and exposes
 * each row as a public final field. The inflate overloads build the view tree and pass its root to
 * bind. bind looks up all seven ids in a fixed order and constructs the binding only if every
 * lookup succeeds. The first failed lookup stops the search and produces a NullPointerException
 * carrying that view's resource name.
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

public final class ItemCardDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LeftRightTextView lrTvCardBrand;

  @NonNull
  public final LeftRightTextView lrTvCardCode;

  @NonNull
  public final LeftRightTextView lrTvCardEndTime;

  @NonNull
  public final LeftRightTextView lrTvCardEngine;

  @NonNull
  public final LeftRightTextView lrTvCardRemindDay;

  @NonNull
  public final LeftRightTextView lrTvCardStartTime;

  @NonNull
  public final LeftRightTextView lrTvCardUsed;

  /**
   * Private, so each of the seven fields is guaranteed non-null: only bind calls this, and only
   * after every lookup has succeeded.
   */
  private ItemCardDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LeftRightTextView lrTvCardBrand, @NonNull LeftRightTextView lrTvCardCode,
      @NonNull LeftRightTextView lrTvCardEndTime, @NonNull LeftRightTextView lrTvCardEngine,
      @NonNull LeftRightTextView lrTvCardRemindDay, @NonNull LeftRightTextView lrTvCardStartTime,
      @NonNull LeftRightTextView lrTvCardUsed) {
    this.rootView = rootView;
    this.lrTvCardBrand = lrTvCardBrand;
    this.lrTvCardCode = lrTvCardCode;
    this.lrTvCardEndTime = lrTvCardEndTime;
    this.lrTvCardEngine = lrTvCardEngine;
    this.lrTvCardRemindDay = lrTvCardRemindDay;
    this.lrTvCardStartTime = lrTvCardStartTime;
    this.lrTvCardUsed = lrTvCardUsed;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same root view that was handed to bind; all seven row fields are descendants of
    // it.
    return rootView;
  }

  @NonNull
  public static ItemCardDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attach; the caller adds the returned root to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCardDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is the item root. When attachToParent is true it is
    // added afterwards, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_card_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCardDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.lr_tv_card_brand;
      // findChildViewById searches below rootView, not rootView itself, and returns null when no
      // descendant carries the id; that null triggers the break.
      LeftRightTextView lrTvCardBrand = ViewBindings.findChildViewById(rootView, id);
      if (lrTvCardBrand == null) {
        break missingId;
      }

      id = R.id.lr_tv_card_code;
      LeftRightTextView lrTvCardCode = ViewBindings.findChildViewById(rootView, id);
      if (lrTvCardCode == null) {
        break missingId;
      }

      id = R.id.lr_tv_card_end_time;
      LeftRightTextView lrTvCardEndTime = ViewBindings.findChildViewById(rootView, id);
      if (lrTvCardEndTime == null) {
        break missingId;
      }

      id = R.id.lr_tv_card_engine;
      LeftRightTextView lrTvCardEngine = ViewBindings.findChildViewById(rootView, id);
      if (lrTvCardEngine == null) {
        break missingId;
      }

      // If both lr_tv_card_remind_day and lr_tv_card_used are missing, only remind_day is
      // reported, because lookups stop at the first gap.
      id = R.id.lr_tv_card_remind_day;
      LeftRightTextView lrTvCardRemindDay = ViewBindings.findChildViewById(rootView, id);
      if (lrTvCardRemindDay == null) {
        break missingId;
      }

      id = R.id.lr_tv_card_start_time;
      LeftRightTextView lrTvCardStartTime = ViewBindings.findChildViewById(rootView, id);
      if (lrTvCardStartTime == null) {
        break missingId;
      }

      id = R.id.lr_tv_card_used;
      LeftRightTextView lrTvCardUsed = ViewBindings.findChildViewById(rootView, id);
      if (lrTvCardUsed == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound root is not a LinearLayout.
      return new ItemCardDetailBinding((LinearLayout) rootView, lrTvCardBrand, lrTvCardCode,
          lrTvCardEndTime, lrTvCardEngine, lrTvCardRemindDay, lrTvCardStartTime, lrTvCardUsed);
    }
    // id still holds the last id tried, which is the one that failed, so the message names exactly
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
