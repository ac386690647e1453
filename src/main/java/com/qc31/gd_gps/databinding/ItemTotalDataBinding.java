/*
 * Binds the item_total_data layout, a LinearLayout with a title TextView and a value TextView, to
 * typed fields. inflate creates the tree and passes its root to bind, which finds both views in
 * order and throws a NullPointerException naming the first id it cannot resolve.
 */
package com.qc31.gd_gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qc31.gd_gps.R;

public final class ItemTotalDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemDataTitle;

  @NonNull
  public final TextView itemDataValue;

  private ItemTotalDataBinding(@NonNull LinearLayout rootView, @NonNull TextView itemDataTitle,
      @NonNull TextView itemDataValue) {
    this.rootView = rootView;
    this.itemDataTitle = itemDataTitle;
    this.itemDataValue = itemDataValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTotalDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTotalDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the layout root instead of parent, which bind expects, while
    // parent still lends layout parameters; attaching is done by hand, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_total_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTotalDataBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Setting id before each lookup lets the error report the exact view: if item_data_title is
    // found but item_data_value is not, the message names item_data_value.
    missingId: {
      id = R.id.item_data_title;
      TextView itemDataTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemDataTitle == null) {
        break missingId;
      }

      id = R.id.item_data_value;
      TextView itemDataValue = ViewBindings.findChildViewById(rootView, id);
      if (itemDataValue == null) {
        break missingId;
      }

      return new ItemTotalDataBinding((LinearLayout) rootView, itemDataTitle, itemDataValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
