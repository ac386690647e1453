/*
 * Binds a row layout that consists of a single TextView. bind casts the given root and stores that
 * same object as both the root and tvItemAlarmChoose, with no child lookup. The inflate overloads
 * create the view, optionally add it to a parent, and call bind.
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

public final class ItemAlarmChooseBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvItemAlarmChoose;

  private ItemAlarmChooseBinding(@NonNull TextView rootView,
      @NonNull TextView tvItemAlarmChoose) {
    this.rootView = rootView;
    this.tvItemAlarmChoose = tvItemAlarmChoose;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAlarmChooseBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the view is created unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlarmChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view. attachToParent true triggers addView instead, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_alarm_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlarmChooseBinding bind(@NonNull View rootView) {
    // With no id lookup to fail, this explicit check is what turns a null root into a
    // NullPointerException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The row's only view is its root, so the cast alone yields the TextView, throwing
    // ClassCastException for any other root type.
    TextView tvItemAlarmChoose = (TextView) rootView;

    return new ItemAlarmChooseBinding((TextView) rootView, tvItemAlarmChoose);
  }
}
