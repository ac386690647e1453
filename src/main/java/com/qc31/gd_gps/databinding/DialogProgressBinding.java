/*
 * Binds the dialog_progress layout, a FrameLayout root holding a CircleProgressbar and a TextView
 * named tvProgress. Both inflate overloads delegate to bind, which finds the two children by ID
 * and throws a NullPointerException naming the first missing one. Any returned instance therefore
 * has both child fields set.
 */
package com.qc31.gd_gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qc31.gd_gps.R;
import com.qc31.gd_gps.custom.CircleProgressbar;

public final class DialogProgressBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CircleProgressbar mProgressBar;

  @NonNull
  public final TextView tvProgress;

  private DialogProgressBinding(@NonNull FrameLayout rootView,
      @NonNull CircleProgressbar mProgressBar, @NonNull TextView tvProgress) {
    this.rootView = rootView;
    this.mProgressBar = mProgressBar;
    this.tvProgress = tvProgress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the root; attaching happens below only when attachToParent is
    // true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.dialog_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProgressBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If mProgressBar is missing, tvProgress is never looked up and the exception names
    // R.id.mProgressBar.
    missingId: {
      id = R.id.mProgressBar;
      // The lookup result is assigned to the CircleProgressbar type, so a view of another class
      // under this ID fails with ClassCastException.
      CircleProgressbar mProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (mProgressBar == null) {
        break missingId;
      }

      id = R.id.tvProgress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      // The root must be a FrameLayout or this cast throws ClassCastException.
      return new DialogProgressBinding((FrameLayout) rootView, mProgressBar, tvProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
