package com.qc31.gd_gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qc31.gd_gps.R;

/**
 * Holds typed references to the views of activity_stop_car. All three fields are non-null for any
 * instance.
 */
public final class ActivityStopCarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editStopLong;

  @NonNull
  public final FrameLayout flSwitchACC;

  @NonNull
  public final ImageView ivSwitchAcc;

  private ActivityStopCarBinding(@NonNull LinearLayout rootView, @NonNull EditText editStopLong,
      @NonNull FrameLayout flSwitchACC, @NonNull ImageView ivSwitchAcc) {
    this.rootView = rootView;
    this.editStopLong = editStopLong;
    this.flSwitchACC = flSwitchACC;
    this.ivSwitchAcc = ivSwitchAcc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStopCarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStopCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached. It is added to parent only when attachToParent is true, which then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_stop_car, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStopCarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.editStopLong;
      EditText editStopLong = ViewBindings.findChildViewById(rootView, id);
      if (editStopLong == null) {
        break missingId;
      }

      // Resource ids are case-sensitive. flSwitchACC and ivSwitchAcc spell the switch part
      // differently, and the layout must use exactly these names.
      id = R.id.flSwitchACC;
      FrameLayout flSwitchACC = ViewBindings.findChildViewById(rootView, id);
      if (flSwitchACC == null) {
        break missingId;
      }

      id = R.id.ivSwitchAcc;
      ImageView ivSwitchAcc = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitchAcc == null) {
        break missingId;
      }

      return new ActivityStopCarBinding((LinearLayout) rootView, editStopLong, flSwitchACC,
          ivSwitchAcc);
    }
    // id still holds the failed lookup's id, so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
