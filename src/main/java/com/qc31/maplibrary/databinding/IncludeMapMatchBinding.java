/*
 * Binds the include_map_match layout, which is inflated straight into a caller-supplied parent
 * rather than under a root of its own, so the parent becomes the binding's root. bind then finds
 * the MapView by the mMapView id under that parent, or throws a NullPointerException naming the
 * id.
 */
package com.qc31.maplibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.amap.api.maps.MapView;
import com.qc31.maplibrary.R;

public final class IncludeMapMatchBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final MapView mMapView;

  private IncludeMapMatchBinding(@NonNull View rootView, @NonNull MapView mMapView) {
    this.rootView = rootView;
    this.mMapView = mMapView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeMapMatchBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked explicitly because the layout cannot be inflated on its own and bind needs a real
    // parent to search.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to the non-null parent, so the layout's views become
    // children of parent, and bind receives parent rather than a new root.
    inflater.inflate(R.layout.include_map_match, parent);
    return bind(parent);
  }

  @NonNull
  public static IncludeMapMatchBinding bind(@NonNull View rootView) {
    // Looks up each child view; the first missing one breaks out and is reported by id.
    int id;
    missingId: {
      id = R.id.mMapView;
      MapView mMapView = ViewBindings.findChildViewById(rootView, id);
      if (mMapView == null) {
        break missingId;
      }

      // The root stays a plain View with no cast, so any parent type is accepted.
      return new IncludeMapMatchBinding(rootView, mMapView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
