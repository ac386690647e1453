/*
 * Binds the popup_sms layout, a FrameLayout with negative and positive text views and a title text
 * view, to final typed fields. inflate creates the view tree and hands its root to bind. bind
 * resolves the three children in the order negative, positive, title and throws on the first
 * missing one, naming its resource. Callers may also bind an already inflated tree directly.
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

public final class PopupSmsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvNegative;

  @NonNull
  public final TextView tvPositive;

  @NonNull
  public final TextView tvSmsPopupTitle;

  private PopupSmsBinding(@NonNull FrameLayout rootView, @NonNull TextView tvNegative,
      @NonNull TextView tvPositive, @NonNull TextView tvSmsPopupTitle) {
    this.rootView = rootView;
    this.tvNegative = tvNegative;
    this.tvPositive = tvPositive;
    this.tvSmsPopupTitle = tvSmsPopupTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupSmsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupSmsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only shapes the root's layout params here; the addView below attaches
    // the root when attachToParent is true.
    View root = inflater.inflate(R.layout.popup_sms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupSmsBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so after a break it holds the id of the child that
    // failed. For example, a missing title puts tv_sms_popup_title in the message.
    missingId: {
      id = R.id.tvNegative;
      TextView tvNegative = ViewBindings.findChildViewById(rootView, id);
      if (tvNegative == null) {
        break missingId;
      }

      id = R.id.tvPositive;
      TextView tvPositive = ViewBindings.findChildViewById(rootView, id);
      if (tvPositive == null) {
        break missingId;
      }

      id = R.id.tv_sms_popup_title;
      TextView tvSmsPopupTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSmsPopupTitle == null) {
        break missingId;
      }

      return new PopupSmsBinding((FrameLayout) rootView, tvNegative, tvPositive, tvSmsPopupTitle);
    }
    // getResourceName converts that numeric id to its readable resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
