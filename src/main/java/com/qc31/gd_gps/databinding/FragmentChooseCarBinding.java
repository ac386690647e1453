/*
 * Wraps the fragment_choose_car layout, whose LinearLayout root holds one included layout that
 * bind wraps in its own nested binding. The inflate overloads inflate the layout, optionally
 * attach it, then call bind. bind throws a NullPointerException naming include_recycler if that
 * view is absent. A further view, multipleStatusView, is not held as a field but is found on
 * demand.
 */
package com.qc31.gd_gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qc31.baselibrary.custom.MultipleStatusView;
import com.qc31.baselibrary.databinding.IncludeRecyclerMathMBinding;
import com.qc31.gd_gps.R;

public final class FragmentChooseCarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IncludeRecyclerMathMBinding includeRecycler;

  private FragmentChooseCarBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeRecyclerMathMBinding includeRecycler) {
    this.rootView = rootView;
    this.includeRecycler = includeRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /** The list's load state line below the list. */
  @NonNull
  public MultipleStatusView getMultipleStatusView() {
    // Searched on each call with findViewById over the tree under the root, including the included
    // layout, so repeated calls repeat the search; the result is not cached.
    return rootView.findViewById(R.id.multipleStatusView);
  }

  @NonNull
  public static FragmentChooseCarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChooseCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_choose_car, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChooseCarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.include_recycler;
      View includeRecycler = ViewBindings.findChildViewById(rootView, id);
      if (includeRecycler == null) {
        break missingId;
      }
      // The included view is handed to the nested binding so its children are reached through
      // includeRecycler rather than looked up here.
      IncludeRecyclerMathMBinding binding_includeRecycler = IncludeRecyclerMathMBinding.bind(includeRecycler);

      return new FragmentChooseCarBinding((LinearLayout) rootView, binding_includeRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
