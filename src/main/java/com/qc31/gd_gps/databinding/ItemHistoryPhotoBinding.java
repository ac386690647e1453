/*
 * Binds a photo history item whose RelativeLayout root also serves as rlPhotoBg, alongside an
 * ImageView and two TextViews found by id. inflate builds the tree from item_history_photo and
 * passes it to bind. bind fills the fields through the private constructor and throws if any
 * looked-up child is missing.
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

public final class ItemHistoryPhotoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivPhotoPic;

  @NonNull
  public final RelativeLayout rlPhotoBg;

  @NonNull
  public final TextView tvPhotoAddress;

  @NonNull
  public final TextView tvPhotoState;

  private ItemHistoryPhotoBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivPhotoPic,
      @NonNull RelativeLayout rlPhotoBg, @NonNull TextView tvPhotoAddress,
      @NonNull TextView tvPhotoState) {
    this.rootView = rootView;
    this.ivPhotoPic = ivPhotoPic;
    this.rlPhotoBg = rlPhotoBg;
    this.tvPhotoAddress = tvPhotoAddress;
    this.tvPhotoState = tvPhotoState;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHistoryPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHistoryPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false lets parent provide layout params without attaching. attachToParent true needs a
    // non-null parent for the addView below.
    View root = inflater.inflate(R.layout.item_history_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHistoryPhotoBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing one is reported by its resource name.
    int id;
    // id is set before each lookup but not for rlPhotoBg, which needs none. If tv_photo_state is
    // missing, id holds R.id.tv_photo_state at the break. The rlPhotoBg cast runs after
    // iv_photo_pic is found, so a non-RelativeLayout root throws ClassCastException before the two
    // TextViews are searched.
    missingId: {
      id = R.id.iv_photo_pic;
      ImageView ivPhotoPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPhotoPic == null) {
        break missingId;
      }

      // The root layout itself serves as the photo background.
      RelativeLayout rlPhotoBg = (RelativeLayout) rootView;

      id = R.id.tv_photo_address;
      TextView tvPhotoAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotoAddress == null) {
        break missingId;
      }

      id = R.id.tv_photo_state;
      TextView tvPhotoState = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotoState == null) {
        break missingId;
      }

      // rootView and rlPhotoBg are passed as the same object, so getRoot and rlPhotoBg refer to
      // one view.
      return new ItemHistoryPhotoBinding((RelativeLayout) rootView, ivPhotoPic, rlPhotoBg,
          tvPhotoAddress, tvPhotoState);
    }
    // Reached only by a break. The message carries the package:type/entry name of the id that
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
