/*
 * Binds the activity_platform layout: a LinearLayout root with an included recycler layout and
 * three TextViews. bind finds the include's root view by its id and wraps it in
 * IncludeRecyclerMathMBinding from the base library before it looks up the text views. The
 * included layout's children are therefore reached through that nested binding rather than as
 * fields here. Any absent view stops bind with a NullPointerException naming its id.
 */
package com.qc31.gd_gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qc31.baselibrary.databinding.IncludeRecyclerMathMBinding;
import com.qc31.gd_gps.R;

public final class ActivityPlatformBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IncludeRecyclerMathMBinding includeRecycler;

  @NonNull
  public final TextView tvPlateAdd;

  @NonNull
  public final TextView tvPlateDelete;

  @NonNull
  public final TextView tvPlateModify;

  private ActivityPlatformBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeRecyclerMathMBinding includeRecycler, @NonNull TextView tvPlateAdd,
      @NonNull TextView tvPlateDelete, @NonNull TextView tvPlateModify) {
    this.rootView = rootView;
    this.includeRecycler = includeRecycler;
    this.tvPlateAdd = tvPlateAdd;
    this.tvPlateDelete = tvPlateDelete;
    this.tvPlateModify = tvPlateModify;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlatformBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlatformBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; the attach is done below and requires parent to be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_platform, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlatformBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiler's optimization passes.
    int id;
    missingId: {
      // The lookup uses the include_recycler id, while the field is called includeRecycler, so the
      // two names differ.
      id = R.id.include_recycler;
      View includeRecycler = ViewBindings.findChildViewById(rootView, id);
      if (includeRecycler == null) {
        break missingId;
      }
      // The nested binding is built as soon as its root is found, before tvPlateAdd, tvPlateDelete
      // and tvPlateModify are looked up.
      IncludeRecyclerMathMBinding binding_includeRecycler = IncludeRecyclerMathMBinding.bind(includeRecycler);

      // From here id is overwritten again, so a later break names the text view that was absent,
      // not the include.
      id = R.id.tvPlateAdd;
      TextView tvPlateAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvPlateAdd == null) {
        break missingId;
      }

      id = R.id.tvPlateDelete;
      TextView tvPlateDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvPlateDelete == null) {
        break missingId;
      }

      id = R.id.tvPlateModify;
      TextView tvPlateModify = ViewBindings.findChildViewById(rootView, id);
      if (tvPlateModify == null) {
        break missingId;
      }

      return new ActivityPlatformBinding((LinearLayout) rootView, binding_includeRecycler, tvPlateAdd,
          tvPlateDelete, tvPlateModify);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
