/*
 * Binds the fragment_report_item layout, whose LinearLayout root holds only an included recycler
 * layout. inflate builds the tree and calls bind. bind locates the include root by ID, wraps it in
 * that layout's own binding, and stores the result as includeRecycler. If the include is not
 * found, bind throws with its resource name instead of returning a holder.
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

public final class FragmentReportItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is a nested binding rather than a view, so the included layout's views are reached as
   * includeRecycler followed by that binding's fields.
   */
  @NonNull
  public final IncludeRecyclerMathMBinding includeRecycler;

  private FragmentReportItemBinding(@NonNull LinearLayout rootView,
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
  public static FragmentReportItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReportItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params. The separate addView attaches it and
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_report_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReportItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its ID below.
    int id;
    missingId: {
      id = R.id.include_recycler;
      // The include root is read as a plain View, and its concrete type is left to the nested
      // binding. Note that the ID include_recycler maps to the camel-case field includeRecycler.
      View include_recycler = ViewBindings.findChildViewById(rootView, id);
      if (include_recycler == null) {
        break missingId;
      }
      // The nested bind is reached only when the include root exists. Any failure of its own child
      // lookups surfaces from inside this call.
      IncludeRecyclerMathMBinding binding_includeRecycler = IncludeRecyclerMathMBinding.bind(include_recycler);

      // The outer root must be a LinearLayout or this cast throws a ClassCastException.
      return new FragmentReportItemBinding((LinearLayout) rootView, binding_includeRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
