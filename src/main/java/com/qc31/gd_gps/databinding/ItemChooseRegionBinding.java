/*
 * Wraps the item_choose_region layout, whose root is itself a single TextView. There are no
 * children to look up, so bind only checks for null and casts the root.
 */
package com.qc31.gd_gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qc31.gd_gps.R;

public final class ItemChooseRegionBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvChooseRegion;

  /**
   * rootView and tvChooseRegion are the same TextView object here, so reading either field or
   * getRoot gives one view.
   */
  private ItemChooseRegionBinding(@NonNull TextView rootView, @NonNull TextView tvChooseRegion) {
    this.rootView = rootView;
    this.tvChooseRegion = tvChooseRegion;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChooseRegionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChooseRegionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the TextView root is returned; a true attachToParent needs a
    // non-null parent for the addView below.
    View root = inflater.inflate(R.layout.item_choose_region, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChooseRegionBinding bind(@NonNull View rootView) {
    // With no child lookups, this null check is the only validation; it fails with the message
    // rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Casting the root directly fails with ClassCastException if the layout's root is not a
    // TextView.
    TextView tvChooseRegion = (TextView) rootView;

    return new ItemChooseRegionBinding((TextView) rootView, tvChooseRegion);
  }
}
