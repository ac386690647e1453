/*
 * Binds the item_massage_read_unread layout, a RelativeLayout root with content, time and title
 * text views. Either inflate method creates the view tree and calls bind. bind searches the root
 * for the three ids in the order content, time, title, and constructs the binding only once all
 * three are found, so its fields are never null.
 */
package com.qc31.gd_gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qc31.gd_gps.R;

public final class ItemMassageReadUnreadBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvMessageContent;

  @NonNull
  public final TextView tvMessageTime;

  @NonNull
  public final TextView tvMessageTitle;

  private ItemMassageReadUnreadBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvMessageContent, @NonNull TextView tvMessageTime,
      @NonNull TextView tvMessageTitle) {
    this.rootView = rootView;
    this.tvMessageContent = tvMessageContent;
    this.tvMessageTime = tvMessageTime;
    this.tvMessageTitle = tvMessageTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMassageReadUnreadBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflate with no parent and no attachment; the caller adds the root to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMassageReadUnreadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_massage_read_unread, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMassageReadUnreadBinding bind(@NonNull View rootView) {
    int id;
    // When more than one child is missing, only the first in this order is reported. For example,
    // a layout lacking both tvMessageTime and tvMessageTitle fails naming tvMessageTime.
    missingId: {
      id = R.id.tvMessageContent;
      TextView tvMessageContent = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageContent == null) {
        break missingId;
      }

      id = R.id.tvMessageTime;
      TextView tvMessageTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageTime == null) {
        break missingId;
      }

      id = R.id.tvMessageTitle;
      TextView tvMessageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageTitle == null) {
        break missingId;
      }

      return new ItemMassageReadUnreadBinding((RelativeLayout) rootView, tvMessageContent,
          tvMessageTime, tvMessageTitle);
    }
    // Reached only through a break. id is the lookup that failed, and it is converted to its
    // resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
