/*
 * Binds a layout that is merged into an existing container holding one MRadioToolbar. inflate adds
 * the layout's views to parent and then calls bind on parent, so getRoot returns the caller's
 * container. bind resolves the toolbar by id under that root and throws a NullPointerException
 * naming the id when it cannot find it.
 */
package com.qc31.gd_gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qc31.baselibrary.custom.MRadioToolbar;
import com.qc31.gd_gps.R;

import java.util.Objects;

public final class IncludeToolbarRadioBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final MRadioToolbar mCarRadioBar;

  private IncludeToolbarRadioBinding(@NonNull View rootView,
      @NonNull MRadioToolbar mCarRadioBar) {
    this.rootView = rootView;
    this.mCarRadioBar = mCarRadioBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeToolbarRadioBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Attaching requires a real container, so a null parent fails here with the message "parent".
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.include_toolbar_radio, parent);
    // The lookup starts at parent because that is where the toolbar was just added.
    return bind(parent);
  }

  @NonNull
  public static IncludeToolbarRadioBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.mCarRadioBar;
      MRadioToolbar mCarRadioBar = ViewBindings.findChildViewById(rootView, id);
      if (mCarRadioBar == null) {
        break missingId;
      }

      return new IncludeToolbarRadioBinding(rootView, mCarRadioBar);
    }
    // Reached only by the break, with id still holding the toolbar's id, which is turned into a
    // readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
