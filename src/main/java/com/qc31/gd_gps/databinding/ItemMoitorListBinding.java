/*
 * Gives typed access to the ten child views of the item_moitor_list layout under a LinearLayout
 * root: three image views, six LeftRightTextView rows and one plain TextView. A caller gets an
 * instance through inflate, which inflates the layout and forwards the root to bind, or by calling
 * bind on a view already inflated. bind resolves the ten ids one after another and calls the
 * private constructor only when every one was found, so all public fields are final and non-null
 * for the life of the binding.
 */
package com.qc31.gd_gps.databinding;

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

import com.qc31.gd_gps.R;
import com.qc31.gd_gps.custom.LeftRightTextView;

public final class ItemMoitorListBinding implements ViewBinding {
  /**
   * Private, and exposed only through getRoot, which returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivListCarMonitor;

  @NonNull
  public final ImageView ivListLogoCar;

  @NonNull
  public final ImageView ivListPopup;

  @NonNull
  public final LeftRightTextView lrTvListDriver;

  @NonNull
  public final LeftRightTextView lrTvListMile;

  @NonNull
  public final LeftRightTextView lrTvListRunTime;

  @NonNull
  public final LeftRightTextView lrTvListSpeed;

  @NonNull
  public final LeftRightTextView lrTvListState;

  @NonNull
  public final LeftRightTextView lrTvListTime;

  @NonNull
  public final TextView tvListNamePlate;

  /**
   * Private, so an instance exists only after bind has found all ten views; the constructor just
   * stores them.
   */
  private ItemMoitorListBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivListCarMonitor,
      @NonNull ImageView ivListLogoCar, @NonNull ImageView ivListPopup,
      @NonNull LeftRightTextView lrTvListDriver, @NonNull LeftRightTextView lrTvListMile,
      @NonNull LeftRightTextView lrTvListRunTime, @NonNull LeftRightTextView lrTvListSpeed,
      @NonNull LeftRightTextView lrTvListState, @NonNull LeftRightTextView lrTvListTime,
      @NonNull TextView tvListNamePlate) {
    this.rootView = rootView;
    this.ivListCarMonitor = ivListCarMonitor;
    this.ivListLogoCar = ivListLogoCar;
    this.ivListPopup = ivListPopup;
    this.lrTvListDriver = lrTvListDriver;
    this.lrTvListMile = lrTvListMile;
    this.lrTvListRunTime = lrTvListRunTime;
    this.lrTvListSpeed = lrTvListSpeed;
    this.lrTvListState = lrTvListState;
    this.lrTvListTime = lrTvListTime;
    this.tvListNamePlate = tvListNamePlate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMoitorListBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no container layout params and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMoitorListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attaching, because inflate would then return the
    // parent, and bind needs the LinearLayout item root itself.
    View root = inflater.inflate(R.layout.item_moitor_list, parent, false);
    // A true attachToParent needs a non-null parent, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMoitorListBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and each stores its id first, so a break on a miss leaves id at
    // that value. For example, if the three image views and lr_tv_list_driver are found but
    // lr_tv_list_mile is not, id equals R.id.lr_tv_list_mile and the remaining five lookups are
    // skipped.
    missingId: {
      id = R.id.iv_list_car_monitor;
      ImageView ivListCarMonitor = ViewBindings.findChildViewById(rootView, id);
      if (ivListCarMonitor == null) {
        break missingId;
      }

      id = R.id.iv_list_logo_car;
      ImageView ivListLogoCar = ViewBindings.findChildViewById(rootView, id);
      if (ivListLogoCar == null) {
        break missingId;
      }

      id = R.id.iv_list_popup;
      ImageView ivListPopup = ViewBindings.findChildViewById(rootView, id);
      if (ivListPopup == null) {
        break missingId;
      }

      id = R.id.lr_tv_list_driver;
      LeftRightTextView lrTvListDriver = ViewBindings.findChildViewById(rootView, id);
      if (lrTvListDriver == null) {
        break missingId;
      }

      id = R.id.lr_tv_list_mile;
      LeftRightTextView lrTvListMile = ViewBindings.findChildViewById(rootView, id);
      if (lrTvListMile == null) {
        break missingId;
      }

      id = R.id.lr_tv_list_run_time;
      LeftRightTextView lrTvListRunTime = ViewBindings.findChildViewById(rootView, id);
      if (lrTvListRunTime == null) {
        break missingId;
      }

      id = R.id.lr_tv_list_speed;
      LeftRightTextView lrTvListSpeed = ViewBindings.findChildViewById(rootView, id);
      if (lrTvListSpeed == null) {
        break missingId;
      }

      id = R.id.lr_tv_list_state;
      LeftRightTextView lrTvListState = ViewBindings.findChildViewById(rootView, id);
      if (lrTvListState == null) {
        break missingId;
      }

      id = R.id.lr_tv_list_time;
      LeftRightTextView lrTvListTime = ViewBindings.findChildViewById(rootView, id);
      if (lrTvListTime == null) {
        break missingId;
      }

      id = R.id.tv_list_name_plate;
      TextView tvListNamePlate = ViewBindings.findChildViewById(rootView, id);
      if (tvListNamePlate == null) {
        break missingId;
      }

      // Runs only after all ten lookups succeeded; the cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new ItemMoitorListBinding((LinearLayout) rootView, ivListCarMonitor, ivListLogoCar,
          ivListPopup, lrTvListDriver, lrTvListMile, lrTvListRunTime, lrTvListSpeed, lrTvListState,
          lrTvListTime, tvListNamePlate);
    }
    // Converts the failed int id to its package:id/name resource name so the exception message
    // names the view, for example one ending in id/lr_tv_list_mile.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
