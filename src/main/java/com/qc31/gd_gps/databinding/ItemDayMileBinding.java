/*
 * Binds the item_day_mile layout: a LinearLayout root with three TextViews, tvInfoDateType,
 * tvInfoOrder and tvInfoValue. Inflate produces the tree and bind resolves the three views by id,
 * returning the binding or throwing for the first one missing. The same three ids and field names
 * appear in ItemDayMileTitleBinding, whose root is a FrameLayout instead. Code that fills one of
 * them can fill the other the same way, but getRoot returns a different type.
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

public final class ItemDayMileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvInfoDateType;

  @NonNull
  public final TextView tvInfoOrder;

  @NonNull
  public final TextView tvInfoValue;

  private ItemDayMileBinding(@NonNull LinearLayout rootView, @NonNull TextView tvInfoDateType,
      @NonNull TextView tvInfoOrder, @NonNull TextView tvInfoValue) {
    this.rootView = rootView;
    this.tvInfoDateType = tvInfoDateType;
    this.tvInfoOrder = tvInfoOrder;
    this.tvInfoValue = tvInfoValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDayMileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDayMileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying the parent with attach false gives the root the parent's layout parameters without
    // adding it. A true attachToParent relies on a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.item_day_mile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDayMileBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // These ids use camel case, unlike the snake case ids of the other item layouts, and they
      // must match the layout exactly.
      id = R.id.tvInfoDateType;
      TextView tvInfoDateType = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoDateType == null) {
        break missingId;
      }

      id = R.id.tvInfoOrder;
      TextView tvInfoOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoOrder == null) {
        break missingId;
      }

      id = R.id.tvInfoValue;
      TextView tvInfoValue = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoValue == null) {
        break missingId;
      }

      // The cast requires item_day_mile to have a LinearLayout root.
      return new ItemDayMileBinding((LinearLayout) rootView, tvInfoDateType, tvInfoOrder,
          tvInfoValue);
    }
    // id still holds the lookup that broke out. If only tvInfoValue is absent, the message reports
    // tvInfoValue.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
