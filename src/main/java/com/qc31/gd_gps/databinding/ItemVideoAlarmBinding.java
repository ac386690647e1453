/*
 * Binds the item_video_alarm layout, a LinearLayout with an alarm picture and two text views, to
 * typed fields. inflate builds the tree and gives its root to bind. bind can also wrap an existing
 * tree; it resolves each id once in a fixed order and throws a NullPointerException naming the
 * first missing view.
 */
package com.qc31.gd_gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qc31.gd_gps.R;

public final class ItemVideoAlarmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAlarmPic;

  @NonNull
  public final TextView tvAlarmName;

  @NonNull
  public final TextView tvAlarmType;

  private ItemVideoAlarmBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAlarmPic,
      @NonNull TextView tvAlarmName, @NonNull TextView tvAlarmType) {
    this.rootView = rootView;
    this.ivAlarmPic = ivAlarmPic;
    this.tvAlarmName = tvAlarmName;
    this.tvAlarmType = tvAlarmType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoAlarmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root, not parent, which bind requires; parent still
    // gives layout parameters, and attaching happens below only when attachToParent is true, which
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_video_alarm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoAlarmBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each id is stored before its lookup, so a break reports the one that failed: with ivAlarmPic
    // and tvAlarmName present but tvAlarmType missing, the message names tvAlarmType.
    missingId: {
      id = R.id.ivAlarmPic;
      ImageView ivAlarmPic = ViewBindings.findChildViewById(rootView, id);
      if (ivAlarmPic == null) {
        break missingId;
      }

      id = R.id.tvAlarmName;
      TextView tvAlarmName = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmName == null) {
        break missingId;
      }

      id = R.id.tvAlarmType;
      TextView tvAlarmType = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmType == null) {
        break missingId;
      }

      return new ItemVideoAlarmBinding((LinearLayout) rootView, ivAlarmPic, tvAlarmName,
          tvAlarmType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
