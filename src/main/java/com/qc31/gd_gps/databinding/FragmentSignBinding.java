/*
 * Binds the fragment_sign layout, a FrameLayout root holding one RecyclerView, to a typed holder.
 * inflate creates the tree and delegates to bind. bind either finds the list by ID and wraps it or
 * throws with that ID's resource name. The list is exposed as recyclerRS, the same ID constant
 * that FragmentRemindBinding looks up in its own layout.
 */
package com.qc31.gd_gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qc31.gd_gps.R;

public final class FragmentSignBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView recyclerRS;

  private FragmentSignBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView recyclerRS) {
    this.rootView = rootView;
    this.recyclerRS = recyclerRS;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only layout params come from the parent here. The addView below attaches the root and
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_sign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // recyclerRS is the single required view, so a break out of this block always reports
      // R.id.recyclerRS.
      id = R.id.recyclerRS;
      RecyclerView recyclerRS = ViewBindings.findChildViewById(rootView, id);
      if (recyclerRS == null) {
        break missingId;
      }

      // The cast fixes the root type to FrameLayout. A layout with a different root type throws
      // here.
      return new FragmentSignBinding((FrameLayout) rootView, recyclerRS);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
