/*
 * Binds the activity_sub_alarm layout, a LinearLayout root holding a RecyclerView and two
 * TextViews (tvAlarmAllCheck and tvAlarmAllUnCheck), to typed fields. inflate inflates the layout,
 * optionally attaches it to the parent, then calls bind. bind finds the three children by ID in
 * field order and either returns the holder or throws, naming the first view it could not find.
 */
package com.qc31.gd_gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qc31.gd_gps.R;

public final class ActivitySubAlarmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerAlarm;

  @NonNull
  public final TextView tvAlarmAllCheck;

  @NonNull
  public final TextView tvAlarmAllUnCheck;

  private ActivitySubAlarmBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerAlarm, @NonNull TextView tvAlarmAllCheck,
      @NonNull TextView tvAlarmAllUnCheck) {
    this.rootView = rootView;
    this.recyclerAlarm = recyclerAlarm;
    this.tvAlarmAllCheck = tvAlarmAllCheck;
    this.tvAlarmAllUnCheck = tvAlarmAllUnCheck;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubAlarmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater. The parent only gives layout parameters, and
    // addView attaches the root, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_sub_alarm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubAlarmBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns its ID to id before searching, so a break leaves id holding the missing
    // view's ID. For example, if recyclerAlarm is present but tvAlarmAllCheck is not, the message
    // names tvAlarmAllCheck and tvAlarmAllUnCheck is never searched.
    missingId: {
      id = R.id.recyclerAlarm;
      RecyclerView recyclerAlarm = ViewBindings.findChildViewById(rootView, id);
      if (recyclerAlarm == null) {
        break missingId;
      }

      id = R.id.tvAlarmAllCheck;
      TextView tvAlarmAllCheck = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmAllCheck == null) {
        break missingId;
      }

      id = R.id.tvAlarmAllUnCheck;
      TextView tvAlarmAllUnCheck = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmAllUnCheck == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout, or this cast throws ClassCastException after all
      // three lookups succeed.
      return new ActivitySubAlarmBinding((LinearLayout) rootView, recyclerAlarm, tvAlarmAllCheck,
          tvAlarmAllUnCheck);
    }
    // Reached only by a break. getResourceName converts the numeric ID into its resource name for
    // the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
