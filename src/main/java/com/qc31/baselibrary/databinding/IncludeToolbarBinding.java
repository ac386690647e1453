package com.qc31.baselibrary.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qc31.baselibrary.R;
import com.qc31.baselibrary.custom.MToolbar;

/**
 * Binds the included title bar (a MToolbar with id mToolbar) inside a screen's root.
 */
public final class IncludeToolbarBinding implements ViewBinding {
  @NonNull
  private final MToolbar rootView;

  @NonNull
  public final MToolbar mToolbar;

  private IncludeToolbarBinding(@NonNull MToolbar rootView, @NonNull MToolbar mToolbar) {
    this.rootView = rootView;
    this.mToolbar = mToolbar;
  }

  @Override
  @NonNull
  public MToolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeToolbarBinding bind(@NonNull View rootView) {
    int id = R.id.mToolbar;
    MToolbar mToolbar = ViewBindings.findChildViewById(rootView, id);
    if (mToolbar == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new IncludeToolbarBinding(mToolbar, mToolbar);
  }
}
