/*
 * Wraps the fragment_main layout: a LinearLayout root holding another LinearLayout, three
 * TextViews and an ImageView, each bound to a public final field. inflate creates the view tree
 * and hands it to bind. bind resolves the five ids one after another and builds the binding only
 * when none is missing; otherwise it throws a NullPointerException naming the first absent id. The
 * fields are set once in the constructor and never change.
 */
package com.qc31.gd_gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qc31.gd_gps.R;

public final class FragmentMainBinding implements ViewBinding {
  /**
   * Returned by getRoot; private so the typed root is reached only through that override.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout mMainToolbar;

  @NonNull
  public final TextView mToolbarAction;

  @NonNull
  public final TextView mToolbarTitle;

  @NonNull
  public final ImageView toolbarNavigation;

  @NonNull
  public final TextView toolbarNum;

  private FragmentMainBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout mMainToolbar, @NonNull TextView mToolbarAction,
      @NonNull TextView mToolbarTitle, @NonNull ImageView toolbarNavigation,
      @NonNull TextView toolbarNum) {
    this.rootView = rootView;
    this.mMainToolbar = mMainToolbar;
    this.mToolbarAction = mToolbarAction;
    this.mToolbarTitle = mToolbarTitle;
    this.toolbarNavigation = toolbarNavigation;
    this.toolbarNum = toolbarNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent argument only contributes layout params here, since attachToRoot is fixed to
    // false; a true attachToParent adds the view afterwards, so the view is attached before bind
    // runs.
    View root = inflater.inflate(R.layout.fragment_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labelled block skips the return and lands on the error path, with id
    // left at the failed lookup.
    missingId: {
      id = R.id.mMainToolbar;
      LinearLayout mMainToolbar = ViewBindings.findChildViewById(rootView, id);
      if (mMainToolbar == null) {
        break missingId;
      }

      id = R.id.mToolbarAction;
      TextView mToolbarAction = ViewBindings.findChildViewById(rootView, id);
      if (mToolbarAction == null) {
        break missingId;
      }

      id = R.id.mToolbarTitle;
      TextView mToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (mToolbarTitle == null) {
        break missingId;
      }

      id = R.id.toolbarNavigation;
      ImageView toolbarNavigation = ViewBindings.findChildViewById(rootView, id);
      if (toolbarNavigation == null) {
        break missingId;
      }

      id = R.id.toolbarNum;
      TextView toolbarNum = ViewBindings.findChildViewById(rootView, id);
      if (toolbarNum == null) {
        break missingId;
      }

      return new FragmentMainBinding((LinearLayout) rootView, mMainToolbar, mToolbarAction,
          mToolbarTitle, toolbarNavigation, toolbarNum);
    }
    // Turns the int id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
