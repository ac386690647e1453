/*
 * Binds a row with a LinearLayout root holding four TextViews for an analog value, an order, a
 * real value and a time. The inflate overloads create the row, optionally add it to a parent, and
 * pass its root to bind. bind looks up the four views by id in a fixed sequence, stops at the
 * first one it cannot find, and throws a NullPointerException naming it. Otherwise it returns the
 * binding with the root cast to LinearLayout.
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

public final class ItemAnalogDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The four public fields are final and set only by the constructor, which bind calls once every
   * lookup has succeeded.
   */
  @NonNull
  public final TextView tvAnalogAnalogValue;

  @NonNull
  public final TextView tvAnalogOrder;

  @NonNull
  public final TextView tvAnalogRealValue;

  @NonNull
  public final TextView tvAnalogTime;

  private ItemAnalogDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvAnalogAnalogValue, @NonNull TextView tvAnalogOrder,
      @NonNull TextView tvAnalogRealValue, @NonNull TextView tvAnalogTime) {
    this.rootView = rootView;
    this.tvAnalogAnalogValue = tvAnalogAnalogValue;
    this.tvAnalogOrder = tvAnalogOrder;
    this.tvAnalogRealValue = tvAnalogRealValue;
    this.tvAnalogTime = tvAnalogTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAnalogDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload that inflates without a parent and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAnalogDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. A true attachToParent calls addView, so parent must then
    // be non-null.
    View root = inflater.inflate(R.layout.item_analog_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAnalogDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookup order is analog value, order, real value, then time. For example, if the first two
      // exist but the real-value view does not, id is tv_analog_real_value at the break and the
      // time view is never searched.
      id = R.id.tv_analog_analog_value;
      TextView tvAnalogAnalogValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAnalogAnalogValue == null) {
        break missingId;
      }

      id = R.id.tv_analog_order;
      TextView tvAnalogOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvAnalogOrder == null) {
        break missingId;
      }

      id = R.id.tv_analog_real_value;
      TextView tvAnalogRealValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAnalogRealValue == null) {
        break missingId;
      }

      // The final lookup. Getting past it means all four views were found.
      id = R.id.tv_analog_time;
      TextView tvAnalogTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAnalogTime == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new ItemAnalogDetailBinding((LinearLayout) rootView, tvAnalogAnalogValue, tvAnalogOrder,
          tvAnalogRealValue, tvAnalogTime);
    }
    // Converts the id of the failed lookup into its resource name for a readable error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
