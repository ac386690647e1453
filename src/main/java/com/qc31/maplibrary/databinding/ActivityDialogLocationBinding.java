/*
 * Binds the activity_dialog_location layout, whose FrameLayout root doubles as the flMapLocation
 * field, plus the MapView found by the mMapView id. The inflate overloads create the tree and
 * delegate to bind. Because the frame is the root, bind only has to search for the map view, and
 * it throws a NullPointerException naming mMapView when that view is absent.
 */
package com.qc31.maplibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.amap.api.maps.MapView;
import com.qc31.maplibrary.R;

public final class ActivityDialogLocationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Refers to the same object as rootView, so getRoot() and flMapLocation return one view.
   */
  @NonNull
  public final FrameLayout flMapLocation;

  @NonNull
  public final MapView mMapView;

  private ActivityDialogLocationBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flMapLocation, @NonNull MapView mMapView) {
    this.rootView = rootView;
    this.flMapLocation = flMapLocation;
    this.mMapView = mMapView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDialogLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDialogLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root; attaching happens only through the
    // explicit addView below.
    View root = inflater.inflate(R.layout.activity_dialog_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDialogLocationBinding bind(@NonNull View rootView) {
    // The root view itself is the flMapLocation frame.
    FrameLayout flMapLocation = (FrameLayout) rootView;

    // The root cast above runs before this lookup, so a root that is not a FrameLayout fails with
    // ClassCastException before any id is checked.
    int id;
    missingId: {
      id = R.id.mMapView;
      MapView mMapView = ViewBindings.findChildViewById(rootView, id);
      if (mMapView == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as flMapLocation.
      return new ActivityDialogLocationBinding((FrameLayout) rootView, flMapLocation, mMapView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
