/*
 * Binds the activity_test layout, exposing one button and an MToolbar under a LinearLayout root.
 * inflate builds the tree and passes it to bind. bind looks up both views by id and builds the
 * binding only if both are present; otherwise it throws naming the missing id.
 */
package com.qc31.gd_gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qc31.baselibrary.custom.MToolbar;
import com.qc31.gd_gps.R;

public final class ActivityTestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnTest;

  @NonNull
  public final MToolbar mToolbar;

  private ActivityTestBinding(@NonNull LinearLayout rootView, @NonNull Button btnTest,
      @NonNull MToolbar mToolbar) {
    this.rootView = rootView;
    this.btnTest = btnTest;
    this.mToolbar = mToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView rather than the inflater. When attachToParent is true, parent
    // must be non-null.
    View root = inflater.inflate(R.layout.activity_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    // btnTest is searched first, then mToolbar. A null from either breaks out to the exception, so
    // when both are missing only btnTest is reported.
    missingId: {
      id = R.id.btnTest;
      Button btnTest = ViewBindings.findChildViewById(rootView, id);
      if (btnTest == null) {
        break missingId;
      }

      id = R.id.mToolbar;
      MToolbar mToolbar = ViewBindings.findChildViewById(rootView, id);
      if (mToolbar == null) {
        break missingId;
      }

      // The cast requires the root of the layout to be a LinearLayout, or ClassCastException is
      // thrown.
      return new ActivityTestBinding((LinearLayout) rootView, btnTest, mToolbar);
    }
    // The id still holding the failed lookup is converted to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
