/*
 * Wraps the include_choose_time layout so callers reach its start and end time rows as typed
 * LeftRightTextView fields. inflate adds the layout's views straight into the given parent and
 * then binds against that parent, so the parent becomes the root. bind looks the two rows up in a
 * fixed order and either returns an instance with every field set or throws.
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

public final class IncludeChooseTimeBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LeftRightTextView lrvEndTime;

  @NonNull
  public final LeftRightTextView lrvStartTime;

  private IncludeChooseTimeBinding(@NonNull View rootView, @NonNull LeftRightTextView lrvEndTime,
      @NonNull LeftRightTextView lrvStartTime) {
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
  public static IncludeChooseTimeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.include_choose_time, parent);
    return bind(parent);
  }

  @NonNull
  public static IncludeChooseTimeBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so breaking out leaves id holding the first view not
    // found. For example, if lrvEndTime is present but lrvStartTime is absent, the thrown message
    // names lrvStartTime.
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

      return new IncludeChooseTimeBinding(rootView, lrvEndTime, lrvStartTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
