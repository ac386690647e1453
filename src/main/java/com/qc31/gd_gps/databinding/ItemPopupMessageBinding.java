/*
 * Binds the item_popup_message layout, a LinearLayout with one ImageView and three TextViews, to
 * typed final fields. Both inflation and direct binding end in bind, which resolves the four
 * children by ID in field order. bind throws for the first child that is absent instead of
 * returning a partly filled binding.
 */
package com.qc31.gd_gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qc31.gd_gps.R;

public final class ItemPopupMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivFileType;

  @NonNull
  public final TextView tvPopupFiles;

  @NonNull
  public final TextView tvPopupMessage;

  @NonNull
  public final TextView tvPopupTitle;

  private ItemPopupMessageBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivFileType,
      @NonNull TextView tvPopupFiles, @NonNull TextView tvPopupMessage,
      @NonNull TextView tvPopupTitle) {
    this.rootView = rootView;
    this.ivFileType = ivFileType;
    this.tvPopupFiles = tvPopupFiles;
    this.tvPopupMessage = tvPopupMessage;
    this.tvPopupTitle = tvPopupTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPopupMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the view with no parent and leaves it detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPopupMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept detached so the returned view is the layout root; the parent, if given, only supplies
    // layout params, and the addView below handles attachToParent, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_popup_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPopupMessageBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // Leaving through a break skips the return, and id then names the failed lookup: for example
    // tv_popup_message, when ivFileType and tv_popup_files were found but it was not.
    missingId: {
      id = R.id.ivFileType;
      ImageView ivFileType = ViewBindings.findChildViewById(rootView, id);
      if (ivFileType == null) {
        break missingId;
      }

      id = R.id.tv_popup_files;
      TextView tvPopupFiles = ViewBindings.findChildViewById(rootView, id);
      if (tvPopupFiles == null) {
        break missingId;
      }

      id = R.id.tv_popup_message;
      TextView tvPopupMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvPopupMessage == null) {
        break missingId;
      }

      id = R.id.tv_popup_title;
      TextView tvPopupTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPopupTitle == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout, or ClassCastException is thrown.
      return new ItemPopupMessageBinding((LinearLayout) rootView, ivFileType, tvPopupFiles,
          tvPopupMessage, tvPopupTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
