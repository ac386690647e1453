/*
 * Holds typed references to the views of the fragment_car_line layout, whose root is a
 * LinearLayout. It contains three CheckBoxes, two EditTexts, two LeftRightTextViews for the start
 * and end rows and two TextViews. The inflate methods create the layout and hand its root to bind,
 * which finds each child by id. bind returns a fully populated binding or throws when any view is
 * absent.
 */
package com.qc31.gd_gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qc31.gd_gps.R;
import com.qc31.gd_gps.custom.LeftRightTextView;

/**
 * Every public field is final and non-null once built, so callers can read them without null
 * checks.
 */
public final class FragmentCarLineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbFilterAppend;

  @NonNull
  public final CheckBox cbFilterInvalid;

  @NonNull
  public final CheckBox cbFilterStop;

  @NonNull
  public final EditText editThresholdSpeed;

  @NonNull
  public final EditText editThresholdStop;

  @NonNull
  public final LeftRightTextView lrvEndTime;

  @NonNull
  public final LeftRightTextView lrvStartTime;

  @NonNull
  public final TextView tvThresholdSpeed;

  @NonNull
  public final TextView tvThresholdStop;

  /**
   * Is private, so only bind, after checking all nine children, can create an instance.
   */
  private FragmentCarLineBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbFilterAppend,
      @NonNull CheckBox cbFilterInvalid, @NonNull CheckBox cbFilterStop,
      @NonNull EditText editThresholdSpeed, @NonNull EditText editThresholdStop,
      @NonNull LeftRightTextView lrvEndTime, @NonNull LeftRightTextView lrvStartTime,
      @NonNull TextView tvThresholdSpeed, @NonNull TextView tvThresholdStop) {
    this.rootView = rootView;
    this.cbFilterAppend = cbFilterAppend;
    this.cbFilterInvalid = cbFilterInvalid;
    this.cbFilterStop = cbFilterStop;
    this.editThresholdSpeed = editThresholdSpeed;
    this.editThresholdStop = editThresholdStop;
    this.lrvEndTime = lrvEndTime;
    this.lrvStartTime = lrvStartTime;
    this.tvThresholdSpeed = tvThresholdSpeed;
    this.tvThresholdStop = tvThresholdStop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCarLineBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attachment, for callers that add the root to a container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCarLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only so the inflater can derive layout params; attachment happens separately,
    // and a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_car_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the nine children in field order, from the checkboxes through the edit fields, the
   * time rows and the labels, stopping at the first that is missing.
   */
  @NonNull
  public static FragmentCarLineBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.cbFilterAppend;
      // findChildViewById returns null when no descendant of rootView has the id, and that null
      // sends control to the error path below.
      CheckBox cbFilterAppend = ViewBindings.findChildViewById(rootView, id);
      if (cbFilterAppend == null) {
        break missingId;
      }

      id = R.id.cbFilterInvalid;
      CheckBox cbFilterInvalid = ViewBindings.findChildViewById(rootView, id);
      if (cbFilterInvalid == null) {
        break missingId;
      }

      id = R.id.cbFilterStop;
      CheckBox cbFilterStop = ViewBindings.findChildViewById(rootView, id);
      if (cbFilterStop == null) {
        break missingId;
      }

      id = R.id.editThresholdSpeed;
      EditText editThresholdSpeed = ViewBindings.findChildViewById(rootView, id);
      if (editThresholdSpeed == null) {
        break missingId;
      }

      id = R.id.editThresholdStop;
      EditText editThresholdStop = ViewBindings.findChildViewById(rootView, id);
      if (editThresholdStop == null) {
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

      id = R.id.tvThresholdSpeed;
      TextView tvThresholdSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvThresholdSpeed == null) {
        break missingId;
      }

      id = R.id.tvThresholdStop;
      TextView tvThresholdStop = ViewBindings.findChildViewById(rootView, id);
      if (tvThresholdStop == null) {
        break missingId;
      }

      // Casts the root to LinearLayout, which throws ClassCastException when bind is given a view
      // whose root has a different type.
      return new FragmentCarLineBinding((LinearLayout) rootView, cbFilterAppend, cbFilterInvalid,
          cbFilterStop, editThresholdSpeed, editThresholdStop, lrvEndTime, lrvStartTime,
          tvThresholdSpeed, tvThresholdStop);
    }
    // The id is the one from the last lookup attempted, which is the missing one. For example, a
    // layout without editThresholdStop yields a message naming that id, even if later views are
    // also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
