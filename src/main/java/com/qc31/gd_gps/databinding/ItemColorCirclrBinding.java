/*
 * Binds the item_color_circlr layout to typed fields. Either inflate call builds the views, then
 * bind looks up the image view and the ColorPanelView by id and hands them to the private
 * constructor. The constructor keeps them with the FrameLayout root in final fields. The
 * one-argument inflate passes no parent, so the root gets no parent layout parameters and is not
 * attached.
 */
package com.qc31.gd_gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qc31.gd_gps.R;
import com.qc31.gd_gps.color.ColorPanelView;

public final class ItemColorCirclrBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView cpvColorImageView;

  @NonNull
  public final ColorPanelView cpvColorPanelView;

  private ItemColorCirclrBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView cpvColorImageView, @NonNull ColorPanelView cpvColorPanelView) {
    this.rootView = rootView;
    this.cpvColorImageView = cpvColorImageView;
    this.cpvColorPanelView = cpvColorPanelView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemColorCirclrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemColorCirclrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout parameters, and
    // attaching is left false. The addView below does the attaching, so a true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_color_circlr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemColorCirclrBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // The lookups run in field order and stop at the first view that is not found.
    missingId: {
      id = R.id.cpv_color_image_view;
      ImageView cpvColorImageView = ViewBindings.findChildViewById(rootView, id);
      if (cpvColorImageView == null) {
        break missingId;
      }

      id = R.id.cpv_color_panel_view;
      ColorPanelView cpvColorPanelView = ViewBindings.findChildViewById(rootView, id);
      if (cpvColorPanelView == null) {
        break missingId;
      }

      // The cast assumes the layout root is a FrameLayout; a different root type throws
      // ClassCastException here instead of the missing-view error.
      return new ItemColorCirclrBinding((FrameLayout) rootView, cpvColorImageView,
          cpvColorPanelView);
    }
    // Reached only through a break, so id holds the lookup that failed. For example, if the image
    // view is found but the panel is not, the message names cpv_color_panel_view in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
