/*
 * Connects the activity_exte_web layout to its root LinearLayout and a single AppCompatSeekBar.
 * Either inflate method builds the tree and passes it to bind, which requires that one child and
 * throws a NullPointerException naming its id if it is absent.
 */
package com.qc31.gd_gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qc31.gd_gps.R;

public final class ActivityExteWebBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only child exposed; it is set once and is never null on a built instance.
   */
  @NonNull
  public final AppCompatSeekBar mProgressBar;

  private ActivityExteWebBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatSeekBar mProgressBar) {
    this.rootView = rootView;
    this.mProgressBar = mProgressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExteWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExteWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attached by the inflater itself; attaching happens only through addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_exte_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExteWebBinding bind(@NonNull View rootView) {
    // The lookup keeps its id so a missing view can be reported by name.
    int id;
    // The labeled block lets a failed lookup skip the return and reach the error code with id
    // still set.
    missingId: {
      id = R.id.mProgressBar;
      // Looks only below the root; a view with this id that is not an AppCompatSeekBar throws
      // ClassCastException here.
      AppCompatSeekBar mProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (mProgressBar == null) {
        break missingId;
      }

      // Reached only when the seek bar exists; a root that is not a LinearLayout fails this cast.
      return new ActivityExteWebBinding((LinearLayout) rootView, mProgressBar);
    }
    // The id is turned into its resource name, such as "com.qc31.gd_gps:id/mProgressBar", so the
    // message says which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
