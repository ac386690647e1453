/*
 * Binds the item_sms_text layout, whose whole tree is a single TextView, so the binding's root and
 * its one field are the same view.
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

public final class ItemSmsTextBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvSmsText;

  private ItemSmsTextBinding(@NonNull TextView rootView, @NonNull TextView tvSmsText) {
    this.rootView = rootView;
    this.tvSmsText = tvSmsText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSmsTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSmsTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_sms_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSmsTextBinding bind(@NonNull View rootView) {
    // An explicit null check stands in for the id lookups other bindings use, failing with a
    // NullPointerException whose message is rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup: the root itself is the text view, and a root of another type fails this
    // cast with ClassCastException.
    TextView tvSmsText = (TextView) rootView;

    return new ItemSmsTextBinding((TextView) rootView, tvSmsText);
  }
}
