package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.qc31.gd_gps.custom.LeftRightTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qc31.gd_gps.R;

/**
 * Holds typed references to the views of activity_single_map_follow.
 */
public final class ActivitySingleMapBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout mapLayout;

  @NonNull
  public final LeftRightTextView plateBar;

  @NonNull
  public final View btnZoomIn;

  @NonNull
  public final View btnZoomOut;

  @NonNull
  public final View btnCarLocation;

  @NonNull
  public final View btnReload;

  @NonNull
  public final ImageView ivRefresh;

  @NonNull
  public final LinearLayout layoutCarState;

  private ActivitySingleMapBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout mapLayout, @NonNull LeftRightTextView plateBar, @NonNull View btnZoomIn, @NonNull View btnZoomOut, @NonNull View btnCarLocation, @NonNull View btnReload, @NonNull ImageView ivRefresh, @NonNull LinearLayout layoutCarState) {
    this.rootView = rootView;
    this.mapLayout = mapLayout;
    this.plateBar = plateBar;
    this.btnZoomIn = btnZoomIn;
    this.btnZoomOut = btnZoomOut;
    this.btnCarLocation = btnCarLocation;
    this.btnReload = btnReload;
    this.ivRefresh = ivRefresh;
    this.layoutCarState = layoutCarState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySingleMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySingleMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_single_map_follow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySingleMapBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.mapLayout;
      FrameLayout mapLayout = ViewBindings.findChildViewById(rootView, id);
      if (mapLayout == null) {
        break missingId;
      }

      id = R.id.plateBar;
      LeftRightTextView plateBar = ViewBindings.findChildViewById(rootView, id);
      if (plateBar == null) {
        break missingId;
      }

      id = R.id.btnZoomIn;
      View btnZoomIn = ViewBindings.findChildViewById(rootView, id);
      if (btnZoomIn == null) {
        break missingId;
      }

      id = R.id.btnZoomOut;
      View btnZoomOut = ViewBindings.findChildViewById(rootView, id);
      if (btnZoomOut == null) {
        break missingId;
      }

      id = R.id.btnCarLocation;
      View btnCarLocation = ViewBindings.findChildViewById(rootView, id);
      if (btnCarLocation == null) {
        break missingId;
      }

      id = R.id.btnReload;
      View btnReload = ViewBindings.findChildViewById(rootView, id);
      if (btnReload == null) {
        break missingId;
      }

      id = R.id.ivRefresh;
      ImageView ivRefresh = ViewBindings.findChildViewById(rootView, id);
      if (ivRefresh == null) {
        break missingId;
      }

      id = R.id.layoutCarState;
      LinearLayout layoutCarState = ViewBindings.findChildViewById(rootView, id);
      if (layoutCarState == null) {
        break missingId;
      }

      return new ActivitySingleMapBinding((LinearLayout) rootView, mapLayout, plateBar, btnZoomIn, btnZoomOut, btnCarLocation, btnReload, ivRefresh, layoutCarState);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
