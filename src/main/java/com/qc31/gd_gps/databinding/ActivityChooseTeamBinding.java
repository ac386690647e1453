/*
 * Binds the activity_choose_team layout, whose root LinearLayout is the only view held and is
 * returned by getRoot. inflate builds the layout, optionally adds it to a parent, and calls bind,
 * which rejects a null root and then casts it.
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

public final class ActivityChooseTeamBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivityChooseTeamBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChooseTeamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChooseTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false, so the returned view is the layout root; when attachToParent is true,
    // parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.activity_choose_team, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChooseTeamBinding bind(@NonNull View rootView) {
    // No child views are looked up, so this explicit check is the only guard, and it reports a
    // null root with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The inflated root must be a LinearLayout, or the cast throws ClassCastException.
    return new ActivityChooseTeamBinding((LinearLayout) rootView);
  }
}
