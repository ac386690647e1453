/*
 * Binds the layout_mine layout, a RelativeLayout with two images, two text views and a plain View
 * line, to typed fields. inflate builds the tree and hands its root to bind. bind can also take an
 * existing tree; it resolves all five ids once in a fixed order and throws a NullPointerException
 * naming the first one missing. The returned object only keeps references and does no further
 * lookups.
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

public final class LayoutMineBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivMineImage;

  @NonNull
  public final ImageView ivMineNext;

  @NonNull
  public final TextView tvMineEnd;

  @NonNull
  public final TextView tvMineTitle;

  /**
   * Typed as plain View, so callers get no widget-specific methods from it.
   */
  @NonNull
  public final View vMineLine;

  private LayoutMineBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivMineImage,
      @NonNull ImageView ivMineNext, @NonNull TextView tvMineEnd, @NonNull TextView tvMineTitle,
      @NonNull View vMineLine) {
    this.rootView = rootView;
    this.ivMineImage = ivMineImage;
    this.ivMineNext = ivMineNext;
    this.tvMineEnd = tvMineEnd;
    this.tvMineTitle = tvMineTitle;
    this.vMineLine = vMineLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout root that bind needs, with parent only supplying
    // layout parameters; addView is called by hand, so attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMineBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before each lookup, so a break leaves it on the failed view: if the four views
    // before v_mine_line are found but v_mine_line is not, that id is reported.
    missingId: {
      id = R.id.iv_mine_image;
      ImageView ivMineImage = ViewBindings.findChildViewById(rootView, id);
      if (ivMineImage == null) {
        break missingId;
      }

      id = R.id.iv_mine_next;
      ImageView ivMineNext = ViewBindings.findChildViewById(rootView, id);
      if (ivMineNext == null) {
        break missingId;
      }

      id = R.id.tv_mine_end;
      TextView tvMineEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvMineEnd == null) {
        break missingId;
      }

      id = R.id.tv_mine_title;
      TextView tvMineTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMineTitle == null) {
        break missingId;
      }

      id = R.id.v_mine_line;
      View vMineLine = ViewBindings.findChildViewById(rootView, id);
      if (vMineLine == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root is not a RelativeLayout.
      return new LayoutMineBinding((RelativeLayout) rootView, ivMineImage, ivMineNext, tvMineEnd,
          tvMineTitle, vMineLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
