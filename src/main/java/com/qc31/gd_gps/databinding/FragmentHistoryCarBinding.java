/*
 * Wraps the fragment_history_car layout: a LinearLayout root with one included layout, exposed
 * through a nested binding. Both inflate overloads funnel into bind, which can also take a view
 * inflated elsewhere.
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

import com.qc31.baselibrary.databinding.IncludeRecyclerMathMBinding;
import com.qc31.gd_gps.R;

public final class FragmentHistoryCarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IncludeRecyclerMathMBinding includeRecycler;

  private FragmentHistoryCarBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeRecyclerMathMBinding includeRecycler) {
    this.rootView = rootView;
    this.includeRecycler = includeRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHistoryCarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHistoryCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so parent only supplies layout params; attaching happens below through
    // addView when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_history_car, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHistoryCarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before the lookup so that a null result, which breaks out of the labelled block,
      // leaves id naming the missing include for the error message.
      id = R.id.include_recycler;
      View includeRecycler = ViewBindings.findChildViewById(rootView, id);
      if (includeRecycler == null) {
        break missingId;
      }
      IncludeRecyclerMathMBinding binding_includeRecycler = IncludeRecyclerMathMBinding.bind(includeRecycler);

      // The cast assumes the layout's root is a LinearLayout; any other root type fails here with
      // ClassCastException.
      return new FragmentHistoryCarBinding((LinearLayout) rootView, binding_includeRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
