/*
 * Binds the item_day_mile_title layout, a FrameLayout root holding three TextViews. Inflate builds
 * it and bind resolves tvInfoDateType, tvInfoOrder and tvInfoValue by id. Bind then returns the
 * binding or throws a NullPointerException with the first missing id's name. The child ids and
 * fields match ItemDayMileBinding, so both rows expose the same three text views. Only the root
 * type differs, and so does what getRoot returns.
 */
package com.qc31.gd_gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qc31.gd_gps.R;

public final class ItemDayMileTitleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvInfoDateType;

  @NonNull
  public final TextView tvInfoOrder;

  @NonNull
  public final TextView tvInfoValue;

  private ItemDayMileTitleBinding(@NonNull FrameLayout rootView, @NonNull TextView tvInfoDateType,
      @NonNull TextView tvInfoOrder, @NonNull TextView tvInfoValue) {
    this.rootView = rootView;
    this.tvInfoDateType = tvInfoDateType;
    this.tvInfoOrder = tvInfoOrder;
    this.tvInfoValue = tvInfoValue;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDayMileTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDayMileTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters since attach is false here. Adding the view
    // happens below, and a true attachToParent with a null parent fails at that addView.
    View root = inflater.inflate(R.layout.item_day_mile_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDayMileTitleBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // The checks run in declaration order, so with several children absent the earliest one is
    // reported.
    missingId: {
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

      // The cast needs the layout root to be a FrameLayout. Sharing ids with item_day_mile does
      // not make the two layouts interchangeable for bind, because each casts to its own root
      // type.
      return new ItemDayMileTitleBinding((FrameLayout) rootView, tvInfoDateType, tvInfoOrder,
          tvInfoValue);
    }
    // getResourceName maps the failed id back to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
