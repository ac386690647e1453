/*
 * Binds the item_device layout, a LinearLayout root with two TextViews, tvDeviceNum and
 * tvDeviceTitle. Inflate creates the views and bind resolves both by id. Bind returns a binding
 * holding the root and both children, or throws a NullPointerException naming the first one not
 * found.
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

public final class ItemDeviceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDeviceNum;

  @NonNull
  public final TextView tvDeviceTitle;

  private ItemDeviceBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDeviceNum,
      @NonNull TextView tvDeviceTitle) {
    this.rootView = rootView;
    this.tvDeviceNum = tvDeviceNum;
    this.tvDeviceTitle = tvDeviceTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout parameters because attach is false. Attaching happens in
    // addView below, so a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.item_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeviceBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // tvDeviceNum is checked first, so if both children are absent only that id is reported.
      id = R.id.tvDeviceNum;
      TextView tvDeviceNum = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceNum == null) {
        break missingId;
      }

      id = R.id.tvDeviceTitle;
      TextView tvDeviceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceTitle == null) {
        break missingId;
      }

      // The cast assumes item_device has a LinearLayout root; any other root type throws
      // ClassCastException.
      return new ItemDeviceBinding((LinearLayout) rootView, tvDeviceNum, tvDeviceTitle);
    }
    // After a break, getResourceName turns the stored id into its resource name for the error
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
