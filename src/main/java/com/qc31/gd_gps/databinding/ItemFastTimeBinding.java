/*
 * Wraps a layout whose root is the only bound view, so getRoot and itemChooseTime return the same
 * TextView. Both inflate overloads build the view tree and pass it to bind, which checks for null
 * and casts.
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

public final class ItemFastTimeBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView itemChooseTime;

  private ItemFastTimeBinding(@NonNull TextView rootView, @NonNull TextView itemChooseTime) {
    this.rootView = rootView;
    this.itemChooseTime = itemChooseTime;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFastTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFastTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent supply the root's layout params without attaching it. Attaching
    // happens below only when asked, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_fast_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFastTimeBinding bind(@NonNull View rootView) {
    Objects.requireNonNull(rootView, "rootView");

    // Throws ClassCastException if the layout root is not a TextView; there are no child lookups
    // to fail.
    TextView textView = (TextView) rootView;

    return new ItemFastTimeBinding(textView, textView);
  }
}
