/*
 * Binds the activity_fortify layout to typed view references. inflate builds the view tree and
 * passes it to bind, which finds the radius text, the choose-car row and the radius seek bar
 * beneath the root. bind returns them in one holder whose fields never change, or throws naming
 * the first view it could not find.
 */
package com.qc31.amap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qc31.amap.R;
import com.qc31.gd_gps.custom.LeftRightTextView;

public final class ActivityFortifyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fortifyRadius;

  @NonNull
  public final LeftRightTextView lrvChooseCar;

  @NonNull
  public final AppCompatSeekBar seekbarRadius;

  private ActivityFortifyBinding(@NonNull LinearLayout rootView,
      @NonNull TextView fortifyRadius, @NonNull LeftRightTextView lrvChooseCar,
      @NonNull AppCompatSeekBar seekbarRadius) {
    this.rootView = rootView;
    this.fortifyRadius = fortifyRadius;
    this.lrvChooseCar = lrvChooseCar;
    this.seekbarRadius = seekbarRadius;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFortifyBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFortifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so attaching happens only through addView below;
    // parent must be non-null whenever attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.activity_fortify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFortifyBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id holding the first
    // missing view in this order; if only seekbarRadius is absent, the message names
    // seekbarRadius.
    missingId: {
      id = R.id.fortifyRadius;
      TextView fortifyRadius = ViewBindings.findChildViewById(rootView, id);
      if (fortifyRadius == null) {
        break missingId;
      }

      id = R.id.lrvChooseCar;
      LeftRightTextView lrvChooseCar = ViewBindings.findChildViewById(rootView, id);
      if (lrvChooseCar == null) {
        break missingId;
      }

      id = R.id.seekbarRadius;
      AppCompatSeekBar seekbarRadius = ViewBindings.findChildViewById(rootView, id);
      if (seekbarRadius == null) {
        break missingId;
      }

      return new ActivityFortifyBinding((LinearLayout) rootView, fortifyRadius, lrvChooseCar,
          seekbarRadius);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
