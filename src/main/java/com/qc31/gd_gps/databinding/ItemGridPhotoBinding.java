/*
 * Wraps a layout whose root is a single ImageView, so getRoot and ivGridPhoto are the same object.
 * inflate builds the view and bind casts it; no child lookups are involved.
 */
package com.qc31.gd_gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qc31.gd_gps.R;

import java.util.Objects;

public final class ItemGridPhotoBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView ivGridPhoto;

  private ItemGridPhotoBinding(@NonNull ImageView rootView, @NonNull ImageView ivGridPhoto) {
    this.rootView = rootView;
    this.ivGridPhoto = ivGridPhoto;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGridPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGridPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false lets parent supply layout params without attaching. attachToParent true therefore
    // needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.item_grid_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGridPhotoBinding bind(@NonNull View rootView) {
    Objects.requireNonNull(rootView, "rootView");

    // A layout root that is not an ImageView throws ClassCastException here.
    ImageView imageView = (ImageView) rootView;

    return new ItemGridPhotoBinding(imageView, imageView);
  }
}
