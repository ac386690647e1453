/*
 * Wraps the fragment_main_fast layout: a LinearLayout root holding an ImageView, a RecyclerView, a
 * FrameLayout and two TextViews, each bound to a public final field. Either inflate overload
 * inflates the tree, optionally adds it to the parent and calls bind. bind finds the five views by
 * id in declaration order. The first one missing ends the search and is reported by resource name
 * in a NullPointerException, so a built binding has every field set.
 */
package com.qc31.gd_gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qc31.gd_gps.R;

public final class FragmentMainFastBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivMainMessage;

  @NonNull
  public final RecyclerView mMainRecycler;

  @NonNull
  public final FrameLayout mToolBarFast;

  @NonNull
  public final TextView tvMainTitle;

  @NonNull
  public final TextView tvMessageNum;

  private FragmentMainFastBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivMainMessage, @NonNull RecyclerView mMainRecycler,
      @NonNull FrameLayout mToolBarFast, @NonNull TextView tvMainTitle,
      @NonNull TextView tvMessageNum) {
    this.rootView = rootView;
    this.ivMainMessage = ivMainMessage;
    this.mMainRecycler = mMainRecycler;
    this.mToolBarFast = mToolBarFast;
    this.tvMainTitle = tvMainTitle;
    this.tvMessageNum = tvMessageNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainFastBinding inflate(@NonNull LayoutInflater inflater) {
    // The returned root is detached; the caller must add it to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainFastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_main_fast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainFastBinding bind(@NonNull View rootView) {
    int id;
    // Each id is assigned before its lookup, so a null result leaves it pointing at the missing
    // view; for example, if only mToolBarFast is absent, the message names mToolBarFast even
    // though ivMainMessage and mMainRecycler were found.
    missingId: {
      id = R.id.ivMainMessage;
      ImageView ivMainMessage = ViewBindings.findChildViewById(rootView, id);
      if (ivMainMessage == null) {
        break missingId;
      }

      id = R.id.mMainRecycler;
      RecyclerView mMainRecycler = ViewBindings.findChildViewById(rootView, id);
      if (mMainRecycler == null) {
        break missingId;
      }

      id = R.id.mToolBarFast;
      FrameLayout mToolBarFast = ViewBindings.findChildViewById(rootView, id);
      if (mToolBarFast == null) {
        break missingId;
      }

      id = R.id.tvMainTitle;
      TextView tvMainTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMainTitle == null) {
        break missingId;
      }

      id = R.id.tvMessageNum;
      TextView tvMessageNum = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageNum == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a LinearLayout, which is the type getRoot returns.
      return new FragmentMainFastBinding((LinearLayout) rootView, ivMainMessage, mMainRecycler,
          mToolBarFast, tvMainTitle, tvMessageNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The label and the local String can share the name missingId because labels live in their own
    // namespace.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
