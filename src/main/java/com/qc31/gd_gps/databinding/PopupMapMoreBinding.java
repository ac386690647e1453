/*
 * Wraps the popup_map_more layout, a LinearLayout root holding six text views, and exposes them as
 * typed fields. The inflate overloads create the tree and pass it to bind. bind checks each child
 * in turn and then either returns the binding or throws with the first missing id. getRoot returns
 * the LinearLayout itself, for callers that place it in a window or container.
 */
package com.qc31.gd_gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qc31.gd_gps.R;

public final class PopupMapMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvPopupAllCars;

  @NonNull
  public final TextView tvPopupClearAll;

  @NonNull
  public final TextView tvPopupCluster;

  @NonNull
  public final TextView tvPopupNamePlate;

  @NonNull
  public final TextView tvPopupRefresh;

  @NonNull
  public final TextView tvShowPopup;

  /**
   * Private; every argument comes from bind after a successful lookup, so none can be null.
   */
  private PopupMapMoreBinding(@NonNull LinearLayout rootView, @NonNull TextView tvPopupAllCars,
      @NonNull TextView tvPopupClearAll, @NonNull TextView tvPopupCluster,
      @NonNull TextView tvPopupNamePlate, @NonNull TextView tvPopupRefresh,
      @NonNull TextView tvShowPopup) {
    this.rootView = rootView;
    this.tvPopupAllCars = tvPopupAllCars;
    this.tvPopupClearAll = tvPopupClearAll;
    this.tvPopupCluster = tvPopupCluster;
    this.tvPopupNamePlate = tvPopupNamePlate;
    this.tvPopupRefresh = tvPopupRefresh;
    this.tvShowPopup = tvShowPopup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupMapMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach; the caller decides where the returned root
    // goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupMapMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is handled separately from inflation, so a true flag with a null parent
    // fails at addView with NullPointerException.
    View root = inflater.inflate(R.layout.popup_map_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupMapMoreBinding bind(@NonNull View rootView) {
    int id;
    // The resource ids use underscores while the fields are camel case; for example,
    // R.id.tv_popup_all_cars feeds tvPopupAllCars. That pairing exists only in these lines, so a
    // renamed id in the layout has to match the name used here.
    missingId: {
      id = R.id.tv_popup_all_cars;
      TextView tvPopupAllCars = ViewBindings.findChildViewById(rootView, id);
      if (tvPopupAllCars == null) {
        break missingId;
      }

      id = R.id.tv_popup_clear_all;
      TextView tvPopupClearAll = ViewBindings.findChildViewById(rootView, id);
      if (tvPopupClearAll == null) {
        break missingId;
      }

      id = R.id.tv_popup_cluster;
      TextView tvPopupCluster = ViewBindings.findChildViewById(rootView, id);
      if (tvPopupCluster == null) {
        break missingId;
      }

      id = R.id.tv_popup_name_plate;
      TextView tvPopupNamePlate = ViewBindings.findChildViewById(rootView, id);
      if (tvPopupNamePlate == null) {
        break missingId;
      }

      id = R.id.tv_popup_refresh;
      TextView tvPopupRefresh = ViewBindings.findChildViewById(rootView, id);
      if (tvPopupRefresh == null) {
        break missingId;
      }

      id = R.id.tv_show_popup;
      TextView tvShowPopup = ViewBindings.findChildViewById(rootView, id);
      if (tvShowPopup == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after all six children
      // were found.
      return new PopupMapMoreBinding((LinearLayout) rootView, tvPopupAllCars, tvPopupClearAll,
          tvPopupCluster, tvPopupNamePlate, tvPopupRefresh, tvShowPopup);
    }
    // Reached only through a break, when id still holds the failed lookup. getResourceName gives
    // the full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
