/*
 * Wraps the popup_key_value layout so callers reach its close icon, title text and confirm text
 * through typed fields instead of repeated id lookups. Both inflate overloads build the view tree
 * and pass it to bind. bind finds every child by id and then either returns a filled binding or
 * throws. No binding is ever built with a view missing.
 */
package com.qc31.gd_gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qc31.gd_gps.R;

public final class PopupKeyValueBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvKeyValueTitle;

  @NonNull
  public final TextView tvSure;

  /**
   * Private, so instances come only from bind, which has already checked that each argument is
   * non-null.
   */
  private PopupKeyValueBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivClose,
      @NonNull TextView tvKeyValueTitle, @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvKeyValueTitle = tvKeyValueTitle;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupKeyValueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupKeyValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so that parent only supplies layout parameters, and
    // attaching is left to the check below; passing true with a null parent makes the addView call
    // throw NullPointerException.
    View root = inflater.inflate(R.layout.popup_key_value, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupKeyValueBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so on a break the id names the first view not
    // found. The block only completes through the return, so the code after it runs only on
    // failure.
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvKeyValueTitle;
      TextView tvKeyValueTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvKeyValueTitle == null) {
        break missingId;
      }

      id = R.id.tvSure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      return new PopupKeyValueBinding((FrameLayout) rootView, ivClose, tvKeyValueTitle, tvSure);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
