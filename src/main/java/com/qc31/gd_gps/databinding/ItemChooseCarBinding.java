/*
 * Wraps the item_choose_car layout, a LinearLayout holding an ImageView and two TextViews, so
 * callers reach those views through typed fields. Both inflate overloads inflate the layout and
 * pass its root to bind. bind resolves the three ids in order and throws, naming the resource, at
 * the first one that is absent.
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

public final class ItemChooseCarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivItemPic;

  @NonNull
  public final TextView tvItemChoose;

  @NonNull
  public final TextView tvItemName;

  /**
   * Private, so the only instances are those bind builds after finding all three views.
   */
  private ItemChooseCarBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivItemPic,
      @NonNull TextView tvItemChoose, @NonNull TextView tvItemName) {
    this.rootView = rootView;
    this.ivItemPic = ivItemPic;
    this.tvItemChoose = tvItemChoose;
    this.tvItemName = tvItemName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChooseCarBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the returned root is detached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChooseCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the item root is returned for bind. A true attachToParent then
    // adds it to parent, which must be non-null.
    View root = inflater.inflate(R.layout.item_choose_car, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChooseCarBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.ivItemPic;
      // A null from findChildViewById means no descendant of rootView has this id, and control
      // jumps to the error below.
      ImageView ivItemPic = ViewBindings.findChildViewById(rootView, id);
      if (ivItemPic == null) {
        break missingId;
      }

      id = R.id.tvItemChoose;
      TextView tvItemChoose = ViewBindings.findChildViewById(rootView, id);
      if (tvItemChoose == null) {
        break missingId;
      }

      // tvItemName is checked last, so it is reported only when ivItemPic and tvItemChoose were
      // both found.
      id = R.id.tvItemName;
      TextView tvItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemName == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound root is not a LinearLayout.
      return new ItemChooseCarBinding((LinearLayout) rootView, ivItemPic, tvItemChoose, tvItemName);
    }
    // getResourceName turns the failed int id into a package:id/name string for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
