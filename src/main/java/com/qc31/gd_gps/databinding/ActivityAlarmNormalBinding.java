/*
 * Holds typed references to the normal-alarm layout's root, two edit texts and one
 * LeftRightTextView. The inflate overloads and bind form one path: inflating produces a root, and
 * bind resolves the three children in order. It returns a binding only when all three are found,
 * and otherwise throws with the first missing id's name.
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

public final class ActivityAlarmNormalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editAlarmContinue;

  @NonNull
  public final EditText editAlarmRunSpeed;

  @NonNull
  public final LeftRightTextView lrTvAlarmType;

  /**
   * Private; bind is the sole caller and passes only views it has checked to be non-null.
   */
  private ActivityAlarmNormalBinding(@NonNull LinearLayout rootView,
      @NonNull EditText editAlarmContinue, @NonNull EditText editAlarmRunSpeed,
      @NonNull LeftRightTextView lrTvAlarmType) {
    this.rootView = rootView;
    this.editAlarmContinue = editAlarmContinue;
    this.editAlarmRunSpeed = editAlarmRunSpeed;
    this.lrTvAlarmType = lrTvAlarmType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAlarmNormalBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no parent layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlarmNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    View root = inflater.inflate(R.layout.activity_alarm_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlarmNormalBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Setting id before each lookup lets the code after the block report which of the three views
    // was missing. If both edit texts are absent, editAlarmContinue is named because it is checked
    // first.
    missingId: {
      id = R.id.editAlarmContinue;
      EditText editAlarmContinue = ViewBindings.findChildViewById(rootView, id);
      if (editAlarmContinue == null) {
        break missingId;
      }

      id = R.id.editAlarmRunSpeed;
      EditText editAlarmRunSpeed = ViewBindings.findChildViewById(rootView, id);
      if (editAlarmRunSpeed == null) {
        break missingId;
      }

      id = R.id.lrTvAlarmType;
      LeftRightTextView lrTvAlarmType = ViewBindings.findChildViewById(rootView, id);
      if (lrTvAlarmType == null) {
        break missingId;
      }

      return new ActivityAlarmNormalBinding((LinearLayout) rootView, editAlarmContinue,
          editAlarmRunSpeed, lrTvAlarmType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
