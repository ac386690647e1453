/*
 * Gives typed access to the three image views of the fragment_map_car layout, found below a
 * RelativeLayout root. inflate builds the layout and passes its root to bind, which checks each
 * child in turn. bind creates the binding only when all three are present, and otherwise throws
 * with the name of the first missing id.
 */
package com.qc31.amap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qc31.amap.R;

public final class FragmentMapCarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCarCarLegend;

  @NonNull
  public final ImageView ivCarCarLocation;

  @NonNull
  public final ImageView ivCarLocation;

  private FragmentMapCarBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivCarCarLegend, @NonNull ImageView ivCarCarLocation,
      @NonNull ImageView ivCarLocation) {
    this.rootView = rootView;
    this.ivCarCarLegend = ivCarCarLegend;
    this.ivCarCarLocation = ivCarCarLocation;
    this.ivCarLocation = ivCarLocation;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMapCarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMapCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens after inflation so that bind gets the new layout's root and not parent.
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_map_car, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMapCarBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first one missing ends the lookup with an error.
    int id;
    missingId: {
      // ivCarCarLegend is checked first, so if several children are missing the error names it
      // before the other two.
      id = R.id.ivCarCarLegend;
      ImageView ivCarCarLegend = ViewBindings.findChildViewById(rootView, id);
      if (ivCarCarLegend == null) {
        break missingId;
      }

      id = R.id.ivCarCarLocation;
      ImageView ivCarCarLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivCarCarLocation == null) {
        break missingId;
      }

      id = R.id.ivCarLocation;
      ImageView ivCarLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivCarLocation == null) {
        break missingId;
      }

      return new FragmentMapCarBinding((RelativeLayout) rootView, ivCarCarLegend, ivCarCarLocation,
          ivCarLocation);
    }
    // id still holds the value from the failed lookup, and getResourceName turns it into a
    // readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
