/*
 * Binds the item_phrase layout, whose root is itself a single TextView, so the binding exposes
 * that one view both as its root and as a named field.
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

public final class ItemPhraseBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvLoginItemTitle;

  private ItemPhraseBinding(@NonNull TextView rootView, @NonNull TextView tvLoginItemTitle) {
    this.rootView = rootView;
    this.tvLoginItemTitle = tvLoginItemTitle;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhraseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhraseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_phrase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhraseBinding bind(@NonNull View rootView) {
    // With no child lookups that could fail, a null root is the only case reported by name, as a
    // NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The field and the root are the same object; the cast succeeds only when the root view is a
    // TextView and otherwise throws ClassCastException.
    TextView tvLoginItemTitle = (TextView) rootView;

    return new ItemPhraseBinding((TextView) rootView, tvLoginItemTitle);
  }
}
