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

import com.qc31.gd_gps.R;

/** Binds R.layout.item_history_popup (the track query's speed / stop help overlay). */
public final class ItemHistoryPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivRemove;

  @NonNull
  public final TextView tvMile2;

  @NonNull
  public final TextView tvTime2;

  private ItemHistoryPopupBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivRemove,
      @NonNull TextView tvMile2, @NonNull TextView tvTime2) {
    this.rootView = rootView;
    this.ivRemove = ivRemove;
    this.tvMile2 = tvMile2;
    this.tvTime2 = tvTime2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHistoryPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_history_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHistoryPopupBinding bind(@NonNull View rootView) {
    int id = R.id.iv_remove;
    ImageView ivRemove = rootView.findViewById(id);
    if (ivRemove != null) {
      id = R.id.tv_mile2;
      TextView tvMile2 = rootView.findViewById(id);
      if (tvMile2 != null) {
        id = R.id.tv_time2;
        TextView tvTime2 = rootView.findViewById(id);
        if (tvTime2 != null) {
          return new ItemHistoryPopupBinding((LinearLayout) rootView, ivRemove, tvMile2, tvTime2);
        }
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
