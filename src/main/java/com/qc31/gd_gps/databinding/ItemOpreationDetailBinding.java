/*
 * Binds the item_opreation_detail layout, a LinearLayout holding seven LeftRightTextView rows and
 * one plain TextView, to typed final fields. Callers either inflate, which creates the tree and
 * passes its root to bind, or call bind directly on a view they already have. bind resolves all
 * eight children by ID before it constructs anything, so an instance never holds only part of the
 * set of views.
 */
package com.qc31.gd_gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qc31.gd_gps.R;
import com.qc31.gd_gps.custom.LeftRightTextView;

public final class ItemOpreationDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LeftRightTextView lrTvOptCarName;

  @NonNull
  public final LeftRightTextView lrTvOptCarPlate;

  @NonNull
  public final LeftRightTextView lrTvOptCreator;

  @NonNull
  public final LeftRightTextView lrTvOptDate;

  @NonNull
  public final LeftRightTextView lrTvOptPlan;

  @NonNull
  public final LeftRightTextView lrTvOptTeam;

  @NonNull
  public final LeftRightTextView lrTvOptTime;

  /**
   * The only child typed as a plain TextView here; because bind assigns it to a TextView variable,
   * the layout may use TextView or any subclass for this ID.
   */
  @NonNull
  public final TextView tvOptStatus;

  private ItemOpreationDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LeftRightTextView lrTvOptCarName, @NonNull LeftRightTextView lrTvOptCarPlate,
      @NonNull LeftRightTextView lrTvOptCreator, @NonNull LeftRightTextView lrTvOptDate,
      @NonNull LeftRightTextView lrTvOptPlan, @NonNull LeftRightTextView lrTvOptTeam,
      @NonNull LeftRightTextView lrTvOptTime, @NonNull TextView tvOptStatus) {
    this.rootView = rootView;
    this.lrTvOptCarName = lrTvOptCarName;
    this.lrTvOptCarPlate = lrTvOptCarPlate;
    this.lrTvOptCreator = lrTvOptCreator;
    this.lrTvOptDate = lrTvOptDate;
    this.lrTvOptPlan = lrTvOptPlan;
    this.lrTvOptTeam = lrTvOptTeam;
    this.lrTvOptTime = lrTvOptTime;
    this.tvOptStatus = tvOptStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOpreationDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated without container layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOpreationDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns this layout's own root, which bind needs; the parent, if one is given,
    // only contributes layout params.
    View root = inflater.inflate(R.layout.item_opreation_detail, parent, false);
    // Attaching is a separate step, and a true flag with a null parent throws NullPointerException
    // at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOpreationDetailBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // Each failed lookup breaks out here with id left at the ID just tried, skipping the
    // constructor; a run where every lookup succeeds reaches the return and never runs the code
    // after the block.
    missingId: {
      id = R.id.lr_tv_opt_car_name;
      LeftRightTextView lrTvOptCarName = ViewBindings.findChildViewById(rootView, id);
      if (lrTvOptCarName == null) {
        break missingId;
      }

      id = R.id.lr_tv_opt_car_plate;
      LeftRightTextView lrTvOptCarPlate = ViewBindings.findChildViewById(rootView, id);
      if (lrTvOptCarPlate == null) {
        break missingId;
      }

      id = R.id.lr_tv_opt_creator;
      LeftRightTextView lrTvOptCreator = ViewBindings.findChildViewById(rootView, id);
      if (lrTvOptCreator == null) {
        break missingId;
      }

      id = R.id.lr_tv_opt_date;
      LeftRightTextView lrTvOptDate = ViewBindings.findChildViewById(rootView, id);
      if (lrTvOptDate == null) {
        break missingId;
      }

      id = R.id.lr_tv_opt_plan;
      LeftRightTextView lrTvOptPlan = ViewBindings.findChildViewById(rootView, id);
      if (lrTvOptPlan == null) {
        break missingId;
      }

      id = R.id.lr_tv_opt_team;
      LeftRightTextView lrTvOptTeam = ViewBindings.findChildViewById(rootView, id);
      if (lrTvOptTeam == null) {
        break missingId;
      }

      id = R.id.lr_tv_opt_time;
      LeftRightTextView lrTvOptTime = ViewBindings.findChildViewById(rootView, id);
      if (lrTvOptTime == null) {
        break missingId;
      }

      // Checked last, so if this view and any row above it are both missing, the earlier row's ID
      // is the one reported.
      id = R.id.tv_opt_status;
      TextView tvOptStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvOptStatus == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ItemOpreationDetailBinding((LinearLayout) rootView, lrTvOptCarName,
          lrTvOptCarPlate, lrTvOptCreator, lrTvOptDate, lrTvOptPlan, lrTvOptTeam, lrTvOptTime,
          tvOptStatus);
    }
    // getResourceName gives the full resource name for id, so the message points at the exact view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
