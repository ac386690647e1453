/*
 * Wraps the activity_monitor_list layout, whose root must be a LinearLayout, and holds its one
 * required child, a DrawerLayout. A caller gets an instance either from inflate, which always ends
 * in bind, or by passing an existing view tree to bind. bind looks up the drawer and, if it is
 * absent, throws a NullPointerException naming the missing id.
 */
package com.qc31.gd_gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qc31.gd_gps.R;

public final class ActivityMonitorListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DrawerLayout listDrawerLayout;

  private ActivityMonitorListBinding(@NonNull LinearLayout rootView,
      @NonNull DrawerLayout listDrawerLayout) {
    this.rootView = rootView;
    this.listDrawerLayout = listDrawerLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMonitorListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMonitorListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the parent only supplies layout params; the attach, when asked for,
    // happens on the next line and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_monitor_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMonitorListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiler's optimization passes.
    int id;
    // The label lets a failed lookup jump past the return while id still holds the id that was not
    // found, which the message below turns into its resource name.
    missingId: {
      id = R.id.listDrawerLayout;
      DrawerLayout listDrawerLayout = ViewBindings.findChildViewById(rootView, id);
      if (listDrawerLayout == null) {
        break missingId;
      }

      return new ActivityMonitorListBinding((LinearLayout) rootView, listDrawerLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
