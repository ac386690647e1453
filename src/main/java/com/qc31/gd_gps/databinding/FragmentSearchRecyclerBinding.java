/*
 * Binds the fragment_search_recycler layout to a typed holder. The holder has a LinearLayout root,
 * a search EditText, a nested binding for an included recycler layout and a filter TextView.
 * inflate builds the tree from the layout and hands it to bind. bind resolves the three children
 * in order and returns the holder only when all exist. If any is missing, it throws with that ID's
 * resource name.
 */
package com.qc31.gd_gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qc31.baselibrary.databinding.IncludeRecyclerMathMBinding;
import com.qc31.gd_gps.R;

public final class FragmentSearchRecyclerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editSearch;

  @NonNull
  public final IncludeRecyclerMathMBinding includeRecycler;

  @NonNull
  public final TextView tvFilter;

  private FragmentSearchRecyclerBinding(@NonNull LinearLayout rootView,
      @NonNull EditText editSearch, @NonNull IncludeRecyclerMathMBinding includeRecycler,
      @NonNull TextView tvFilter) {
    this.rootView = rootView;
    this.editSearch = editSearch;
    this.includeRecycler = includeRecycler;
    this.tvFilter = tvFilter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is kept from the inflater, so the parent only provides layout params. The
    // explicit addView attaches the root and needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.fragment_search_recycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchRecyclerBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its ID below.
    int id;
    missingId: {
      // Lookups run in the order editSearch, include_recycler, tvFilter, and a break keeps the ID
      // of the one that failed. For example, if only tvFilter is missing, the message names
      // tvFilter.
      id = R.id.editSearch;
      EditText editSearch = ViewBindings.findChildViewById(rootView, id);
      if (editSearch == null) {
        break missingId;
      }

      id = R.id.include_recycler;
      // The include root is taken as a plain View, and its concrete type is left to
      // IncludeRecyclerMathMBinding.
      View include_recycler = ViewBindings.findChildViewById(rootView, id);
      if (include_recycler == null) {
        break missingId;
      }
      // The nested binding is created before tvFilter is checked. Its own lookups therefore run
      // even if tvFilter later turns out to be missing.
      IncludeRecyclerMathMBinding binding_includeRecycler = IncludeRecyclerMathMBinding.bind(include_recycler);

      id = R.id.tvFilter;
      TextView tvFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvFilter == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws a ClassCastException rather than the
      // missing-view exception.
      return new FragmentSearchRecyclerBinding((LinearLayout) rootView, editSearch,
          binding_includeRecycler, tvFilter);
    }
    // The message uses the resource name of the last ID assigned, which is the first view that
    // could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
