/*
 * Binds the item_main_fast layout, a LinearLayout root holding an image view and a text view.
 * inflate creates the view tree and hands the root to bind. bind looks up both children by id,
 * builds the instance only when both exist, and otherwise throws naming the first missing id.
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

public final class ItemMainFastBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemImgHome;

  @NonNull
  public final TextView itemTvHome;

  private ItemMainFastBinding(@NonNull LinearLayout rootView, @NonNull ImageView itemImgHome,
      @NonNull TextView itemTvHome) {
    this.rootView = rootView;
    this.itemImgHome = itemImgHome;
    this.itemTvHome = itemTvHome;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainFastBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainFastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_main_fast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainFastBinding bind(@NonNull View rootView) {
    int id;
    // The image view is checked first, so if both children are missing the error names
    // item_img_home.
    missingId: {
      id = R.id.item_img_home;
      ImageView itemImgHome = ViewBindings.findChildViewById(rootView, id);
      if (itemImgHome == null) {
        break missingId;
      }

      id = R.id.item_tv_home;
      TextView itemTvHome = ViewBindings.findChildViewById(rootView, id);
      if (itemTvHome == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout. ItemMainSimpleBinding looks up the same
      // two ids but expects a CardView root.
      return new ItemMainFastBinding((LinearLayout) rootView, itemImgHome, itemTvHome);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
