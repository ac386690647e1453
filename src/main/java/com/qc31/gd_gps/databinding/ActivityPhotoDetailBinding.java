/*
 * Binds the activity_photo_detail layout, whose LinearLayout root holds one PhotoRecyclerView.
 * inflate creates the tree and always finishes in bind. bind returns a binding only when that view
 * is found, and otherwise throws a NullPointerException naming its id.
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
import com.qc31.gd_gps.custom.PhotoRecyclerView;

public final class ActivityPhotoDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PhotoRecyclerView recyclerPhoto;

  private ActivityPhotoDetailBinding(@NonNull LinearLayout rootView,
      @NonNull PhotoRecyclerView recyclerPhoto) {
    this.rootView = rootView;
    this.recyclerPhoto = recyclerPhoto;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhotoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; the optional attach follows and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_photo_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhotoDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiler's optimization passes.
    int id;
    // Only recyclerPhoto is looked up, so id can hold nothing else when the block is left by
    // break.
    missingId: {
      id = R.id.recyclerPhoto;
      // A view with this id that is not a PhotoRecyclerView fails with a ClassCastException here
      // rather than with the missing-view message.
      PhotoRecyclerView recyclerPhoto = ViewBindings.findChildViewById(rootView, id);
      if (recyclerPhoto == null) {
        break missingId;
      }

      return new ActivityPhotoDetailBinding((LinearLayout) rootView, recyclerPhoto);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
