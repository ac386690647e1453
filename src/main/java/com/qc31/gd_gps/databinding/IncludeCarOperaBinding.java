/*
 * Gives typed access to the include_car_opera layout's three image views, two text views and a
 * RelativeLayout container. inflate places the layout directly into the supplied parent and binds
 * that parent, so the parent becomes the binding's root. bind checks six ids in declaration order
 * and throws on the first absent one. Because the root is kept as a plain View, the parent may be
 * any ViewGroup type.
 */
package com.qc31.gd_gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qc31.gd_gps.R;

import java.util.Objects;

public final class IncludeCarOperaBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivCarsLegend;

  /**
   * Despite its prefix this field is a TextView, and the lookup in bind casts to that type, so the
   * layout must declare it as a TextView or a subclass.
   */
  @NonNull
  public final TextView ivCarsNext;

  @NonNull
  public final ImageView ivCarsNow;

  @NonNull
  public final ImageView ivCarsPhone;

  @NonNull
  public final TextView ivCarsPrevious;

  @NonNull
  public final RelativeLayout rlCarsOperate;

  private IncludeCarOperaBinding(@NonNull View rootView, @NonNull ImageView ivCarsLegend,
      @NonNull TextView ivCarsNext, @NonNull ImageView ivCarsNow, @NonNull ImageView ivCarsPhone,
      @NonNull TextView ivCarsPrevious, @NonNull RelativeLayout rlCarsOperate) {
    this.rootView = rootView;
    this.ivCarsLegend = ivCarsLegend;
    this.ivCarsNext = ivCarsNext;
    this.ivCarsNow = ivCarsNow;
    this.ivCarsPhone = ivCarsPhone;
    this.ivCarsPrevious = ivCarsPrevious;
    this.rlCarsOperate = rlCarsOperate;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeCarOperaBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // With a non-null root and no attach flag, the inflater attaches the inflated content to
    // parent. That is why bind is given parent and not the inflate result.
    inflater.inflate(R.layout.include_car_opera, parent);
    return bind(parent);
  }

  @NonNull
  public static IncludeCarOperaBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    @SuppressWarnings("unused")
    int id;
    missingId: {
      id = R.id.ivCarsLegend;
      ImageView ivCarsLegend = ViewBindings.findChildViewById(rootView, id);
      if (ivCarsLegend == null) {
        break missingId;
      }

      id = R.id.ivCarsNext;
      TextView ivCarsNext = ViewBindings.findChildViewById(rootView, id);
      if (ivCarsNext == null) {
        break missingId;
      }

      id = R.id.ivCarsNow;
      ImageView ivCarsNow = ViewBindings.findChildViewById(rootView, id);
      if (ivCarsNow == null) {
        break missingId;
      }

      id = R.id.ivCarsPhone;
      ImageView ivCarsPhone = ViewBindings.findChildViewById(rootView, id);
      if (ivCarsPhone == null) {
        break missingId;
      }

      id = R.id.ivCarsPrevious;
      // Also a TextView, like ivCarsNext; a view of a different type throws ClassCastException at
      // this assignment rather than taking the null path.
      TextView ivCarsPrevious = ViewBindings.findChildViewById(rootView, id);
      if (ivCarsPrevious == null) {
        break missingId;
      }

      id = R.id.rlCarsOperate;
      RelativeLayout rlCarsOperate = ViewBindings.findChildViewById(rootView, id);
      if (rlCarsOperate == null) {
        break missingId;
      }

      return new IncludeCarOperaBinding(rootView, ivCarsLegend, ivCarsNext, ivCarsNow, ivCarsPhone,
          ivCarsPrevious, rlCarsOperate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
