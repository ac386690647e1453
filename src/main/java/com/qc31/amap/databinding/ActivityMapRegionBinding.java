/*
 * Binds the activity_map_region layout to eleven typed views: four image views, two linear
 * layouts, four text views and one ScrollingTextView. inflate creates the tree from the layout and
 * passes the root to bind. bind resolves each view by ID in a fixed order and builds the holder
 * only after all eleven are found. If any one is absent, bind reports the first missing ID as an
 * exception.
 */
package com.qc31.amap.databinding;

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

import com.qc31.amap.R;
import com.qc31.gd_gps.custom.ScrollingTextView;

/**
 * Every field is assigned once in the private constructor, so an instance always carries all
 * eleven views.
 */
public final class ActivityMapRegionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCarsAll;

  @NonNull
  public final ImageView ivCarsTraffic;

  @NonNull
  public final ImageView ivMapZoomIn;

  @NonNull
  public final ImageView ivMapZoomOut;

  @NonNull
  public final LinearLayout llAllOnline;

  @NonNull
  public final LinearLayout llMore;

  @NonNull
  public final TextView tvCarsCarName;

  @NonNull
  public final TextView tvCarsMapState;

  @NonNull
  public final TextView tvCarsState;

  /**
   * The only field typed with a view class from the app's custom package; the layout must declare
   * that class for this ID, or the typed lookup fails with a ClassCastException.
   */
  @NonNull
  public final ScrollingTextView tvCarsType;

  @NonNull
  public final TextView tvDisplayAll;

  /**
   * Only bind calls this, after confirming each view exists, which is why every parameter can be
   * marked non-null.
   */
  private ActivityMapRegionBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCarsAll,
      @NonNull ImageView ivCarsTraffic, @NonNull ImageView ivMapZoomIn,
      @NonNull ImageView ivMapZoomOut, @NonNull LinearLayout llAllOnline,
      @NonNull LinearLayout llMore, @NonNull TextView tvCarsCarName,
      @NonNull TextView tvCarsMapState, @NonNull TextView tvCarsState,
      @NonNull ScrollingTextView tvCarsType, @NonNull TextView tvDisplayAll) {
    this.rootView = rootView;
    this.ivCarsAll = ivCarsAll;
    this.ivCarsTraffic = ivCarsTraffic;
    this.ivMapZoomIn = ivMapZoomIn;
    this.ivMapZoomOut = ivMapZoomOut;
    this.llAllOnline = llAllOnline;
    this.llMore = llMore;
    this.tvCarsCarName = tvCarsCarName;
    this.tvCarsMapState = tvCarsMapState;
    this.tvCarsState = tvCarsState;
    this.tvCarsType = tvCarsType;
    this.tvDisplayAll = tvDisplayAll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMapRegionBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the returned root is unattached and gets no parent-specific
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMapRegionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; when attachToParent is true the code adds the root to parent
    // itself, so parent must not be null in that case.
    View root = inflater.inflate(R.layout.activity_map_region, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMapRegionBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup; after a break it names exactly the view that was not
    // found, which is all the error path needs.
    missingId: {
      id = R.id.ivCarsAll;
      ImageView ivCarsAll = ViewBindings.findChildViewById(rootView, id);
      if (ivCarsAll == null) {
        break missingId;
      }

      id = R.id.ivCarsTraffic;
      ImageView ivCarsTraffic = ViewBindings.findChildViewById(rootView, id);
      if (ivCarsTraffic == null) {
        break missingId;
      }

      id = R.id.ivMapZoomIn;
      ImageView ivMapZoomIn = ViewBindings.findChildViewById(rootView, id);
      if (ivMapZoomIn == null) {
        break missingId;
      }

      id = R.id.ivMapZoomOut;
      ImageView ivMapZoomOut = ViewBindings.findChildViewById(rootView, id);
      if (ivMapZoomOut == null) {
        break missingId;
      }

      id = R.id.llAllOnline;
      LinearLayout llAllOnline = ViewBindings.findChildViewById(rootView, id);
      if (llAllOnline == null) {
        break missingId;
      }

      id = R.id.llMore;
      LinearLayout llMore = ViewBindings.findChildViewById(rootView, id);
      if (llMore == null) {
        break missingId;
      }

      id = R.id.tvCarsCarName;
      TextView tvCarsCarName = ViewBindings.findChildViewById(rootView, id);
      if (tvCarsCarName == null) {
        break missingId;
      }

      id = R.id.tvCarsMapState;
      TextView tvCarsMapState = ViewBindings.findChildViewById(rootView, id);
      if (tvCarsMapState == null) {
        break missingId;
      }

      id = R.id.tvCarsState;
      TextView tvCarsState = ViewBindings.findChildViewById(rootView, id);
      if (tvCarsState == null) {
        break missingId;
      }

      // The variable's declared type drives the generic return of findChildViewById, so a view of
      // another class under this ID raises a ClassCastException.
      id = R.id.tvCarsType;
      ScrollingTextView tvCarsType = ViewBindings.findChildViewById(rootView, id);
      if (tvCarsType == null) {
        break missingId;
      }

      id = R.id.tvDisplayAll;
      TextView tvDisplayAll = ViewBindings.findChildViewById(rootView, id);
      if (tvDisplayAll == null) {
        break missingId;
      }

      // Reached only if no lookup broke out; the root is cast to LinearLayout, the type getRoot
      // promises.
      return new ActivityMapRegionBinding((LinearLayout) rootView, ivCarsAll, ivCarsTraffic,
          ivMapZoomIn, ivMapZoomOut, llAllOnline, llMore, tvCarsCarName, tvCarsMapState, tvCarsState,
          tvCarsType, tvDisplayAll);
    }
    // Converts the failing integer ID into its package:type/entry resource name for the message;
    // with ivCarsAll missing, the message names ivCarsAll, since it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
