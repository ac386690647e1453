/*
 * Binds the head_report_remind layout, a LinearLayout holding a team chooser row, two radio
 * buttons and a confirm text view, to typed fields. inflate creates the tree and delegates to
 * bind, and bind can also wrap a tree that already exists. Lookups run in the order team row, date
 * button, mile button, confirm view. The first one that is missing ends binding with an exception
 * carrying that view's resource name.
 */
package com.qc31.gd_gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qc31.gd_gps.R;
import com.qc31.gd_gps.custom.LeftRightTextView;

public final class HeadReportRemindBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LeftRightTextView lrvChooseTeam;

  @NonNull
  public final RadioButton rdbRemindDate;

  @NonNull
  public final RadioButton rdbRemindMile;

  @NonNull
  public final TextView tvSure;

  /**
   * Reachable only from bind, which passes views it has already checked for null.
   */
  private HeadReportRemindBinding(@NonNull LinearLayout rootView,
      @NonNull LeftRightTextView lrvChooseTeam, @NonNull RadioButton rdbRemindDate,
      @NonNull RadioButton rdbRemindMile, @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.lrvChooseTeam = lrvChooseTeam;
    this.rdbRemindDate = rdbRemindDate;
    this.rdbRemindMile = rdbRemindMile;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeadReportRemindBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent: the root gets no parent layout params and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeadReportRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.head_report_remind, parent, false);
    // Attaching is done by hand after inflating with attachToRoot false, so inflate returns the
    // layout's own root rather than the parent. This requires a non-null parent whenever
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeadReportRemindBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.lrvChooseTeam;
      LeftRightTextView lrvChooseTeam = ViewBindings.findChildViewById(rootView, id);
      if (lrvChooseTeam == null) {
        break missingId;
      }

      id = R.id.rdbRemindDate;
      // Declared as RadioButton, so if a view with this id has another type, the generic lookup
      // fails with ClassCastException instead of returning null.
      RadioButton rdbRemindDate = ViewBindings.findChildViewById(rootView, id);
      if (rdbRemindDate == null) {
        break missingId;
      }

      id = R.id.rdbRemindMile;
      RadioButton rdbRemindMile = ViewBindings.findChildViewById(rootView, id);
      if (rdbRemindMile == null) {
        break missingId;
      }

      id = R.id.tvSure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      return new HeadReportRemindBinding((LinearLayout) rootView, lrvChooseTeam, rdbRemindDate,
          rdbRemindMile, tvSure);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
