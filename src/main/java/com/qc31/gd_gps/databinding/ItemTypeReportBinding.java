/*
 * Binds the item_type_report layout, a LinearLayout holding a logo ImageView and a title TextView,
 * to typed fields. inflate creates the tree and passes its root to bind, which resolves each id
 * once in a fixed order and throws a NullPointerException naming the first one absent.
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

public final class ItemTypeReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivTypeLogo;

  @NonNull
  public final TextView tvTypeTitle;

  private ItemTypeReportBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivTypeLogo,
      @NonNull TextView tvTypeTitle) {
    this.rootView = rootView;
    this.ivTypeLogo = ivTypeLogo;
    this.tvTypeTitle = tvTypeTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTypeReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTypeReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout root, as bind needs, and leaves parent to supply
    // only layout parameters; addView then runs when attachToParent is true, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_type_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTypeReportBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id always holds the lookup in progress, so when iv_type_logo is missing the message names it
    // and tv_type_title is never searched.
    missingId: {
      id = R.id.iv_type_logo;
      ImageView ivTypeLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivTypeLogo == null) {
        break missingId;
      }

      id = R.id.tv_type_title;
      TextView tvTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeTitle == null) {
        break missingId;
      }

      return new ItemTypeReportBinding((LinearLayout) rootView, ivTypeLogo, tvTypeTitle);
    }
    // The numeric id is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
