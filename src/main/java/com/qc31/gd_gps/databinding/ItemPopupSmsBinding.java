/*
 * Binds the item_popup_sms layout, whose root is a RelativeLayout, to one ImageView and two
 * TextViews held in final fields. Both inflate overloads create the view tree and pass its root to
 * bind. bind resolves the three children by ID and throws on the first one that is absent.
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

public final class ItemPopupSmsBinding implements ViewBinding {
  /**
   * Held as a RelativeLayout because bind casts the root to that type, and getRoot returns it as
   * such.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivSms;

  @NonNull
  public final TextView tvPopupSmsCmd;

  @NonNull
  public final TextView tvPopupSmsDesc;

  private ItemPopupSmsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivSms,
      @NonNull TextView tvPopupSmsCmd, @NonNull TextView tvPopupSmsDesc) {
    this.rootView = rootView;
    this.ivSms = ivSms;
    this.tvPopupSmsCmd = tvPopupSmsCmd;
    this.tvPopupSmsDesc = tvPopupSmsDesc;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPopupSmsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPopupSmsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that bind gets this layout's root; when attachToParent is true the root
    // is added afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_popup_sms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPopupSmsBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // On any break, id holds the ID that failed, so the message names tv_popup_sms_desc, for
    // example, when only the last lookup fails.
    missingId: {
      id = R.id.ivSms;
      ImageView ivSms = ViewBindings.findChildViewById(rootView, id);
      if (ivSms == null) {
        break missingId;
      }

      id = R.id.tv_popup_sms_cmd;
      TextView tvPopupSmsCmd = ViewBindings.findChildViewById(rootView, id);
      if (tvPopupSmsCmd == null) {
        break missingId;
      }

      id = R.id.tv_popup_sms_desc;
      TextView tvPopupSmsDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPopupSmsDesc == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails this cast with ClassCastException.
      return new ItemPopupSmsBinding((RelativeLayout) rootView, ivSms, tvPopupSmsCmd,
          tvPopupSmsDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
