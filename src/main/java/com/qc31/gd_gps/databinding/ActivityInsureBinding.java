package com.qc31.gd_gps.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.qc31.gd_gps.custom.LeftRightTextView;

/** Binds activity_insure: a LinearLayout root with the item_name row; app.insure.InsureBindingInflater builds it. */
public final class ActivityInsureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LeftRightTextView itemName;

  public ActivityInsureBinding(@NonNull LinearLayout rootView, @NonNull LeftRightTextView itemName) {
    this.rootView = rootView;
    this.itemName = itemName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
