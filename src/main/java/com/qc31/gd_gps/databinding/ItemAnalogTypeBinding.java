/*
 * Binds a row layout that is a single TextView. bind casts the given root and stores the same
 * object as both the root and tvAnalogType, with no child lookup. The inflate overloads create the
 * view, add it to a parent only on request, and delegate to bind.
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

public final class ItemAnalogTypeBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvAnalogType;

  private ItemAnalogTypeBinding(@NonNull TextView rootView, @NonNull TextView tvAnalogType) {
    this.rootView = rootView;
    this.tvAnalogType = tvAnalogType;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAnalogTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the view unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAnalogTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching. attachToParent true adds the view via addView and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_analog_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAnalogTypeBinding bind(@NonNull View rootView) {
    // Since no id lookup can fail, a null root is caught only by this check.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast yields the bound TextView and throws ClassCastException if the root is another view
    // type.
    TextView tvAnalogType = (TextView) rootView;

    return new ItemAnalogTypeBinding((TextView) rootView, tvAnalogType);
  }
}
