/*
 * Wraps the item_car_photo layout, a LinearLayout root with a single ImageView child, so callers
 * get that ImageView as a typed field. Both inflate overloads inflate the layout and hand its root
 * to bind, which looks up the child and throws with the resource name if it is missing.
 */
package com.qc31.gd_gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qc31.gd_gps.R;

public final class ItemCarPhotoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCarPhoto;

  private ItemCarPhotoBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCarPhoto) {
    this.rootView = rootView;
    this.ivCarPhoto = ivCarPhoto;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCarPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCarPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so that the item root, not the parent, comes back for bind; a true
    // attachToParent then adds the root itself and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_car_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCarPhotoBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.iv_car_photo;
      ImageView ivCarPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivCarPhoto == null) {
        break missingId;
      }

      // Reached only when the ImageView was found; a root that is not a LinearLayout fails this
      // cast.
      return new ItemCarPhotoBinding((LinearLayout) rootView, ivCarPhoto);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
