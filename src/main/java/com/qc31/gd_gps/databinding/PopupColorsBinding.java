/*
 * Binds the popup_colors layout: a FrameLayout root holding a RecyclerView and two TextViews. The
 * inflate methods end in bind, which looks up the three children in order. bind throws a
 * NullPointerException naming the first absent ID; otherwise it builds a binding with every field
 * set.
 */
package com.qc31.gd_gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qc31.gd_gps.R;

public final class PopupColorsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A RecyclerView child, bound by R.id.recyclerColor; must be a RecyclerView or subclass, or the
   * assignment in bind throws.
   */
  @NonNull
  public final RecyclerView recyclerColor;

  @NonNull
  public final TextView tvColorSure;

  @NonNull
  public final TextView tvColorTitle;

  private PopupColorsBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView recyclerColor,
      @NonNull TextView tvColorSure, @NonNull TextView tvColorTitle) {
    this.rootView = rootView;
    this.recyclerColor = recyclerColor;
    this.tvColorSure = tvColorSure;
    this.tvColorTitle = tvColorTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupColorsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupColorsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; addView below does it instead and needs
    // parent to be non-null.
    View root = inflater.inflate(R.layout.popup_colors, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupColorsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.recyclerColor;
      RecyclerView recyclerColor = ViewBindings.findChildViewById(rootView, id);
      if (recyclerColor == null) {
        break missingId;
      }

      id = R.id.tvColorSure;
      TextView tvColorSure = ViewBindings.findChildViewById(rootView, id);
      if (tvColorSure == null) {
        // Example: if recyclerColor exists but tvColorSure does not, id is R.id.tvColorSure and
        // the throw names it.
        break missingId;
      }

      id = R.id.tvColorTitle;
      TextView tvColorTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvColorTitle == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after all three lookups succeed.
      return new PopupColorsBinding((FrameLayout) rootView, recyclerColor, tvColorSure,
          tvColorTitle);
    }
    // The last ID assigned before the break is the one reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
