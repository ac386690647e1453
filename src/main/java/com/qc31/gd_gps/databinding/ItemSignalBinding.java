/*
 * Binds the item_signal layout to three typed TextView fields so callers need no view lookups of
 * their own. inflate builds the tree and passes its root to bind. bind can also take an existing
 * tree; it resolves each child id once in a fixed order and throws a NullPointerException naming
 * the first missing id.
 */
package com.qc31.gd_gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qc31.gd_gps.R;

public final class ItemSignalBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvSRNum;

  @NonNull
  public final TextView tvSRTitle;

  @NonNull
  public final TextView tvSRValue;

  private ItemSignalBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvSRNum,
      @NonNull TextView tvSRTitle, @NonNull TextView tvSRValue) {
    this.rootView = rootView;
    this.tvSRNum = tvSRNum;
    this.tvSRTitle = tvSRTitle;
    this.tvSRValue = tvSRValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSignalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSignalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout root, which bind needs, while parent still lends
    // layout parameters; attaching happens by hand below, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_signal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSignalBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before each lookup, so after a break it names the failed view: with tvSRNum and
    // tvSRTitle found but tvSRValue absent, the message reports tvSRValue.
    missingId: {
      id = R.id.tvSRNum;
      TextView tvSRNum = ViewBindings.findChildViewById(rootView, id);
      if (tvSRNum == null) {
        break missingId;
      }

      id = R.id.tvSRTitle;
      TextView tvSRTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSRTitle == null) {
        break missingId;
      }

      id = R.id.tvSRValue;
      TextView tvSRValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSRValue == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a RelativeLayout.
      return new ItemSignalBinding((RelativeLayout) rootView, tvSRNum, tvSRTitle, tvSRValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
