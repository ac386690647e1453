/*
 * Wraps the popup_phrase layout: a FrameLayout root with a close icon, two RecyclerViews and two
 * text views. Inflating or binding an existing tree leads to one check that finds all five
 * children by id. That check returns a binding only when each child is present and otherwise
 * throws with the missing name. The lists are only located here; nothing is configured on them.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qc31.gd_gps.R;

public final class PopupPhraseBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivPopupClose;

  @NonNull
  public final RecyclerView recyclerDefine;

  @NonNull
  public final RecyclerView recyclerNormal;

  @NonNull
  public final TextView tvDefinePhrase;

  @NonNull
  public final TextView firstRow;

  /**
   * Private; bind passes five views it has already confirmed are non-null.
   */
  private PopupPhraseBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivPopupClose,
      @NonNull RecyclerView recyclerDefine, @NonNull RecyclerView recyclerNormal,
      @NonNull TextView tvDefinePhrase, @NonNull TextView firstRow) {
    this.rootView = rootView;
    this.ivPopupClose = ivPopupClose;
    this.recyclerDefine = recyclerDefine;
    this.recyclerNormal = recyclerNormal;
    this.tvDefinePhrase = tvDefinePhrase;
    this.firstRow = firstRow;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupPhraseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupPhraseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so bind receives the popup root; a true attachToParent needs a
    // non-null parent or addView throws.
    View root = inflater.inflate(R.layout.popup_phrase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupPhraseBinding bind(@NonNull View rootView) {
    int id;
    // The search order is fixed: ivPopupClose, recyclerDefine, recyclerNormal, tvDefinePhrase,
    // firstRow. Whichever of these is missing first is the one named in the exception.
    missingId: {
      id = R.id.ivPopupClose;
      ImageView ivPopupClose = ViewBindings.findChildViewById(rootView, id);
      if (ivPopupClose == null) {
        break missingId;
      }

      // bind only finds the two RecyclerViews and sets no adapter or layout manager on them, so
      // the caller must supply both before any rows appear.
      id = R.id.recyclerDefine;
      RecyclerView recyclerDefine = ViewBindings.findChildViewById(rootView, id);
      if (recyclerDefine == null) {
        break missingId;
      }

      id = R.id.recyclerNormal;
      RecyclerView recyclerNormal = ViewBindings.findChildViewById(rootView, id);
      if (recyclerNormal == null) {
        break missingId;
      }

      id = R.id.tvDefinePhrase;
      TextView tvDefinePhrase = ViewBindings.findChildViewById(rootView, id);
      if (tvDefinePhrase == null) {
        break missingId;
      }

      id = R.id.firstRow;
      TextView firstRow = ViewBindings.findChildViewById(rootView, id);
      if (firstRow == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here, after every child lookup
      // has succeeded.
      return new PopupPhraseBinding((FrameLayout) rootView, ivPopupClose, recyclerDefine,
          recyclerNormal, tvDefinePhrase, firstRow);
    }
    // Reached only after a break, with id still set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
