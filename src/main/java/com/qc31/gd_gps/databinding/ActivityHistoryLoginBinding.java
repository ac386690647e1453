/*
 * Binds the activity_history_login layout, a LinearLayout root containing a RecyclerView and a
 * TextView, and exposes both as fields. The inflate overloads load the layout and pass its root to
 * bind. bind finds the RecyclerView first and the TextView second, throwing on the first one
 * absent. The private constructor only stores what bind found.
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

/**
 * 功能：帐户历史登录页面
 */

public final class ActivityHistoryLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvLoginTimes;

  private ActivityHistoryLoginBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvLoginTimes) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.tvLoginTimes = tvLoginTimes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHistoryLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHistoryLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated view detached while still letting the parent provide layout
    // parameters. A true attachToParent relies on parent being non-null.
    View root = inflater.inflate(R.layout.activity_history_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHistoryLoginBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvLoginTimes;
      TextView tvLoginTimes = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginTimes == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded. The cast requires the root to be a LinearLayout.
      return new ActivityHistoryLoginBinding((LinearLayout) rootView, recyclerView, tvLoginTimes);
    }
    // id still holds whichever lookup failed, so its resource name identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
