/*
 * Holds typed references to a layout with a LinearLayout root and seven LeftRightTextView rows,
 * two of which are the start and end time rows. The layout it inflates is
 * fragment_car_history_video. The inflate methods pass the inflated root to bind, which finds each
 * row by id in a fixed order. bind returns a complete binding or throws naming the first id it
 * could not find.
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
import com.qc31.gd_gps.custom.LeftRightTextView;

public final class FragmentPriviRaVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as rootView, so the root is reachable both through this field and
   * through getRoot.
   */
  @NonNull
  public final LinearLayout llRootView;

  @NonNull
  public final LeftRightTextView lrTvPass;

  @NonNull
  public final LeftRightTextView lrTvRes;

  @NonNull
  public final LeftRightTextView lrTvStorage;

  @NonNull
  public final LeftRightTextView lrTvStream;

  @NonNull
  public final LeftRightTextView lrvChooseCar;

  @NonNull
  public final LeftRightTextView lrvEndTime;

  @NonNull
  public final LeftRightTextView lrvStartTime;

  private FragmentPriviRaVideoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llRootView, @NonNull LeftRightTextView lrTvPass,
      @NonNull LeftRightTextView lrTvRes, @NonNull LeftRightTextView lrTvStorage,
      @NonNull LeftRightTextView lrTvStream, @NonNull LeftRightTextView lrvChooseCar,
      @NonNull LeftRightTextView lrvEndTime, @NonNull LeftRightTextView lrvStartTime) {
    this.rootView = rootView;
    this.llRootView = llRootView;
    this.lrTvPass = lrTvPass;
    this.lrTvRes = lrTvRes;
    this.lrTvStorage = lrTvStorage;
    this.lrTvStream = lrTvStream;
    this.lrvChooseCar = lrvChooseCar;
    this.lrvEndTime = lrvEndTime;
    this.lrvStartTime = lrvStartTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPriviRaVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPriviRaVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates the fragment_car_history_video layout, and bind expects that layout's ids and root
    // type.
    View root = inflater.inflate(R.layout.fragment_car_history_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPriviRaVideoBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Assigns the root itself rather than looking it up by id, so this step never breaks out of
      // the block. The cast throws ClassCastException at once if the root is not a LinearLayout.
      LinearLayout llRootView = (LinearLayout) rootView;

      id = R.id.lrTvPass;
      LeftRightTextView lrTvPass = ViewBindings.findChildViewById(rootView, id);
      if (lrTvPass == null) {
        break missingId;
      }

      id = R.id.lrTvRes;
      LeftRightTextView lrTvRes = ViewBindings.findChildViewById(rootView, id);
      if (lrTvRes == null) {
        break missingId;
      }

      id = R.id.lrTvStorage;
      LeftRightTextView lrTvStorage = ViewBindings.findChildViewById(rootView, id);
      if (lrTvStorage == null) {
        break missingId;
      }

      id = R.id.lrTvStream;
      LeftRightTextView lrTvStream = ViewBindings.findChildViewById(rootView, id);
      if (lrTvStream == null) {
        break missingId;
      }

      id = R.id.lrvChooseCar;
      LeftRightTextView lrvChooseCar = ViewBindings.findChildViewById(rootView, id);
      if (lrvChooseCar == null) {
        break missingId;
      }

      id = R.id.lrvEndTime;
      LeftRightTextView lrvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (lrvEndTime == null) {
        break missingId;
      }

      id = R.id.lrvStartTime;
      LeftRightTextView lrvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (lrvStartTime == null) {
        break missingId;
      }

      // Passes the root twice, once as rootView and once as llRootView, both cast to LinearLayout.
      return new FragmentPriviRaVideoBinding((LinearLayout) rootView, llRootView, lrTvPass,
          lrTvRes, lrTvStorage, lrTvStream, lrvChooseCar, lrvEndTime, lrvStartTime);
    }
    // The id here is the first of the seven rows that could not be found. For example, a missing
    // lrTvRes is reported even when lrvStartTime is also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
