/*
 * Gives typed access to the three text views of the item_login_history layout, whose root is a
 * LinearLayout. The inflate methods inflate that layout and pass the root to bind. bind finds the
 * three children by id and only then builds the instance, so each field is non-null once
 * construction succeeds, and a missing child ends in an exception instead.
 */
package com.qc31.gd_gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qc31.gd_gps.R;

public final class ItemLoginHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvLoginHAddress;

  @NonNull
  public final TextView tvLoginHHost;

  @NonNull
  public final TextView tvLoginHTime;

  private ItemLoginHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvLoginHAddress, @NonNull TextView tvLoginHHost,
      @NonNull TextView tvLoginHTime) {
    this.rootView = rootView;
    this.tvLoginHAddress = tvLoginHAddress;
    this.tvLoginHHost = tvLoginHHost;
    this.tvLoginHTime = tvLoginHTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLoginHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLoginHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater, because inflate would then return the parent while
    // bind must get the item root. Here the parent only supplies layout params.
    View root = inflater.inflate(R.layout.item_login_history, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLoginHistoryBinding bind(@NonNull View rootView) {
    int id;
    // On a miss, break leaves the block with id still holding the id just tried. For example, if
    // the address view exists but the host view does not, id is R.id.tvLoginHHost and the time
    // lookup never runs.
    missingId: {
      id = R.id.tvLoginHAddress;
      TextView tvLoginHAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginHAddress == null) {
        break missingId;
      }

      id = R.id.tvLoginHHost;
      TextView tvLoginHHost = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginHHost == null) {
        break missingId;
      }

      id = R.id.tvLoginHTime;
      TextView tvLoginHTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginHTime == null) {
        break missingId;
      }

      return new ItemLoginHistoryBinding((LinearLayout) rootView, tvLoginHAddress, tvLoginHHost,
          tvLoginHTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
