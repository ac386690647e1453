/*
 * Binds the activity_monitor_cars layout to sixteen typed views, among them a toolbar image and
 * row, title, team and more text views, and a ScrollingTextView. inflate inflates the layout
 * detached, optionally adds it to a parent, and then calls bind. bind walks a fixed list of IDs,
 * keeping the ID under test in one local so that a failed lookup can be reported by name. It
 * returns a holder only when every view is present and throws otherwise.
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
 * Eleven of its field names match those in ActivityMapRegionBinding and so resolve to the same
 * R.id constants, but the two classes share no code and each searches its own layout.
 */
public final class ActivityMonitorCarsBinding implements ViewBinding {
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

  /**
   * ivToolbarStart, llToolbarCars, tvCarsMore, tvCarsTeam and tvCarsTitle are the five views this
   * binding requires beyond the eleven shared names.
   */
  @NonNull
  public final ImageView ivToolbarStart;

  @NonNull
  public final LinearLayout llAllOnline;

  @NonNull
  public final LinearLayout llMore;

  @NonNull
  public final LinearLayout llToolbarCars;

  @NonNull
  public final TextView tvCarsCarName;

  @NonNull
  public final TextView tvCarsMapState;

  @NonNull
  public final TextView tvCarsMore;

  @NonNull
  public final TextView tvCarsState;

  @NonNull
  public final TextView tvCarsTeam;

  @NonNull
  public final TextView tvCarsTitle;

  /**
   * Typed as the custom ScrollingTextView, so the layout entry for this ID must be that class or a
   * subclass.
   */
  @NonNull
  public final ScrollingTextView tvCarsType;

  @NonNull
  public final TextView tvDisplayAll;

  /**
   * Private: instances come only from bind, after each argument has passed its null check.
   */
  private ActivityMonitorCarsBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCarsAll,
      @NonNull ImageView ivCarsTraffic, @NonNull ImageView ivMapZoomIn,
      @NonNull ImageView ivMapZoomOut, @NonNull ImageView ivToolbarStart,
      @NonNull LinearLayout llAllOnline, @NonNull LinearLayout llMore,
      @NonNull LinearLayout llToolbarCars, @NonNull TextView tvCarsCarName,
      @NonNull TextView tvCarsMapState, @NonNull TextView tvCarsMore, @NonNull TextView tvCarsState,
      @NonNull TextView tvCarsTeam, @NonNull TextView tvCarsTitle,
      @NonNull ScrollingTextView tvCarsType, @NonNull TextView tvDisplayAll) {
    this.rootView = rootView;
    this.ivCarsAll = ivCarsAll;
    this.ivCarsTraffic = ivCarsTraffic;
    this.ivMapZoomIn = ivMapZoomIn;
    this.ivMapZoomOut = ivMapZoomOut;
    this.ivToolbarStart = ivToolbarStart;
    this.llAllOnline = llAllOnline;
    this.llMore = llMore;
    this.llToolbarCars = llToolbarCars;
    this.tvCarsCarName = tvCarsCarName;
    this.tvCarsMapState = tvCarsMapState;
    this.tvCarsMore = tvCarsMore;
    this.tvCarsState = tvCarsState;
    this.tvCarsTeam = tvCarsTeam;
    this.tvCarsTitle = tvCarsTitle;
    this.tvCarsType = tvCarsType;
    this.tvDisplayAll = tvDisplayAll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMonitorCarsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a container; the root is neither attached nor given a
    // parent's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMonitorCarsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always called with attach set to false; attaching is done by addView below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_monitor_cars, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMonitorCarsBinding bind(@NonNull View rootView) {
    int id;
    // Any break leaves id at the ID whose lookup returned null; the code after the block reads it
    // to build the error.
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

      // The first of the five views this layout adds beyond the shared names; in a layout lacking
      // them, bind still finds ivCarsAll through llAllOnline and llMore, then fails here.
      id = R.id.ivToolbarStart;
      ImageView ivToolbarStart = ViewBindings.findChildViewById(rootView, id);
      if (ivToolbarStart == null) {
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

      id = R.id.llToolbarCars;
      LinearLayout llToolbarCars = ViewBindings.findChildViewById(rootView, id);
      if (llToolbarCars == null) {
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

      id = R.id.tvCarsMore;
      TextView tvCarsMore = ViewBindings.findChildViewById(rootView, id);
      if (tvCarsMore == null) {
        break missingId;
      }

      id = R.id.tvCarsState;
      TextView tvCarsState = ViewBindings.findChildViewById(rootView, id);
      if (tvCarsState == null) {
        break missingId;
      }

      id = R.id.tvCarsTeam;
      TextView tvCarsTeam = ViewBindings.findChildViewById(rootView, id);
      if (tvCarsTeam == null) {
        break missingId;
      }

      id = R.id.tvCarsTitle;
      TextView tvCarsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCarsTitle == null) {
        break missingId;
      }

      // A view under this ID whose class is not ScrollingTextView makes the typed lookup throw
      // ClassCastException rather than return null.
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

      // Runs only if all sixteen lookups found a view; the cast expects the layout's root to be a
      // LinearLayout.
      return new ActivityMonitorCarsBinding((LinearLayout) rootView, ivCarsAll, ivCarsTraffic,
          ivMapZoomIn, ivMapZoomOut, ivToolbarStart, llAllOnline, llMore, llToolbarCars,
          tvCarsCarName, tvCarsMapState, tvCarsMore, tvCarsState, tvCarsTeam, tvCarsTitle,
          tvCarsType, tvDisplayAll);
    }
    // Because the checks run in a fixed order, a layout missing several views reports only the
    // earliest; missing both tvCarsTeam and tvCarsTitle names tvCarsTeam.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
