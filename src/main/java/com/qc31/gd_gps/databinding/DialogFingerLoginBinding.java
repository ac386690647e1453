/*
 * Binds the dialog_finger_login layout, a FrameLayout root holding one button and a View named
 * tvLine. Both inflate overloads delegate to bind, which resolves each child by ID and throws a
 * NullPointerException naming the first missing one, so any returned instance has both child
 * fields set.
 */
package com.qc31.gd_gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qc31.gd_gps.R;

public final class DialogFingerLoginBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnNegative;

  @NonNull
  public final View tvLine;

  private DialogFingerLoginBinding(@NonNull FrameLayout rootView, @NonNull Button btnNegative,
      @NonNull View tvLine) {
    this.rootView = rootView;
    this.btnNegative = btnNegative;
    this.tvLine = tvLine;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFingerLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFingerLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater; when attachToParent is true it is added
    // explicitly, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_finger_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFingerLoginBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order listed, and only the first missing ID is reported even if both are
    // absent.
    missingId: {
      id = R.id.btnNegative;
      Button btnNegative = ViewBindings.findChildViewById(rootView, id);
      if (btnNegative == null) {
        break missingId;
      }

      id = R.id.tv_line;
      View tvLine = ViewBindings.findChildViewById(rootView, id);
      if (tvLine == null) {
        break missingId;
      }

      // This cast fails with ClassCastException if the layout's root is not a FrameLayout.
      return new DialogFingerLoginBinding((FrameLayout) rootView, btnNegative, tvLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
