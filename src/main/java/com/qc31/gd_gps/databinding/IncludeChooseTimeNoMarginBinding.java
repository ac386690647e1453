/*
 * Wraps the include_choose_time_no_margin layout, exposing its start and end time rows as typed
 * LeftRightTextView fields. inflate adds the layout's views straight into the supplied parent and
 * then binds against that same parent, so getRoot returns the parent rather than a new view. bind
 * resolves both rows in a fixed order and throws rather than return an instance with a null field.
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

public final class IncludeChooseTimeNoMarginBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LeftRightTextView lrvEndTime;

  @NonNull
  public final LeftRightTextView lrvStartTime;

  private IncludeChooseTimeNoMarginBinding(@NonNull View rootView,
      @NonNull LeftRightTextView lrvEndTime, @NonNull LeftRightTextView lrvStartTime) {
    this.rootView = rootView;
    this.lrvEndTime = lrvEndTime;
    this.lrvStartTime = lrvStartTime;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeChooseTimeNoMarginBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the views to parent, which is why bind is handed parent
    // instead of the inflate call's return value.
    inflater.inflate(R.layout.include_choose_time_no_margin, parent);
    return bind(parent);
  }

  @NonNull
  public static IncludeChooseTimeNoMarginBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.lrvEndTime;
      LeftRightTextView lrvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (lrvEndTime == null) {
        break missingId;
      }

      id = R.id.lrvStartTime;
      LeftRightTextView lrvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (lrvStartTime == null) {
        break missingId;
      }

      return new IncludeChooseTimeNoMarginBinding(rootView, lrvEndTime, lrvStartTime);
    }
    // getResourceName turns the failing int id into a readable package:type/entry name for the
    // message, such as the entry lrvStartTime.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
