/*
 * Binds the activity_sms_cmd layout, a LinearLayout root holding two RecyclerViews (recyclerSms
 * and recyclerView), to typed fields. inflate inflates the layout and optionally attaches it
 * before calling bind. bind looks both lists up by ID and throws, naming the first one absent.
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

public final class ActivitySmsCmdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerSms;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivitySmsCmdBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerSms, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerSms = recyclerSms;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySmsCmdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySmsCmdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand via addView rather than passed to the inflater, so a true
    // value with a null parent throws there.
    View root = inflater.inflate(R.layout.activity_sms_cmd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySmsCmdBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recyclerSms;
      RecyclerView recyclerSms = ViewBindings.findChildViewById(rootView, id);
      if (recyclerSms == null) {
        break missingId;
      }

      // The ID recyclerView is also bound by ActivitySearchRecyclerRegionBinding. Each binding
      // searches only its own root, so the shared ID name does not mix the two layouts.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new ActivitySmsCmdBinding((LinearLayout) rootView, recyclerSms, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
