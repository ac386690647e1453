/*
 * Binds the item_platfrom layout, a LinearLayout holding three LeftRightTextView rows, an
 * ImageView and a TextView, to typed final fields. The inflate overloads build the tree and pass
 * its root to bind. bind finds each child by ID, stops at the first one that is absent, and
 * otherwise returns a binding holding all five.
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

public final class ItemPlatfromBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LeftRightTextView itemPlatHost;

  @NonNull
  public final LeftRightTextView itemPlatName;

  @NonNull
  public final LeftRightTextView itemPlatPort;

  /**
   * Typed as ImageView; bind's assignment throws ClassCastException if the view with this ID is of
   * another type.
   */
  @NonNull
  public final ImageView ivPlatCheck;

  @NonNull
  public final TextView tvItemNum;

  private ItemPlatfromBinding(@NonNull LinearLayout rootView,
      @NonNull LeftRightTextView itemPlatHost, @NonNull LeftRightTextView itemPlatName,
      @NonNull LeftRightTextView itemPlatPort, @NonNull ImageView ivPlatCheck,
      @NonNull TextView tvItemNum) {
    this.rootView = rootView;
    this.itemPlatHost = itemPlatHost;
    this.itemPlatName = itemPlatName;
    this.itemPlatPort = itemPlatPort;
    this.ivPlatCheck = ivPlatCheck;
    this.tvItemNum = tvItemNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlatfromBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent, so layout params from a container do not apply to
    // the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlatfromBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_platfrom, parent, false);
    // When true, this requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlatfromBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // A break leaves id at the ID that failed. For example, if ivPlatCheck is absent, the three
    // LeftRightTextView lookups succeed, id is R.id.ivPlatCheck, and that name appears in the
    // exception.
    missingId: {
      id = R.id.itemPlatHost;
      LeftRightTextView itemPlatHost = ViewBindings.findChildViewById(rootView, id);
      if (itemPlatHost == null) {
        break missingId;
      }

      id = R.id.itemPlatName;
      LeftRightTextView itemPlatName = ViewBindings.findChildViewById(rootView, id);
      if (itemPlatName == null) {
        break missingId;
      }

      id = R.id.itemPlatPort;
      LeftRightTextView itemPlatPort = ViewBindings.findChildViewById(rootView, id);
      if (itemPlatPort == null) {
        break missingId;
      }

      id = R.id.ivPlatCheck;
      ImageView ivPlatCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivPlatCheck == null) {
        break missingId;
      }

      id = R.id.tv_item_num;
      TextView tvItemNum = ViewBindings.findChildViewById(rootView, id);
      if (tvItemNum == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout; any other root type throws ClassCastException
      // here.
      return new ItemPlatfromBinding((LinearLayout) rootView, itemPlatHost, itemPlatName,
          itemPlatPort, ivPlatCheck, tvItemNum);
    }
    // Resolves the failing numeric ID to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
