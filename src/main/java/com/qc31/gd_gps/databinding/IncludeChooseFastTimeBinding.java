/*
 * Binds the include_choose_fast_time layout, which holds one RecyclerView, recyclerWrap. inflate
 * adds the layout into the parent and binds that parent, so getRoot returns the parent. bind
 * throws if no recyclerWrap can be found under the given root.
 */
package com.qc31.gd_gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qc31.gd_gps.R;

import java.util.Objects;

public final class IncludeChooseFastTimeBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView recyclerWrap;

  private IncludeChooseFastTimeBinding(@NonNull View rootView,
      @NonNull RecyclerView recyclerWrap) {
    this.rootView = rootView;
    this.recyclerWrap = recyclerWrap;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeChooseFastTimeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected before inflating, with "parent" as the exception message.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.include_choose_fast_time, parent);
    return bind(parent);
  }

  @NonNull
  public static IncludeChooseFastTimeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    @SuppressWarnings("unused")
    int id;
    missingId: {
      id = R.id.recyclerWrap;
      // The cast in this assignment enforces the RecyclerView type, so a view of another type with
      // this id throws ClassCastException instead of taking the null path.
      RecyclerView recyclerWrap = ViewBindings.findChildViewById(rootView, id);
      if (recyclerWrap == null) {
        break missingId;
      }

      return new IncludeChooseFastTimeBinding(rootView, recyclerWrap);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
