/*
 * Wraps the item_choose_photo layout, a RelativeLayout root with two ImageViews, one for the photo
 * and one named for deletion, each exposed as a typed field. The inflate overloads inflate the
 * layout and hand its root to bind. bind resolves both ids and throws with the resource name of
 * whichever is missing first.
 */
package com.qc31.gd_gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qc31.gd_gps.R;

public final class ItemChoosePhotoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivChooseDelete;

  @NonNull
  public final ImageView ivChoosePhoto;

  /**
   * Private, so the two image fields are always views that bind has already found non-null.
   */
  private ItemChoosePhotoBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivChooseDelete, @NonNull ImageView ivChoosePhoto) {
    this.rootView = rootView;
    this.ivChooseDelete = ivChooseDelete;
    this.ivChoosePhoto = ivChoosePhoto;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChoosePhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChoosePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that the item root comes back. When attachToParent is true the root is
    // added to parent afterwards, so parent must then be non-null.
    View root = inflater.inflate(R.layout.item_choose_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChoosePhotoBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.iv_choose_delete;
      // iv_choose_delete is checked before iv_choose_photo and is the one reported when both are
      // absent.
      ImageView ivChooseDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivChooseDelete == null) {
        break missingId;
      }

      id = R.id.iv_choose_photo;
      ImageView ivChoosePhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivChoosePhoto == null) {
        break missingId;
      }

      // Reached only when both ImageViews exist; a root that is not a RelativeLayout fails this
      // cast.
      return new ItemChoosePhotoBinding((RelativeLayout) rootView, ivChooseDelete, ivChoosePhoto);
    }
    // getResourceName converts the failing int id into a package:id/name string for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
