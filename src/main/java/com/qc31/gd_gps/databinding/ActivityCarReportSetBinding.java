/*
 * Binds the views of the activity_car_report_set layout into typed fields, including a
 * DrawerLayout found as a descendant of a LinearLayout root and two LeftRightTextView rows.
 * inflate creates the layout and calls bind. bind checks five ids in order and throws on the first
 * one that is absent, naming it. Otherwise the private constructor stores all five views.
 */
package com.qc31.gd_gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qc31.gd_gps.R;
import com.qc31.gd_gps.custom.LeftRightTextView;

public final class ActivityCarReportSetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up by id as a child, so this drawer and the view returned by getRoot are different
   * objects.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final EditText editCarSetSpeed;

  @NonNull
  public final EditText editCarSetTime;

  @NonNull
  public final LeftRightTextView lrTvCarSetAdasAlarm;

  @NonNull
  public final LeftRightTextView lrTvCarSetAlarm;

  private ActivityCarReportSetBinding(@NonNull LinearLayout rootView,
      @NonNull DrawerLayout drawerLayout, @NonNull EditText editCarSetSpeed,
      @NonNull EditText editCarSetTime, @NonNull LeftRightTextView lrTvCarSetAdasAlarm,
      @NonNull LeftRightTextView lrTvCarSetAlarm) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.editCarSetSpeed = editCarSetSpeed;
    this.editCarSetTime = editCarSetTime;
    this.lrTvCarSetAdasAlarm = lrTvCarSetAdasAlarm;
    this.lrTvCarSetAlarm = lrTvCarSetAlarm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCarReportSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCarReportSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the return value as the new root; the parent, if
    // any, only resolves layout parameters before the manual addView.
    View root = inflater.inflate(R.layout.activity_car_report_set, parent, false);
    // A null parent with attachToParent true throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCarReportSetBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so the code after the block knows which view was
    // missing.
    int id;
    missingId: {
      id = R.id.drawerLayout;
      DrawerLayout drawerLayout = ViewBindings.findChildViewById(rootView, id);
      if (drawerLayout == null) {
        break missingId;
      }

      id = R.id.editCarSetSpeed;
      EditText editCarSetSpeed = ViewBindings.findChildViewById(rootView, id);
      if (editCarSetSpeed == null) {
        break missingId;
      }

      id = R.id.editCarSetTime;
      EditText editCarSetTime = ViewBindings.findChildViewById(rootView, id);
      if (editCarSetTime == null) {
        break missingId;
      }

      id = R.id.lrTvCarSetAdasAlarm;
      LeftRightTextView lrTvCarSetAdasAlarm = ViewBindings.findChildViewById(rootView, id);
      if (lrTvCarSetAdasAlarm == null) {
        break missingId;
      }

      id = R.id.lrTvCarSetAlarm;
      LeftRightTextView lrTvCarSetAlarm = ViewBindings.findChildViewById(rootView, id);
      if (lrTvCarSetAlarm == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a LinearLayout.
      return new ActivityCarReportSetBinding((LinearLayout) rootView, drawerLayout, editCarSetSpeed,
          editCarSetTime, lrTvCarSetAdasAlarm, lrTvCarSetAlarm);
    }
    // Example: if drawerLayout and both edit texts are present but lrTvCarSetAdasAlarm is not, id
    // holds that view's id when the break happens, and the message names id/lrTvCarSetAdasAlarm.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
