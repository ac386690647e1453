/*
 * Binds a layout that is inflated straight into a caller's container. inflate places the layout's
 * views inside parent, and bind then looks up the number TextView under that same parent, so the
 * binding's root is the container rather than a new view. If the view is absent, bind throws a
 * NullPointerException that names the missing id.
 */
package com.qc31.gd_gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qc31.gd_gps.R;

import java.util.Objects;

public final class IncludeTextNumBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView tvNumber;

  private IncludeTextNumBinding(@NonNull View rootView, @NonNull TextView tvNumber) {
    this.rootView = rootView;
    this.tvNumber = tvNumber;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeTextNumBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The two-argument inflate attaches its views to parent, so a null parent is rejected before
    // any inflation happens.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.include_text_num, parent);
    // parent, not a separate layout root, is passed to bind because the inflated views now live
    // inside it.
    return bind(parent);
  }

  @NonNull
  public static IncludeTextNumBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tvNumber;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      return new IncludeTextNumBinding(rootView, tvNumber);
    }
    // Converts the numeric id into its resource name so the exception says which view was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
