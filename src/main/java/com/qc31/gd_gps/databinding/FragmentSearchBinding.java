/*
 * Wraps the fragment_search layout in a typed holder with a LinearLayout root. Its children are a
 * CustomFlowLayout, a plate EditText, a nested binding for an included recycler layout, a
 * LinearLayout and two TextViews. inflate builds the tree and delegates to bind. bind resolves the
 * six children in field order and returns the holder only if every one exists. Otherwise it
 * throws, naming the first missing ID, so callers can rely on every field being non-null.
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
import com.qc31.gd_gps.custom.CustomFlowLayout;

public final class FragmentSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The field's type is the project's CustomFlowLayout. The lookup in bind returns the view with
   * that ID, assigned to this type.
   */
  @NonNull
  public final CustomFlowLayout cflSearch;

  @NonNull
  public final EditText editPlate;

  /**
   * This field is a binding object for the included layout, not a view itself. Views inside the
   * include are reached through it.
   */
  @NonNull
  public final IncludeRecyclerMathMBinding includeRecycler;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView tvSearchClear;

  private FragmentSearchBinding(@NonNull LinearLayout rootView,
      @NonNull CustomFlowLayout cflSearch, @NonNull EditText editPlate,
      @NonNull IncludeRecyclerMathMBinding includeRecycler, @NonNull LinearLayout llSearch,
      @NonNull TextView tvSearch, @NonNull TextView tvSearchClear) {
    this.rootView = rootView;
    this.cflSearch = cflSearch;
    this.editPlate = editPlate;
    this.includeRecycler = includeRecycler;
    this.llSearch = llSearch;
    this.tvSearch = tvSearch;
    this.tvSearchClear = tvSearchClear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. If attachToParent is true, addView below runs on
    // parent, so a null parent is not allowed in that case.
    View root = inflater.inflate(R.layout.fragment_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its ID below.
    int id;
    missingId: {
      // Each lookup first sets id, and a failed lookup breaks with id unchanged. For example, a
      // layout missing llSearch and tvSearch would be reported as llSearch, since that lookup
      // comes first.
      id = R.id.cflSearch;
      CustomFlowLayout cflSearch = ViewBindings.findChildViewById(rootView, id);
      if (cflSearch == null) {
        break missingId;
      }

      id = R.id.editPlate;
      EditText editPlate = ViewBindings.findChildViewById(rootView, id);
      if (editPlate == null) {
        break missingId;
      }

      id = R.id.include_recycler;
      // The include root is fetched as a plain View, and only its presence is checked here.
      View include_recycler = ViewBindings.findChildViewById(rootView, id);
      if (include_recycler == null) {
        break missingId;
      }
      // The nested binding is built immediately after the include root is found. Any checks it
      // makes on the included views run inside this call, before llSearch is looked up.
      IncludeRecyclerMathMBinding binding_includeRecycler = IncludeRecyclerMathMBinding.bind(include_recycler);

      id = R.id.llSearch;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.tvSearch;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.tvSearchClear;
      TextView tvSearchClear = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchClear == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded. The cast requires the layout root to be a
      // LinearLayout.
      return new FragmentSearchBinding((LinearLayout) rootView, cflSearch, editPlate,
          binding_includeRecycler, llSearch, tvSearch, tvSearchClear);
    }
    // getResourceName turns the integer ID that caused the break into its package:type/entry name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
