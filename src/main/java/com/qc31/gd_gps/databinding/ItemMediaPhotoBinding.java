/*
 * Binds the item_media_photo layout, a RelativeLayout root holding two image views, ivVideoPhoto
 * and ivVideoState. inflate creates the tree from the layout and passes its root to bind. bind
 * finds both image views by id and builds the binding only if both exist; otherwise it throws with
 * the missing view's resource name.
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

public final class ItemMediaPhotoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivVideoPhoto;

  @NonNull
  public final ImageView ivVideoState;

  private ItemMediaPhotoBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivVideoPhoto, @NonNull ImageView ivVideoState) {
    this.rootView = rootView;
    this.ivVideoPhoto = ivVideoPhoto;
    this.ivVideoState = ivVideoState;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMediaPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMediaPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets attachToRoot false even when attaching, so it returns the item root for
    // bind. A non-null parent only supplies layout params.
    View root = inflater.inflate(R.layout.item_media_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMediaPhotoBinding bind(@NonNull View rootView) {
    int id;
    // ivVideoPhoto is looked up before ivVideoState, so it is the one named when both are absent.
    missingId: {
      id = R.id.ivVideoPhoto;
      ImageView ivVideoPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoPhoto == null) {
        break missingId;
      }

      id = R.id.ivVideoState;
      ImageView ivVideoState = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoState == null) {
        break missingId;
      }

      // The cast fails with ClassCastException when the root is not a RelativeLayout.
      return new ItemMediaPhotoBinding((RelativeLayout) rootView, ivVideoPhoto, ivVideoState);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
