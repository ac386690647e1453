/*
 * Wraps the popup_list_item layout and exposes a close icon and eight text views as typed fields
 * on a FrameLayout root. Callers either inflate the layout or bind an existing tree. bind searches
 * for all nine children in a fixed order and either returns a complete binding or throws, naming
 * the first id it failed to find. The binding only keeps references, so the views stay in whatever
 * tree the root belongs to.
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

public final class PopupListItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivLMPopClose;

  @NonNull
  public final TextView tvLMPopAlarm;

  @NonNull
  public final TextView tvLMPopCarInfo;

  @NonNull
  public final TextView tvLMPopLine;

  @NonNull
  public final TextView tvLMPopMile;

  @NonNull
  public final TextView tvLMPopPhoto;

  @NonNull
  public final TextView tvLMPopSingleCar;

  @NonNull
  public final TextView tvLMPopStopCar;

  @NonNull
  public final TextView tvLMPopTitle;

  /**
   * Private; bind is the only caller and passes nine views it has already found to be non-null.
   */
  private PopupListItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivLMPopClose,
      @NonNull TextView tvLMPopAlarm, @NonNull TextView tvLMPopCarInfo,
      @NonNull TextView tvLMPopLine, @NonNull TextView tvLMPopMile, @NonNull TextView tvLMPopPhoto,
      @NonNull TextView tvLMPopSingleCar, @NonNull TextView tvLMPopStopCar,
      @NonNull TextView tvLMPopTitle) {
    this.rootView = rootView;
    this.ivLMPopClose = ivLMPopClose;
    this.tvLMPopAlarm = tvLMPopAlarm;
    this.tvLMPopCarInfo = tvLMPopCarInfo;
    this.tvLMPopLine = tvLMPopLine;
    this.tvLMPopMile = tvLMPopMile;
    this.tvLMPopPhoto = tvLMPopPhoto;
    this.tvLMPopSingleCar = tvLMPopSingleCar;
    this.tvLMPopStopCar = tvLMPopStopCar;
    this.tvLMPopTitle = tvLMPopTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the same view that was passed to bind, typed as FrameLayout so callers can use that
    // API without a cast.
    return rootView;
  }

  @NonNull
  public static PopupListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout_ attributes have nothing to resolve against, and the
    // caller must add the returned root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached even when attachToParent is true, then attaches by hand, so bind always
    // receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.popup_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupListItemBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order decides which id is reported. For example, if both tvLMPopMile and
    // tvLMPopTitle are absent, the loop breaks while id still holds R.id.tvLMPopMile, so only that
    // one appears in the message.
    missingId: {
      id = R.id.ivLMPopClose;
      ImageView ivLMPopClose = ViewBindings.findChildViewById(rootView, id);
      if (ivLMPopClose == null) {
        break missingId;
      }

      id = R.id.tvLMPopAlarm;
      TextView tvLMPopAlarm = ViewBindings.findChildViewById(rootView, id);
      if (tvLMPopAlarm == null) {
        break missingId;
      }

      id = R.id.tvLMPopCarInfo;
      TextView tvLMPopCarInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvLMPopCarInfo == null) {
        break missingId;
      }

      id = R.id.tvLMPopLine;
      TextView tvLMPopLine = ViewBindings.findChildViewById(rootView, id);
      if (tvLMPopLine == null) {
        break missingId;
      }

      id = R.id.tvLMPopMile;
      TextView tvLMPopMile = ViewBindings.findChildViewById(rootView, id);
      if (tvLMPopMile == null) {
        break missingId;
      }

      id = R.id.tvLMPopPhoto;
      TextView tvLMPopPhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvLMPopPhoto == null) {
        break missingId;
      }

      id = R.id.tvLMPopSingleCar;
      TextView tvLMPopSingleCar = ViewBindings.findChildViewById(rootView, id);
      if (tvLMPopSingleCar == null) {
        break missingId;
      }

      id = R.id.tvLMPopStopCar;
      TextView tvLMPopStopCar = ViewBindings.findChildViewById(rootView, id);
      if (tvLMPopStopCar == null) {
        break missingId;
      }

      id = R.id.tvLMPopTitle;
      TextView tvLMPopTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLMPopTitle == null) {
        break missingId;
      }

      // None of the lookups checks the root's type, so a root that is not a FrameLayout gets
      // through every search and throws ClassCastException only here.
      return new PopupListItemBinding((FrameLayout) rootView, ivLMPopClose, tvLMPopAlarm,
          tvLMPopCarInfo, tvLMPopLine, tvLMPopMile, tvLMPopPhoto, tvLMPopSingleCar, tvLMPopStopCar,
          tvLMPopTitle);
    }
    // getResourceName turns the failing int id into its full package:type/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
