/*
 * Binds the activity_scan_car layout, a LinearLayout root holding six LeftRightTextView rows for
 * driver, name, plate, SIM, team and terminal. inflate builds the view tree from the layout
 * resource and passes the root to bind. bind looks up the six rows by id and creates the binding
 * only when all of them are found. A binding therefore never holds a null row. If any row is
 * missing, bind throws a NullPointerException naming the first absent id.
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

public final class ActivityScanCarBinding implements ViewBinding {
  /**
   * Private root, exposed through getRoot as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LeftRightTextView lrTvScanDriver;

  @NonNull
  public final LeftRightTextView lrTvScanName;

  @NonNull
  public final LeftRightTextView lrTvScanPlate;

  @NonNull
  public final LeftRightTextView lrTvScanSim;

  @NonNull
  public final LeftRightTextView lrTvScanTeam;

  @NonNull
  public final LeftRightTextView lrTvScanTmn;

  /**
   * Only bind calls this constructor, after every lookup has succeeded.
   */
  private ActivityScanCarBinding(@NonNull LinearLayout rootView,
      @NonNull LeftRightTextView lrTvScanDriver, @NonNull LeftRightTextView lrTvScanName,
      @NonNull LeftRightTextView lrTvScanPlate, @NonNull LeftRightTextView lrTvScanSim,
      @NonNull LeftRightTextView lrTvScanTeam, @NonNull LeftRightTextView lrTvScanTmn) {
    this.rootView = rootView;
    this.lrTvScanDriver = lrTvScanDriver;
    this.lrTvScanName = lrTvScanName;
    this.lrTvScanPlate = lrTvScanPlate;
    this.lrTvScanSim = lrTvScanSim;
    this.lrTvScanTeam = lrTvScanTeam;
    this.lrTvScanTmn = lrTvScanTmn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanCarBinding inflate(@NonNull LayoutInflater inflater) {
    // Overload with no container: the root is left unattached and without layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns this layout's root, which bind then searches.
    View root = inflater.inflate(R.layout.activity_scan_car, parent, false);
    // A caller passing true here must also pass a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanCarBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    // The six lookups run in field order and stop at the first absent row. If, say, both the SIM
    // and team rows are missing, only the SIM row's id reaches the message and the team row is
    // never looked up.
    missingId: {
      id = R.id.lrTvScanDriver;
      // findChildViewById returns null when no descendant of rootView has this id.
      LeftRightTextView lrTvScanDriver = ViewBindings.findChildViewById(rootView, id);
      if (lrTvScanDriver == null) {
        break missingId;
      }

      id = R.id.lrTvScanName;
      LeftRightTextView lrTvScanName = ViewBindings.findChildViewById(rootView, id);
      if (lrTvScanName == null) {
        break missingId;
      }

      id = R.id.lrTvScanPlate;
      LeftRightTextView lrTvScanPlate = ViewBindings.findChildViewById(rootView, id);
      if (lrTvScanPlate == null) {
        break missingId;
      }

      id = R.id.lrTvScanSim;
      LeftRightTextView lrTvScanSim = ViewBindings.findChildViewById(rootView, id);
      if (lrTvScanSim == null) {
        break missingId;
      }

      id = R.id.lrTvScanTeam;
      LeftRightTextView lrTvScanTeam = ViewBindings.findChildViewById(rootView, id);
      if (lrTvScanTeam == null) {
        break missingId;
      }

      id = R.id.lrTvScanTmn;
      LeftRightTextView lrTvScanTmn = ViewBindings.findChildViewById(rootView, id);
      if (lrTvScanTmn == null) {
        break missingId;
      }

      // Reached only with all six rows found. The cast throws ClassCastException if the layout's
      // root is not a LinearLayout.
      return new ActivityScanCarBinding((LinearLayout) rootView, lrTvScanDriver, lrTvScanName,
          lrTvScanPlate, lrTvScanSim, lrTvScanTeam, lrTvScanTmn);
    }
    // Turns the numeric id into its full resource name. A missing terminal row, for example, gives
    // a message ending in ":id/lrTvScanTmn".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
