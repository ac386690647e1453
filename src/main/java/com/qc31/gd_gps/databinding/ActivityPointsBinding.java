/*
 * Binds the activity_points layout to typed view references. inflate builds the view tree from the
 * layout resource, and bind looks up six required children by id and passes them, with the
 * RelativeLayout root, to the private constructor. Every reference is final and set once, so a
 * binding stays tied to the one tree it was built from. The getters at the end return those same
 * fields under other names, so code using either form works on the same views.
 */
package com.qc31.gd_gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qc31.baselibrary.custom.MToolbar;
import com.qc31.gd_gps.R;
import com.qc31.gd_gps.custom.LeftRightTextView;

public final class ActivityPointsBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, which the ViewBinding interface requires.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llPoint;

  @NonNull
  public final LeftRightTextView lrTvChooseDate;

  @NonNull
  public final LeftRightTextView lrvChooseCar;

  @NonNull
  public final MToolbar mToolbar;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvToTop;

  private ActivityPointsBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout llPoint,
      @NonNull LeftRightTextView lrTvChooseDate, @NonNull LeftRightTextView lrvChooseCar,
      @NonNull MToolbar mToolbar, @NonNull NestedScrollView scrollView,
      @NonNull TextView tvToTop) {
    this.rootView = rootView;
    this.llPoint = llPoint;
    this.lrTvChooseDate = lrTvChooseDate;
    this.lrvChooseCar = lrvChooseCar;
    this.mToolbar = mToolbar;
    this.scrollView = scrollView;
    this.tvToTop = tvToTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPointsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater builds no layout params for the root, so whatever later
    // adds the root to a container must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPointsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed even though attachToRoot is false, so LayoutInflater can create the
    // root's layout params from it. Attaching is done separately so that the inflated root, not
    // the parent, is what gets bound.
    View root = inflater.inflate(R.layout.activity_points, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPointsBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    // Lookups run in field order and stop at the first view not found, so only that one is
    // reported even when several are absent. When the block is left by break, id still holds the
    // id that failed.
    missingId: {
      id = R.id.llPoint;
      LinearLayout llPoint = ViewBindings.findChildViewById(rootView, id);
      if (llPoint == null) {
        break missingId;
      }

      id = R.id.lrTvChooseDate;
      LeftRightTextView lrTvChooseDate = ViewBindings.findChildViewById(rootView, id);
      if (lrTvChooseDate == null) {
        break missingId;
      }

      id = R.id.lrvChooseCar;
      LeftRightTextView lrvChooseCar = ViewBindings.findChildViewById(rootView, id);
      if (lrvChooseCar == null) {
        break missingId;
      }

      id = R.id.mToolbar;
      MToolbar mToolbar = ViewBindings.findChildViewById(rootView, id);
      if (mToolbar == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tvToTop;
      TextView tvToTop = ViewBindings.findChildViewById(rootView, id);
      if (tvToTop == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed. The cast throws ClassCastException if the
      // layout's root is not a RelativeLayout.
      return new ActivityPointsBinding((RelativeLayout) rootView, llPoint, lrTvChooseDate,
          lrvChooseCar, mToolbar, scrollView, tvToTop);
    }
    // getResourceName returns the full resource name, so a missing scroll view gives a message
    // ending in ":id/scrollView". It throws Resources.NotFoundException if the id is not a known
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  // The same views under the names the points screen's callbacks use: the car and date rows, the
  // result list block (shown only with results) and the back-to-top hint.
  @NonNull
  public LeftRightTextView getRightText() {
    return lrvChooseCar;
  }

  @NonNull
  public LeftRightTextView getLeftText() {
    return lrTvChooseDate;
  }

  @NonNull
  public LinearLayout getLayout() {
    return llPoint;
  }

  /**
   * getLayout, getHeaderLayout, getBottomLayout and getFooter all return the same llPoint
   * instance, so a change made through one is seen through the others.
   */
  @NonNull
  public LinearLayout getHeaderLayout() {
    return llPoint;
  }

  @NonNull
  public LinearLayout getBottomLayout() {
    return llPoint;
  }

  @NonNull
  public LinearLayout getFooter() {
    return llPoint;
  }

  @NonNull
  public TextView getHintText() {
    return tvToTop;
  }
}
