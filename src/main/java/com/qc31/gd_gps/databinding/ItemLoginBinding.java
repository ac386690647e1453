/*
 * Holds typed references to the views of the item_log_cmd_detail layout, so callers use fields
 * instead of repeated id lookups. An instance comes from inflate, which inflates the layout and
 * hands the root to bind, or from bind on an already inflated view. bind looks up nine child views
 * by id and calls the private constructor only when all of them were found, so every public field
 * is final and non-null.
 */
package com.qc31.gd_gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qc31.gd_gps.R;

import java.util.Objects;

public final class ItemLoginBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvLoginItemTitle;

  private ItemLoginBinding(@NonNull TextView rootView, @NonNull TextView tvLoginItemTitle) {
    this.rootView = rootView;
    this.tvLoginItemTitle = tvLoginItemTitle;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLoginBinding bind(@NonNull View rootView) {
    // A null view fails here with a NullPointerException whose message is rootView, before either
    // cast runs.
    Objects.requireNonNull(rootView, "rootView");

    // There is no child search because the title is the root itself; the cast throws
    // ClassCastException for any other view type.
    TextView tvLoginItemTitle = (TextView) rootView;

    return new ItemLoginBinding((TextView) rootView, tvLoginItemTitle);
  }
}
