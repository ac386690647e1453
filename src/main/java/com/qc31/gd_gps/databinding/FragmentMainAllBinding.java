/*
 * Wraps the fragment_main_all layout, giving its LinearLayout root and three children as typed
 * fields: a LinearLayout, a RecyclerView and a TextView. Calls flow from either inflate overload
 * into bind. bind checks the three ids in order and throws a NullPointerException carrying the
 * resource name of the first one missing.
 */
package com.qc31.gd_gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qc31.gd_gps.R;

public final class FragmentMainAllBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout mTooBarAll;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvMainTitle;

  private FragmentMainAllBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout mTooBarAll, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvMainTitle) {
    this.rootView = rootView;
    this.mTooBarAll = mTooBarAll;
    this.recyclerView = recyclerView;
    this.tvMainTitle = tvMainTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainAllBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so layout attributes on the layout's root that need a container's params
    // are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_main_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainAllBinding bind(@NonNull View rootView) {
    int id;
    // The three lookups run in the order mTooBarAll, recyclerView, tvMainTitle; if, say, the first
    // two exist and tvMainTitle does not, id ends as R.id.tvMainTitle and that is the name
    // reported.
    missingId: {
      id = R.id.mTooBarAll;
      LinearLayout mTooBarAll = ViewBindings.findChildViewById(rootView, id);
      if (mTooBarAll == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvMainTitle;
      TextView tvMainTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMainTitle == null) {
        break missingId;
      }

      // Only reached when every lookup returned a view, so all fields are non-null.
      return new FragmentMainAllBinding((LinearLayout) rootView, mTooBarAll, recyclerView,
          tvMainTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
