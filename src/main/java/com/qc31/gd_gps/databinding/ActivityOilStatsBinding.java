/*
 * Binds the activity_oil_stats layout, whose LinearLayout root holds a RecyclerView, a FrameLayout
 * and an ImageView. inflate builds the view tree and always delegates to bind. bind resolves the
 * three children in order and either returns a binding with all of them set or throws a
 * NullPointerException naming the first id not found.
 */
package com.qc31.gd_gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qc31.gd_gps.R;

public final class ActivityOilStatsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView analogRecycler;

  @NonNull
  public final FrameLayout flSwitchOil;

  @NonNull
  public final ImageView ivSwitchOil;

  private ActivityOilStatsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView analogRecycler, @NonNull FrameLayout flSwitchOil,
      @NonNull ImageView ivSwitchOil) {
    this.rootView = rootView;
    this.analogRecycler = analogRecycler;
    this.flSwitchOil = flSwitchOil;
    this.ivSwitchOil = ivSwitchOil;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOilStatsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOilStatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and attaching below keeps one path for both cases; a null parent is
    // allowed only when attachToParent is false.
    View root = inflater.inflate(R.layout.activity_oil_stats, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOilStatsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiler's optimization passes.
    int id;
    // Lookups run analogRecycler, then flSwitchOil, then ivSwitchOil. If the first two are present
    // and ivSwitchOil is not, id holds ivSwitchOil's id at the break and the message names it.
    missingId: {
      id = R.id.analogRecycler;
      RecyclerView analogRecycler = ViewBindings.findChildViewById(rootView, id);
      if (analogRecycler == null) {
        break missingId;
      }

      id = R.id.flSwitchOil;
      FrameLayout flSwitchOil = ViewBindings.findChildViewById(rootView, id);
      if (flSwitchOil == null) {
        break missingId;
      }

      id = R.id.ivSwitchOil;
      ImageView ivSwitchOil = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitchOil == null) {
        break missingId;
      }

      // The root cast assumes a LinearLayout root, which is why getRoot can return that type; any
      // other root throws ClassCastException here.
      return new ActivityOilStatsBinding((LinearLayout) rootView, analogRecycler, flSwitchOil,
          ivSwitchOil);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
