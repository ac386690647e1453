/*
 * Binds the activity_massage_info layout: a LinearLayout root holding an ImageView, a
 * NoScrollViewPager and two RadioButtons, each exposed as a final field. inflate creates the
 * layout and delegates to bind. bind finds the four children by id in declaration order and either
 * returns the binding or throws, naming the first absent child.
 */
package com.qc31.gd_gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qc31.gd_gps.R;
import com.qc31.gd_gps.custom.NoScrollViewPager;

public final class ActivityMassageInfoBinding implements ViewBinding {
@NonNull
private final LinearLayout rootView;

@NonNull
public final ImageView ivReadRed;

/**
 * Declared as the custom NoScrollViewPager, so a view under this id of any other class makes bind
 * throw ClassCastException.
 */
@NonNull
public final NoScrollViewPager mViewPager;

@NonNull
public final RadioButton rdbToolbarEnd;

@NonNull
public final RadioButton rdbToolbarStart;

/**
 * Only bind calls this, and only after all four lookups have returned non-null views.
 */
private ActivityMassageInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivReadRed,
    @NonNull NoScrollViewPager mViewPager, @NonNull RadioButton rdbToolbarEnd,
    @NonNull RadioButton rdbToolbarStart) {
  this.rootView = rootView;
  this.ivReadRed = ivReadRed;
  this.mViewPager = mViewPager;
  this.rdbToolbarEnd = rdbToolbarEnd;
  this.rdbToolbarStart = rdbToolbarStart;
}

@Override
@NonNull
public LinearLayout getRoot() {
  return rootView;
}

@NonNull
public static ActivityMassageInfoBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

@NonNull
public static ActivityMassageInfoBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // Passing false keeps the parent to layout parameters only, and the root is attached below;
  // attachToParent true with a null parent throws NullPointerException.
  View root = inflater.inflate(R.layout.activity_massage_info, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static ActivityMassageInfoBinding bind(@NonNull View rootView) {
  int id;
  // Any failed lookup jumps past the return, and id then holds that lookup's id. For example, it
  // holds R.id.mViewPager when ivReadRed exists but the pager does not.
  missingId: {
    id = R.id.ivReadRed;
    ImageView ivReadRed = ViewBindings.findChildViewById(rootView, id);
    if (ivReadRed == null) {
      break missingId;
    }

    id = R.id.mViewPager;
    NoScrollViewPager mViewPager = ViewBindings.findChildViewById(rootView, id);
    if (mViewPager == null) {
      break missingId;
    }

    id = R.id.rdbToolbarEnd;
    RadioButton rdbToolbarEnd = ViewBindings.findChildViewById(rootView, id);
    if (rdbToolbarEnd == null) {
      break missingId;
    }

    id = R.id.rdbToolbarStart;
    RadioButton rdbToolbarStart = ViewBindings.findChildViewById(rootView, id);
    if (rdbToolbarStart == null) {
      break missingId;
    }

    // The root is cast unchecked; a root of another class throws ClassCastException here.
    return new ActivityMassageInfoBinding((LinearLayout) rootView, ivReadRed, mViewPager,
        rdbToolbarEnd, rdbToolbarStart);
  }
  // Converts the failing id to its resource name for the exception message.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
