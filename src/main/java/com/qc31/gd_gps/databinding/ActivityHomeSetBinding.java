/*
 * Binds the activity_home_set layout, a LinearLayout root whose only named child is an included
 * layout. bind finds the include's root view by id, then passes it to
 * IncludeRecyclerMathWhiteBinding.bind. The field therefore holds that nested binding rather than
 * a raw view, and callers reach the inner views through it.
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

import com.qc31.gd_gps.R;

public final class ActivityHomeSetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IncludeRecyclerMathWhiteBinding includeRecycler;

  private ActivityHomeSetBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeRecyclerMathWhiteBinding includeRecycler) {
    this.rootView = rootView;
    this.includeRecycler = includeRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_home_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeSetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.include_recycler;
      // Looked up as a plain View and handed on to the nested binding's bind. A null result breaks
      // to the error path, which then names R.id.include_recycler.
      View includeRecycler = ViewBindings.findChildViewById(rootView, id);
      if (includeRecycler == null) {
        break missingId;
      }
      IncludeRecyclerMathWhiteBinding binding_includeRecycler = IncludeRecyclerMathWhiteBinding.bind(includeRecycler);

      // Built only after the nested binding has been created. The root must be a LinearLayout for
      // the cast.
      return new ActivityHomeSetBinding((LinearLayout) rootView, binding_includeRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
