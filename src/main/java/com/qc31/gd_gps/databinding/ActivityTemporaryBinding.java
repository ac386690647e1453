/*
 * Collects two edit fields, two LinearLayout rows and two radio buttons from the
 * activity_temporary layout under its LinearLayout root. inflate creates the view tree and
 * delegates to bind. bind searches the tree for each id in turn and calls the private constructor
 * only when all six are found. On the first missing id it throws, naming that id, so a half-filled
 * binding never escapes.
 */
package com.qc31.gd_gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qc31.gd_gps.R;

public final class ActivityTemporaryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editTemporaryDuration;

  @NonNull
  public final EditText editTemporaryInterval;

  @NonNull
  public final LinearLayout llTemporaryDuration;

  @NonNull
  public final LinearLayout llTemporaryInterval;

  @NonNull
  public final RadioButton rdbTemporaryEnd;

  @NonNull
  public final RadioButton rdbTemporaryStart;

  /**
   * The constructor is private, so instances come only from bind, after every view has been found.
   * Each argument is stored as it is.
   */
  private ActivityTemporaryBinding(@NonNull LinearLayout rootView,
      @NonNull EditText editTemporaryDuration, @NonNull EditText editTemporaryInterval,
      @NonNull LinearLayout llTemporaryDuration, @NonNull LinearLayout llTemporaryInterval,
      @NonNull RadioButton rdbTemporaryEnd, @NonNull RadioButton rdbTemporaryStart) {
    this.rootView = rootView;
    this.editTemporaryDuration = editTemporaryDuration;
    this.editTemporaryInterval = editTemporaryInterval;
    this.llTemporaryDuration = llTemporaryDuration;
    this.llTemporaryInterval = llTemporaryInterval;
    this.rdbTemporaryEnd = rdbTemporaryEnd;
    this.rdbTemporaryStart = rdbTemporaryStart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTemporaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTemporaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives the parent for layout parameters but never attaches. Attaching is done
    // by addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_temporary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTemporaryBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    // The lookups run in field order: duration field, interval field, both rows, end radio button,
    // then start radio button. Any null result jumps past the return to the exception. For
    // example, if llTemporaryInterval is missing, the message names llTemporaryInterval, and the
    // radio buttons are never searched.
    missingId: {
      id = R.id.editTemporaryDuration;
      EditText editTemporaryDuration = ViewBindings.findChildViewById(rootView, id);
      if (editTemporaryDuration == null) {
        break missingId;
      }

      id = R.id.editTemporaryInterval;
      EditText editTemporaryInterval = ViewBindings.findChildViewById(rootView, id);
      if (editTemporaryInterval == null) {
        break missingId;
      }

      id = R.id.llTemporaryDuration;
      LinearLayout llTemporaryDuration = ViewBindings.findChildViewById(rootView, id);
      if (llTemporaryDuration == null) {
        break missingId;
      }

      id = R.id.llTemporaryInterval;
      LinearLayout llTemporaryInterval = ViewBindings.findChildViewById(rootView, id);
      if (llTemporaryInterval == null) {
        break missingId;
      }

      id = R.id.rdbTemporaryEnd;
      RadioButton rdbTemporaryEnd = ViewBindings.findChildViewById(rootView, id);
      if (rdbTemporaryEnd == null) {
        break missingId;
      }

      id = R.id.rdbTemporaryStart;
      RadioButton rdbTemporaryStart = ViewBindings.findChildViewById(rootView, id);
      if (rdbTemporaryStart == null) {
        break missingId;
      }

      // This line is reached only when all six views exist. The root cast throws
      // ClassCastException if the layout root is not a LinearLayout.
      return new ActivityTemporaryBinding((LinearLayout) rootView, editTemporaryDuration,
          editTemporaryInterval, llTemporaryDuration, llTemporaryInterval, rdbTemporaryEnd,
          rdbTemporaryStart);
    }
    // The resource name of the id kept at the moment of the break becomes part of the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
