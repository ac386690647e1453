/*
 * Binds the fragment_single_car layout to typed references. Either inflate overload builds the
 * view tree from R.layout.fragment_single_car and passes its root to bind. bind looks up each of
 * seven required child views by ID and only then constructs the binding. The binding keeps the
 * LinearLayout root and the seven views as final fields, so callers reach views directly instead
 * of repeating lookups. If a child is missing, bind throws NullPointerException naming the first
 * absent ID, so the layout XML and this class must list the same IDs.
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

public final class FragmentSingleCarBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the passed view to LinearLayout, so the layout's top element
   * must be one, or a ClassCastException is raised.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flCarContent;

  @NonNull
  public final LinearLayout mSingleToolbar;

  @NonNull
  public final TextView mToolbarAction;

  @NonNull
  public final RecyclerView recyclerTab;

  @NonNull
  public final ImageView toolbarNavigation;

  @NonNull
  public final TextView toolbarNum;

  @NonNull
  public final TextView tvChooseCar;

  private FragmentSingleCarBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flCarContent, @NonNull LinearLayout mSingleToolbar,
      @NonNull TextView mToolbarAction, @NonNull RecyclerView recyclerTab,
      @NonNull ImageView toolbarNavigation, @NonNull TextView toolbarNum,
      @NonNull TextView tvChooseCar) {
    this.rootView = rootView;
    this.flCarContent = flCarContent;
    this.mSingleToolbar = mSingleToolbar;
    this.mToolbarAction = mToolbarAction;
    this.recyclerTab = recyclerTab;
    this.toolbarNavigation = toolbarNavigation;
    this.toolbarNum = toolbarNum;
    this.tvChooseCar = tvChooseCar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container. This suits a
   * caller that adds the view itself.
   */
  @NonNull
  public static FragmentSingleCarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSingleCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // without adding the view yet. The addView below then attaches it only when asked. When
    // attachToParent is true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_single_car, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSingleCarBinding bind(@NonNull View rootView) {
    // id is declared outside the labelled block so that after a break it still holds the ID that
    // failed. For example, if mToolbarAction is absent, id equals R.id.mToolbarAction, and the
    // message names it rather than an earlier view that was found.
    int id;
    missingId: {
      id = R.id.flCarContent;
      FrameLayout flCarContent = ViewBindings.findChildViewById(rootView, id);
      if (flCarContent == null) {
        break missingId;
      }

      id = R.id.mSingleToolbar;
      LinearLayout mSingleToolbar = ViewBindings.findChildViewById(rootView, id);
      if (mSingleToolbar == null) {
        break missingId;
      }

      id = R.id.mToolbarAction;
      TextView mToolbarAction = ViewBindings.findChildViewById(rootView, id);
      if (mToolbarAction == null) {
        break missingId;
      }

      id = R.id.recyclerTab;
      RecyclerView recyclerTab = ViewBindings.findChildViewById(rootView, id);
      if (recyclerTab == null) {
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

      id = R.id.tvChooseCar;
      TextView tvChooseCar = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseCar == null) {
        break missingId;
      }

      return new FragmentSingleCarBinding((LinearLayout) rootView, flCarContent, mSingleToolbar,
          mToolbarAction, recyclerTab, toolbarNavigation, toolbarNum, tvChooseCar);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name so the error is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
