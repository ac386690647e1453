/*
 * Binds the activity_history_line layout to public fields named after their ids; the LinearLayout
 * root holds three CheckBoxes, two EditTexts and two TextViews. Both inflate overloads lead into
 * bind, which resolves the seven children one at a time and only then constructs the instance. A
 * half-filled binding is therefore never returned. The private constructor just stores the
 * references and holds no other state.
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

/**
 * 功能：历史轨迹页面
 */

public final class ActivityHistoryLineBinding implements ViewBinding {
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
  public final TextView tvThresholdSpeed;

  @NonNull
  public final TextView tvThresholdStop;

  private ActivityHistoryLineBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbFilterAppend, @NonNull CheckBox cbFilterInvalid,
      @NonNull CheckBox cbFilterStop, @NonNull EditText editThresholdSpeed,
      @NonNull EditText editThresholdStop, @NonNull TextView tvThresholdSpeed,
      @NonNull TextView tvThresholdStop) {
    this.rootView = rootView;
    this.cbFilterAppend = cbFilterAppend;
    this.cbFilterInvalid = cbFilterInvalid;
    this.cbFilterStop = cbFilterStop;
    this.editThresholdSpeed = editThresholdSpeed;
    this.editThresholdStop = editThresholdStop;
    this.tvThresholdSpeed = tvThresholdSpeed;
    this.tvThresholdStop = tvThresholdStop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHistoryLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHistoryLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching, so the parent supplies layout parameters but
    // the view stays detached until the addView below. That call needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_history_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHistoryLineBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block lets any of the seven lookups break out to the shared error path. Because
    // id is overwritten just before each search, the exception names the first view that was
    // missing. For example, if editThresholdSpeed is absent, the three CheckBoxes are found and id
    // becomes R.id.editThresholdSpeed. That lookup returns null, the message reports its resource
    // name, and the two TextViews are never searched.
    missingId: {
      id = R.id.cbFilterAppend;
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

      // The root must actually be a LinearLayout; otherwise the cast throws ClassCastException
      // rather than the missing-view exception.
      return new ActivityHistoryLineBinding((LinearLayout) rootView, cbFilterAppend, cbFilterInvalid,
          cbFilterStop, editThresholdSpeed, editThresholdStop, tvThresholdSpeed, tvThresholdStop);
    }
    // getResourceName turns the numeric id back into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
