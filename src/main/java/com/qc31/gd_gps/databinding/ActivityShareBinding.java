/*
 * Binds the activity_share layout to typed fields: twelve ImageViews and one RelativeLayout under
 * a LinearLayout root. Both inflate overloads inflate the layout without attaching, optionally add
 * it to the parent, then call bind, and bind can also wrap a view tree inflated elsewhere. bind
 * resolves the thirteen views in field order and stops at the first absent one, so an instance
 * exists only when every view was found.
 */
package com.qc31.gd_gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qc31.gd_gps.R;

public final class ActivityShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivMineExe;

  @NonNull
  public final ImageView ivMineImage;

  @NonNull
  public final ImageView ivShare1Video;

  @NonNull
  public final ImageView ivShare2Video;

  @NonNull
  public final ImageView ivShareCode;

  @NonNull
  public final ImageView ivShareHost;

  @NonNull
  public final ImageView ivSharePlay;

  @NonNull
  public final ImageView ivSharePlay2;

  @NonNull
  public final ImageView ivShareVideo;

  @NonNull
  public final ImageView ivShareVideo2;

  @NonNull
  public final ImageView ivShareVideoDown;

  @NonNull
  public final ImageView ivShareVideoDown2;

  /**
   * Typed as RelativeLayout, so the view with ID llMineExe must be of that class, or the
   * assignment in bind fails with ClassCastException rather than the missing-view exception.
   */
  @NonNull
  public final RelativeLayout llMineExe;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private ActivityShareBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivMineExe,
      @NonNull ImageView ivMineImage, @NonNull ImageView ivShare1Video,
      @NonNull ImageView ivShare2Video, @NonNull ImageView ivShareCode,
      @NonNull ImageView ivShareHost, @NonNull ImageView ivSharePlay,
      @NonNull ImageView ivSharePlay2, @NonNull ImageView ivShareVideo,
      @NonNull ImageView ivShareVideo2, @NonNull ImageView ivShareVideoDown,
      @NonNull ImageView ivShareVideoDown2, @NonNull RelativeLayout llMineExe) {
    this.rootView = rootView;
    this.ivMineExe = ivMineExe;
    this.ivMineImage = ivMineImage;
    this.ivShare1Video = ivShare1Video;
    this.ivShare2Video = ivShare2Video;
    this.ivShareCode = ivShareCode;
    this.ivShareHost = ivShareHost;
    this.ivSharePlay = ivSharePlay;
    this.ivSharePlay2 = ivSharePlay2;
    this.ivShareVideo = ivShareVideo;
    this.ivShareVideo2 = ivShareVideo2;
    this.ivShareVideoDown = ivShareVideoDown;
    this.ivShareVideoDown2 = ivShareVideoDown2;
    this.llMineExe = llMineExe;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout parameters from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater; the parent only shapes layout parameters.
    // When attachToParent is true, parent must not be null, or addView throws.
    View root = inflater.inflate(R.layout.activity_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShareBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup writes its ID into id first. A break out of this block leaves id naming exactly
    // the view that was missing, and views are checked top to bottom, so only the first gap is
    // reported.
    missingId: {
      id = R.id.ivMineExe;
      ImageView ivMineExe = ViewBindings.findChildViewById(rootView, id);
      if (ivMineExe == null) {
        break missingId;
      }

      // Unlike the other IDs in this method, this one is snake_case (iv_mine_image) and does not
      // match its field name ivMineImage.
      id = R.id.iv_mine_image;
      ImageView ivMineImage = ViewBindings.findChildViewById(rootView, id);
      if (ivMineImage == null) {
        break missingId;
      }

      id = R.id.ivShare1Video;
      ImageView ivShare1Video = ViewBindings.findChildViewById(rootView, id);
      if (ivShare1Video == null) {
        break missingId;
      }

      id = R.id.ivShare2Video;
      ImageView ivShare2Video = ViewBindings.findChildViewById(rootView, id);
      if (ivShare2Video == null) {
        break missingId;
      }

      id = R.id.ivShareCode;
      ImageView ivShareCode = ViewBindings.findChildViewById(rootView, id);
      if (ivShareCode == null) {
        break missingId;
      }

      id = R.id.ivShareHost;
      ImageView ivShareHost = ViewBindings.findChildViewById(rootView, id);
      if (ivShareHost == null) {
        break missingId;
      }

      id = R.id.ivSharePlay;
      ImageView ivSharePlay = ViewBindings.findChildViewById(rootView, id);
      if (ivSharePlay == null) {
        break missingId;
      }

      id = R.id.ivSharePlay2;
      ImageView ivSharePlay2 = ViewBindings.findChildViewById(rootView, id);
      if (ivSharePlay2 == null) {
        break missingId;
      }

      id = R.id.ivShareVideo;
      ImageView ivShareVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivShareVideo == null) {
        break missingId;
      }

      id = R.id.ivShareVideo2;
      ImageView ivShareVideo2 = ViewBindings.findChildViewById(rootView, id);
      if (ivShareVideo2 == null) {
        break missingId;
      }

      id = R.id.ivShareVideoDown;
      ImageView ivShareVideoDown = ViewBindings.findChildViewById(rootView, id);
      if (ivShareVideoDown == null) {
        break missingId;
      }

      id = R.id.ivShareVideoDown2;
      ImageView ivShareVideoDown2 = ViewBindings.findChildViewById(rootView, id);
      if (ivShareVideoDown2 == null) {
        break missingId;
      }

      id = R.id.llMineExe;
      RelativeLayout llMineExe = ViewBindings.findChildViewById(rootView, id);
      if (llMineExe == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout. After all thirteen lookups
      // succeed, a different root type still throws ClassCastException here.
      return new ActivityShareBinding((LinearLayout) rootView, ivMineExe, ivMineImage,
          ivShare1Video, ivShare2Video, ivShareCode, ivShareHost, ivSharePlay, ivSharePlay2,
          ivShareVideo, ivShareVideo2, ivShareVideoDown, ivShareVideoDown2, llMineExe);
    }
    // Reached only through a break. getResourceName turns the numeric id into a full
    // package:type/name string for the message, which is thrown as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
