/*
 * Wraps the activity_nordemex layout in a ViewBinding whose only handle is its root view. Both
 * inflate overloads inflate the layout and pass the result to bind, and bind can also be called
 * directly on a view that is already inflated.
 */
package com.qc31.gd_gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qc31.gd_gps.R;

/**
 * Binds R.layout.activity_nordemex. Only its LinearLayout root is exposed.
 */
public final class ActivityNordemexBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivityNordemexBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNordemexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNordemexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters, and attaching is done
    // by addView below. A non-null parent is therefore required when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_nordemex, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNordemexBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the given view is not a LinearLayout.
    return new ActivityNordemexBinding((LinearLayout) rootView);
  }
}
