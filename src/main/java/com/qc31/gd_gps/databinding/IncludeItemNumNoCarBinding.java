/*
 * Wraps the include_item_num_no_car layout, exposing its one TextView, looked up by id
 * tv_item_num, as tvItemNum. inflate attaches the layout's views directly to the supplied parent
 * and binds against that parent, which getRoot then returns. bind returns an instance only when
 * the view is found.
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

public final class IncludeItemNumNoCarBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView tvItemNum;

  private IncludeItemNumNoCarBinding(@NonNull View rootView, @NonNull TextView tvItemNum) {
    this.rootView = rootView;
    this.tvItemNum = tvItemNum;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeItemNumNoCarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.include_item_num_no_car, parent);
    return bind(parent);
  }

  @NonNull
  public static IncludeItemNumNoCarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If the lookup fails, id is still tv_item_num, and the thrown NullPointerException names
      // that resource, so the error identifies the view rather than the layout.
      id = R.id.tv_item_num;
      TextView tvItemNum = ViewBindings.findChildViewById(rootView, id);
      if (tvItemNum == null) {
        break missingId;
      }

      return new IncludeItemNumNoCarBinding(rootView, tvItemNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
