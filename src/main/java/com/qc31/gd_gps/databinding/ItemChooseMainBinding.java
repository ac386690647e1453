/*
 * Wraps the item_choose_main layout, whose root is a RelativeLayout rather than a LinearLayout,
 * holding one ImageView and one TextView. The inflate overloads inflate the layout and pass its
 * root to bind. bind finds both children by id and throws with the resource name of the first one
 * that is missing.
 */
package com.qc31.gd_gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qc31.gd_gps.R;

public final class ItemChooseMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivChooseMain;

  @NonNull
  public final TextView tvChooseMain;

  /**
   * Private; only bind constructs this, and only after both child views have been found non-null.
   */
  private ItemChooseMainBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivChooseMain,
      @NonNull TextView tvChooseMain) {
    this.rootView = rootView;
    this.ivChooseMain = ivChooseMain;
    this.tvChooseMain = tvChooseMain;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // The return type is narrowed to RelativeLayout, so callers can use RelativeLayout methods on
    // the root without casting.
    return rootView;
  }

  @NonNull
  public static ItemChooseMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChooseMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach false makes inflate return the item root. A true attachToParent adds that root below,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_choose_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChooseMainBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.iv_choose_main;
      // The ImageView is looked up first; if both views are missing, the message names
      // iv_choose_main.
      ImageView ivChooseMain = ViewBindings.findChildViewById(rootView, id);
      if (ivChooseMain == null) {
        break missingId;
      }

      id = R.id.tv_choose_main;
      TextView tvChooseMain = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseMain == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound root is not a RelativeLayout.
      return new ItemChooseMainBinding((RelativeLayout) rootView, ivChooseMain, tvChooseMain);
    }
    // id is the lookup that failed, and getResourceName renders it as package:id/name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
