package com.qc31.gd_gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.vehicle.ActivityOnlyLocationBindingInflater;

/** Binding for the location-only home mode: the page container and the tab bar (itemList). */
public final class ActivityOnlyLocationBinding implements ViewBinding {
  private final LinearLayout rootView;
  public final RecyclerView itemList;

  public ActivityOnlyLocationBinding(LinearLayout rootView, RecyclerView itemList) {
    this.rootView = rootView;
    this.itemList = itemList;
  }

  public static ActivityOnlyLocationBinding inflate(LayoutInflater inflater) {
    return ActivityOnlyLocationBindingInflater.INSTANCE.invoke(inflater);
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
