/*
 * Binds the activity_search_recycler_region layout, a LinearLayout root holding a search EditText
 * and a RecyclerView, to typed final fields. Either inflate overload inflates the layout and
 * passes its root to bind, or a caller can hand bind a view tree inflated elsewhere. bind looks up
 * both children by ID and builds the holder only when both are found.
 */
package com.qc31.gd_gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qc31.gd_gps.R;

public final class ActivitySearchRecyclerRegionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editSearch;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivitySearchRecyclerRegionBinding(@NonNull LinearLayout rootView,
      @NonNull EditText editSearch, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.editSearch = editSearch;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchRecyclerRegionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchRecyclerRegionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself here: the parent only supplies layout parameters, and
    // attaching happens by hand below. A true attachToParent therefore requires a non-null parent,
    // or addView throws.
    View root = inflater.inflate(R.layout.activity_search_recycler_region, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchRecyclerRegionBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before the search, so a break leaves id holding the first
    // missing view's ID. That ID is turned into its resource name for the exception message.
    missingId: {
      id = R.id.editSearch;
      EditText editSearch = ViewBindings.findChildViewById(rootView, id);
      if (editSearch == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Casting assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException here, after both lookups have passed.
      return new ActivitySearchRecyclerRegionBinding((LinearLayout) rootView, editSearch,
          recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
