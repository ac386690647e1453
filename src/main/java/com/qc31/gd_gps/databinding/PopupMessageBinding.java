/*
 * Wraps the popup_message layout: a RelativeLayout root holding next, previous and close images,
 * an inner RelativeLayout, a count text and a NoScrollViewPager. bind resolves all six children in
 * order and returns a binding only when every one exists. Otherwise it throws with the first
 * missing resource name. Both inflate overloads end in bind, so every path gets the same checks.
 */
package com.qc31.gd_gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qc31.gd_gps.R;
import com.qc31.gd_gps.custom.NoScrollViewPager;

public final class PopupMessageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivMsgNext;

  @NonNull
  public final ImageView ivMsgPrevious;

  @NonNull
  public final ImageView ivPopupClose;

  @NonNull
  public final RelativeLayout rl;

  @NonNull
  public final TextView tvPopupNum;

  @NonNull
  public final NoScrollViewPager vpPopup;

  /**
   * Private; only bind constructs this, after confirming each view is non-null.
   */
  private PopupMessageBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivMsgNext,
      @NonNull ImageView ivMsgPrevious, @NonNull ImageView ivPopupClose,
      @NonNull RelativeLayout rl, @NonNull TextView tvPopupNum,
      @NonNull NoScrollViewPager vpPopup) {
    this.rootView = rootView;
    this.ivMsgNext = ivMsgNext;
    this.ivMsgPrevious = ivMsgPrevious;
    this.ivPopupClose = ivPopupClose;
    this.rl = rl;
    this.tvPopupNum = tvPopupNum;
    this.vpPopup = vpPopup;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; a true attachToParent with a null parent
    // throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.popup_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupMessageBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed sequence, and each writes id before searching. If ivMsgNext and
    // vpPopup were both missing, the message would name only ivMsgNext.
    missingId: {
      id = R.id.ivMsgNext;
      ImageView ivMsgNext = ViewBindings.findChildViewById(rootView, id);
      if (ivMsgNext == null) {
        break missingId;
      }

      id = R.id.ivMsgPrevious;
      ImageView ivMsgPrevious = ViewBindings.findChildViewById(rootView, id);
      if (ivMsgPrevious == null) {
        break missingId;
      }

      id = R.id.ivPopupClose;
      ImageView ivPopupClose = ViewBindings.findChildViewById(rootView, id);
      if (ivPopupClose == null) {
        break missingId;
      }

      // rl is found by a search among the children, unlike the root, which bind receives directly,
      // so rl and the root are separate fields even though both are RelativeLayout.
      id = R.id.rl;
      RelativeLayout rl = ViewBindings.findChildViewById(rootView, id);
      if (rl == null) {
        break missingId;
      }

      id = R.id.tvPopupNum;
      TextView tvPopupNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPopupNum == null) {
        break missingId;
      }

      id = R.id.vpPopup;
      // findChildViewById is generic, so the result is assigned to NoScrollViewPager without a
      // written cast. A view with this id but of another class throws ClassCastException here
      // rather than breaking to the missing-id path.
      NoScrollViewPager vpPopup = ViewBindings.findChildViewById(rootView, id);
      if (vpPopup == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the root is not a RelativeLayout, even though
      // all children were found.
      return new PopupMessageBinding((RelativeLayout) rootView, ivMsgNext, ivMsgPrevious,
          ivPopupClose, rl, tvPopupNum, vpPopup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
