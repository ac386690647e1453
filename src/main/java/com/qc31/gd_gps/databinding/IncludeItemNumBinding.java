/*
 * Wraps the include_item_num layout, exposing its single TextView as tvItemNum. inflate adds the
 * layout's views straight into the supplied parent and binds against that parent, so getRoot
 * returns the parent. bind either finds the view and returns an instance or throws.
 */
package com.qc31.gd_gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qc31.gd_gps.R;

import java.util.Objects;

public final class IncludeItemNumBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView tvItemNum;

  private IncludeItemNumBinding(@NonNull View rootView, @NonNull TextView tvItemNum) {
    this.rootView = rootView;
    this.tvItemNum = tvItemNum;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeItemNumBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // Attaches the inflated views to parent, so the binding wraps parent rather than a separate
    // root view.
    inflater.inflate(R.layout.include_item_num, parent);
    return bind(parent);
  }

  @NonNull
  public static IncludeItemNumBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The layout id is tv_item_num while the field is tvItemNum. With only this one lookup,
      // reaching the throw below always means tv_item_num was not found beneath rootView.
      id = R.id.tv_item_num;
      TextView tvItemNum = ViewBindings.findChildViewById(rootView, id);
      if (tvItemNum == null) {
        break missingId;
      }

      return new IncludeItemNumBinding(rootView, tvItemNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
