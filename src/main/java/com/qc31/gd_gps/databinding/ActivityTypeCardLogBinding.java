/*
 * Binds the activity_type_card_log layout, exposing one edit field, a LinearLayout and two
 * LeftRightTextView widgets under a LinearLayout root. Both inflate overloads inflate the layout
 * and delegate to bind. bind finds the four views by id in order and constructs the binding only
 * when all exist. A missing view ends in a NullPointerException naming its id.
 */
package com.qc31.gd_gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qc31.gd_gps.R;
import com.qc31.gd_gps.custom.LeftRightTextView;

public final class ActivityTypeCardLogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editCmdOpt;

  @NonNull
  public final LinearLayout llLogOpt;

  @NonNull
  public final LeftRightTextView lrtvChooseType;

  @NonNull
  public final LeftRightTextView lrvChooseCar;

  /**
   * The constructor is private, so instances come only from bind, once every lookup has returned a
   * view.
   */
  private ActivityTypeCardLogBinding(@NonNull LinearLayout rootView, @NonNull EditText editCmdOpt,
      @NonNull LinearLayout llLogOpt, @NonNull LeftRightTextView lrtvChooseType,
      @NonNull LeftRightTextView lrvChooseCar) {
    this.rootView = rootView;
    this.editCmdOpt = editCmdOpt;
    this.llLogOpt = llLogOpt;
    this.lrtvChooseType = lrtvChooseType;
    this.lrvChooseCar = lrvChooseCar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTypeCardLogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTypeCardLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters here. addView attaches the view when
    // attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.activity_type_card_log, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTypeCardLogBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    // Views are searched in order: editCmdOpt, llLogOpt, lrtvChooseType, lrvChooseCar. A null
    // result breaks out with id still naming the failed view. For example, a missing
    // lrtvChooseType is reported, and lrvChooseCar is never searched.
    missingId: {
      id = R.id.editCmdOpt;
      EditText editCmdOpt = ViewBindings.findChildViewById(rootView, id);
      if (editCmdOpt == null) {
        break missingId;
      }

      id = R.id.llLogOpt;
      LinearLayout llLogOpt = ViewBindings.findChildViewById(rootView, id);
      if (llLogOpt == null) {
        break missingId;
      }

      id = R.id.lrtvChooseType;
      LeftRightTextView lrtvChooseType = ViewBindings.findChildViewById(rootView, id);
      if (lrtvChooseType == null) {
        break missingId;
      }

      id = R.id.lrvChooseCar;
      LeftRightTextView lrvChooseCar = ViewBindings.findChildViewById(rootView, id);
      if (lrvChooseCar == null) {
        break missingId;
      }

      // This line is reached only when all four lookups succeed. The root must be a LinearLayout,
      // or the cast throws ClassCastException.
      return new ActivityTypeCardLogBinding((LinearLayout) rootView, editCmdOpt, llLogOpt,
          lrtvChooseType, lrvChooseCar);
    }
    // The numeric id is turned into its resource name so the exception message shows which view
    // was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
