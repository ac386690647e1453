/*
 * Binds a row layout whose root view is itself a LeftRightTextView. bind performs no child lookup:
 * it casts the given root and stores the same object both as the root and as lrTvAbout. The
 * inflate overloads create the view, optionally add it to a parent, and then delegate to bind.
 */
package com.qc31.gd_gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qc31.gd_gps.R;
import com.qc31.gd_gps.custom.LeftRightTextView;

public final class ItemAboutBinding implements ViewBinding {
  @NonNull
  private final LeftRightTextView rootView;

  @NonNull
  public final LeftRightTextView lrTvAbout;

  private ItemAboutBinding(@NonNull LeftRightTextView rootView,
      @NonNull LeftRightTextView lrTvAbout) {
    this.rootView = rootView;
    this.lrTvAbout = lrTvAbout;
  }

  @Override
  @NonNull
  public LeftRightTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflater does not attach the view itself. The addView below does that
    // only on request, and a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAboutBinding bind(@NonNull View rootView) {
    // Because no lookup follows, this is the only check that rejects a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the bound view itself, and the cast throws ClassCastException if the root is
    // some other type.
    LeftRightTextView lrTvAbout = (LeftRightTextView) rootView;

    return new ItemAboutBinding((LeftRightTextView) rootView, lrTvAbout);
  }
}
