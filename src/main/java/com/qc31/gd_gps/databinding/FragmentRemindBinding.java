/*
 * Binds the fragment_remind layout, a FrameLayout root holding one RecyclerView, to a typed
 * holder. inflate creates the tree and delegates to bind, which either finds the list by ID and
 * wraps it or throws with the missing ID's resource name. Callers reach the list through
 * recyclerRS and the root through getRoot.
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

public final class FragmentRemindBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView recyclerRS;

  private FragmentRemindBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView recyclerRS) {
    this.rootView = rootView;
    this.recyclerRS = recyclerRS;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRemindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching happens through addView below, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_remind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRemindBinding bind(@NonNull View rootView) {
    int id;
    // With one required view, the only way out of this block by break is a missing recyclerRS, so
    // the exception always names that ID.
    missingId: {
      id = R.id.recyclerRS;
      RecyclerView recyclerRS = ViewBindings.findChildViewById(rootView, id);
      if (recyclerRS == null) {
        break missingId;
      }

      // The cast fixes the root type to FrameLayout. A layout with a different root fails here
      // with a ClassCastException.
      return new FragmentRemindBinding((FrameLayout) rootView, recyclerRS);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
