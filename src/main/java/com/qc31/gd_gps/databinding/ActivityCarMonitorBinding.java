/*
 * Holds typed references to the views of the activity_car_monitor layout, among them a
 * SearchCarEditText and a RecyclerView. inflate builds the layout and forwards its root to bind.
 * bind resolves each required child by id in declaration order. It either builds the binding from
 * all of them or throws an exception naming the first id it could not find. The LinearLayout
 * returned by getRoot is the same view that was passed to bind.
 */
package com.qc31.gd_gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qc31.gd_gps.R;
import com.qc31.gd_gps.custom.SearchCarEditText;

public final class ActivityCarMonitorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SearchCarEditText editSearchCar;

  @NonNull
  public final FrameLayout flCarContent;

  @NonNull
  public final ImageView ivToolbarStart;

  @NonNull
  public final LinearLayout llCarToolbar;

  @NonNull
  public final RecyclerView recyclerTab;

  @NonNull
  public final TextView tvChooseCar;

  private ActivityCarMonitorBinding(@NonNull LinearLayout rootView,
      @NonNull SearchCarEditText editSearchCar, @NonNull FrameLayout flCarContent,
      @NonNull ImageView ivToolbarStart, @NonNull LinearLayout llCarToolbar,
      @NonNull RecyclerView recyclerTab, @NonNull TextView tvChooseCar) {
    this.rootView = rootView;
    this.editSearchCar = editSearchCar;
    this.flCarContent = flCarContent;
    this.ivToolbarStart = ivToolbarStart;
    this.llCarToolbar = llCarToolbar;
    this.recyclerTab = recyclerTab;
    this.tvChooseCar = tvChooseCar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCarMonitorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCarMonitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attach is false, the call returns the inflated root itself; parent only supplies
    // layout parameters, and attaching is done by hand on the next lines.
    View root = inflater.inflate(R.layout.activity_car_monitor, parent, false);
    // With attachToParent true, a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCarMonitorBinding bind(@NonNull View rootView) {
    int id;
    // A break from this labeled block skips every later lookup and the constructor, and id then
    // names the view that was missing.
    missingId: {
      id = R.id.editSearchCar;
      // The variable's declared type fixes what the lookup result is cast to, so a view with this
      // id that is not a SearchCarEditText throws ClassCastException instead of reaching the null
      // check.
      SearchCarEditText editSearchCar = ViewBindings.findChildViewById(rootView, id);
      if (editSearchCar == null) {
        break missingId;
      }

      id = R.id.flCarContent;
      FrameLayout flCarContent = ViewBindings.findChildViewById(rootView, id);
      if (flCarContent == null) {
        break missingId;
      }

      id = R.id.ivToolbarStart;
      ImageView ivToolbarStart = ViewBindings.findChildViewById(rootView, id);
      if (ivToolbarStart == null) {
        break missingId;
      }

      id = R.id.llCarToolbar;
      LinearLayout llCarToolbar = ViewBindings.findChildViewById(rootView, id);
      if (llCarToolbar == null) {
        break missingId;
      }

      id = R.id.recyclerTab;
      RecyclerView recyclerTab = ViewBindings.findChildViewById(rootView, id);
      if (recyclerTab == null) {
        break missingId;
      }

      id = R.id.tvChooseCar;
      TextView tvChooseCar = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseCar == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root of any other class throws ClassCastException
      // here.
      return new ActivityCarMonitorBinding((LinearLayout) rootView, editSearchCar, flCarContent,
          ivToolbarStart, llCarToolbar, recyclerTab, tvChooseCar);
    }
    // getResourceName turns the failed id into a readable name; for example, when the RecyclerView
    // is absent but all earlier views exist, the message ends in id/recyclerTab.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
