/*
 * Binds the popup_set_agree layout, a FrameLayout containing one text view, to a typed field.
 * inflate creates the tree and passes its root to bind, which looks up the single child and throws
 * a NullPointerException naming it if it is absent.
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

public final class PopupSetAgreeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvToastAgree;

  private PopupSetAgreeBinding(@NonNull FrameLayout rootView, @NonNull TextView tvToastAgree) {
    this.rootView = rootView;
    this.tvToastAgree = tvToastAgree;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupSetAgreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupSetAgreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. The addView call below attaches the root when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.popup_set_agree, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupSetAgreeBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, id can only be R.id.tvToastAgree when the block is left early, so any
    // failure message names that view.
    missingId: {
      id = R.id.tvToastAgree;
      TextView tvToastAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvToastAgree == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new PopupSetAgreeBinding((FrameLayout) rootView, tvToastAgree);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
