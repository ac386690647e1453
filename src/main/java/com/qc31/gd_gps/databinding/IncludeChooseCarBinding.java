/*
 * Binds the include_choose_car layout, whose single required view is the LeftRightTextView
 * lrvChooseCar. inflate adds the layout into the parent and binds the parent, so the binding's
 * root is that parent. bind may also be called on any existing view that has lrvChooseCar among
 * its descendants.
 */
package com.qc31.gd_gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qc31.gd_gps.R;
import com.qc31.gd_gps.custom.LeftRightTextView;

import java.util.Objects;

public final class IncludeChooseCarBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LeftRightTextView lrvChooseCar;

  private IncludeChooseCarBinding(@NonNull View rootView,
      @NonNull LeftRightTextView lrvChooseCar) {
    this.rootView = rootView;
    this.lrvChooseCar = lrvChooseCar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeChooseCarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // Attaches to parent because a root is given and attachToRoot defaults to true. The return
    // value is ignored since parent is bound instead.
    inflater.inflate(R.layout.include_choose_car, parent);
    return bind(parent);
  }

  @NonNull
  public static IncludeChooseCarBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    @SuppressWarnings("unused")
    int id;
    missingId: {
      id = R.id.lrvChooseCar;
      LeftRightTextView lrvChooseCar = ViewBindings.findChildViewById(rootView, id);
      if (lrvChooseCar == null) {
        break missingId;
      }

      return new IncludeChooseCarBinding(rootView, lrvChooseCar);
    }
    // Reached only when lrvChooseCar is not found, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
