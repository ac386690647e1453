/*
 * Gives typed access to the analog-stats layout's root and its RecyclerView. Either inflate
 * overload hands the new root to bind, which finds the RecyclerView by id and throws if it is
 * absent. The binding itself sets up no adapter or layout manager.
 */
package com.qc31.gd_gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qc31.gd_gps.R;

public final class ActivityAnalogStatsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView analogRecycler;

  private ActivityAnalogStatsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView analogRecycler) {
    this.rootView = rootView;
    this.analogRecycler = analogRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAnalogStatsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAnalogStatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent for layout params, but adds the root only when attachToParent is
    // true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_analog_stats, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAnalogStatsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block exits early only when analogRecycler is missing, leaving its id in place
    // for the error message built after the block.
    missingId: {
      id = R.id.analogRecycler;
      RecyclerView analogRecycler = ViewBindings.findChildViewById(rootView, id);
      if (analogRecycler == null) {
        break missingId;
      }

      return new ActivityAnalogStatsBinding((LinearLayout) rootView, analogRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
