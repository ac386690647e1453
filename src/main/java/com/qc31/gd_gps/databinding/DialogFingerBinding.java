/*
 * Holds typed references to the views of the dialog_finger layout: a FrameLayout root, two buttons
 * and a View named tvLine. Both inflate overloads end in bind, and callers that already have an
 * inflated root can call bind directly. bind looks up each required child by ID and throws a
 * NullPointerException naming the first ID it cannot find, so any instance it returns has every
 * field set.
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

public final class DialogFingerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnNegative;

  @NonNull
  public final Button btnPositive;

  @NonNull
  public final View tvLine;

  private DialogFingerBinding(@NonNull FrameLayout rootView, @NonNull Button btnNegative,
      @NonNull Button btnPositive, @NonNull View tvLine) {
    this.rootView = rootView;
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.tvLine = tvLine;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFingerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFingerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here even when a parent is given lets the parent supply layout params without
    // attaching; attaching is done by hand below. With attachToParent true, parent must be
    // non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_finger, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFingerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out with id still holding the ID that failed; for example, if
    // btnPositive is absent, id equals R.id.btnPositive when the message is built below.
    missingId: {
      id = R.id.btnNegative;
      Button btnNegative = ViewBindings.findChildViewById(rootView, id);
      if (btnNegative == null) {
        break missingId;
      }

      id = R.id.btnPositive;
      Button btnPositive = ViewBindings.findChildViewById(rootView, id);
      if (btnPositive == null) {
        break missingId;
      }

      id = R.id.tv_line;
      View tvLine = ViewBindings.findChildViewById(rootView, id);
      if (tvLine == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout; any other root type throws
      // ClassCastException.
      return new DialogFingerBinding((FrameLayout) rootView, btnNegative, btnPositive, tvLine);
    }
    // getResourceName turns the numeric ID into its full resource name so the message says which
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
