/*
 * Connects the activity_cost_type_add layout to typed references for its thirty named views: eight
 * EditText fields, eight LinearLayout containers and fourteen TextView labels. Either inflate
 * method builds the view tree and hands it to bind, which finds each required child by id and
 * builds the instance only if all of them are present. If any view is missing, bind stops at the
 * first one in lookup order and throws a NullPointerException naming that id. Callers use getRoot
 * as the content view and the public fields to read inputs or set text.
 */
package com.qc31.gd_gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qc31.gd_gps.R;

/**
 * @Summary: 费用类别添加界面
 */
public final class ActivityCostTypeAddBinding implements ViewBinding {
  /**
   * The top view of the layout, returned by getRoot; bind casts the view it is given to
   * LinearLayout before storing it here.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is set once in the constructor and never changes; bind builds an instance
   * only after every lookup succeeded, so none of them is ever null.
   */
  @NonNull
  public final EditText editFeeBridge;

  @NonNull
  public final EditText editFeeCompany;

  @NonNull
  public final EditText editFeeHeightSpeed;

  @NonNull
  public final EditText editFeeInsureNum;

  @NonNull
  public final EditText editFeeOther;

  @NonNull
  public final EditText editFeeRemark;

  @NonNull
  public final EditText editFeeStopCar;

  @NonNull
  public final EditText editFeeWashing;

  @NonNull
  public final LinearLayout llFee;

  @NonNull
  public final LinearLayout llFeeChoosePlate;

  @NonNull
  public final LinearLayout llFeeCompany;

  @NonNull
  public final LinearLayout llFeeEndDate;

  @NonNull
  public final LinearLayout llFeeStartDate;

  @NonNull
  public final LinearLayout llFeeTotal;

  @NonNull
  public final LinearLayout llFeeUpDate;

  @NonNull
  public final LinearLayout llFeeWashing;

  @NonNull
  public final TextView tvFeeBridge;

  @NonNull
  public final TextView tvFeeChoosePlate;

  @NonNull
  public final TextView tvFeeEndDate;

  @NonNull
  public final TextView tvFeeHeightSpeed;

  @NonNull
  public final TextView tvFeeOther;

  @NonNull
  public final TextView tvFeeStartDate;

  @NonNull
  public final TextView tvFeeStopCar;

  @NonNull
  public final TextView tvFeeTotal;

  @NonNull
  public final TextView tvFeeUpDate;

  @NonNull
  public final TextView tvFeeUpDateTitle;

  @NonNull
  public final TextView tvFeeWashing;

  @NonNull
  public final TextView tvUnitBridge;

  @NonNull
  public final TextView tvUnitOther;

  @NonNull
  public final TextView tvUnitSpeed;

  /**
   * Private so that instances come only from bind; many parameters share a type, so a swapped
   * argument in the call from bind would still compile but wire the wrong view to a field.
   */
  private ActivityCostTypeAddBinding(@NonNull LinearLayout rootView,
      @NonNull EditText editFeeBridge, @NonNull EditText editFeeCompany,
      @NonNull EditText editFeeHeightSpeed, @NonNull EditText editFeeInsureNum,
      @NonNull EditText editFeeOther, @NonNull EditText editFeeRemark,
      @NonNull EditText editFeeStopCar, @NonNull EditText editFeeWashing,
      @NonNull LinearLayout llFee, @NonNull LinearLayout llFeeChoosePlate,
      @NonNull LinearLayout llFeeCompany, @NonNull LinearLayout llFeeEndDate,
      @NonNull LinearLayout llFeeStartDate, @NonNull LinearLayout llFeeTotal,
      @NonNull LinearLayout llFeeUpDate, @NonNull LinearLayout llFeeWashing,
      @NonNull TextView tvFeeBridge, @NonNull TextView tvFeeChoosePlate,
      @NonNull TextView tvFeeEndDate, @NonNull TextView tvFeeHeightSpeed,
      @NonNull TextView tvFeeOther, @NonNull TextView tvFeeStartDate,
      @NonNull TextView tvFeeStopCar, @NonNull TextView tvFeeTotal, @NonNull TextView tvFeeUpDate,
      @NonNull TextView tvFeeUpDateTitle, @NonNull TextView tvFeeWashing,
      @NonNull TextView tvUnitBridge, @NonNull TextView tvUnitOther, @NonNull TextView tvUnitSpeed) {
    this.rootView = rootView;
    this.editFeeBridge = editFeeBridge;
    this.editFeeCompany = editFeeCompany;
    this.editFeeHeightSpeed = editFeeHeightSpeed;
    this.editFeeInsureNum = editFeeInsureNum;
    this.editFeeOther = editFeeOther;
    this.editFeeRemark = editFeeRemark;
    this.editFeeStopCar = editFeeStopCar;
    this.editFeeWashing = editFeeWashing;
    this.llFee = llFee;
    this.llFeeChoosePlate = llFeeChoosePlate;
    this.llFeeCompany = llFeeCompany;
    this.llFeeEndDate = llFeeEndDate;
    this.llFeeStartDate = llFeeStartDate;
    this.llFeeTotal = llFeeTotal;
    this.llFeeUpDate = llFeeUpDate;
    this.llFeeWashing = llFeeWashing;
    this.tvFeeBridge = tvFeeBridge;
    this.tvFeeChoosePlate = tvFeeChoosePlate;
    this.tvFeeEndDate = tvFeeEndDate;
    this.tvFeeHeightSpeed = tvFeeHeightSpeed;
    this.tvFeeOther = tvFeeOther;
    this.tvFeeStartDate = tvFeeStartDate;
    this.tvFeeStopCar = tvFeeStopCar;
    this.tvFeeTotal = tvFeeTotal;
    this.tvFeeUpDate = tvFeeUpDate;
    this.tvFeeUpDateTitle = tvFeeUpDateTitle;
    this.tvFeeWashing = tvFeeWashing;
    this.tvUnitBridge = tvUnitBridge;
    this.tvUnitOther = tvUnitOther;
    this.tvUnitSpeed = tvUnitSpeed;
  }

  /**
   * The view to pass to setContentView or to add to a container; the binding holds no other state.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent and no attaching; without a parent, the layout parameters declared on
   * the root element are not turned into LayoutParams.
   */
  @NonNull
  public static ActivityCostTypeAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCostTypeAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so attaching happens only through the addView
    // below; the parent is still passed so that the root gets layout params of the parent's type.
    View root = inflater.inflate(R.layout.activity_cost_type_add, parent, false);
    // When attachToParent is true the parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs in every path, so a layout that lacks a required view fails here at inflation time
    // rather than later in the activity.
    return bind(root);
  }

  /**
   * Also usable on a tree that is already inflated, such as one set through setContentView; all
   * thirty ids are required and nothing is optional.
   */
  @NonNull
  public static ActivityCostTypeAddBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // A break out of this labeled block skips the return and falls through to the error code, so
    // that code runs only when a lookup came back null.
    missingId: {
      // The lookup order decides which id is reported: if several views are missing, only the
      // first one in this sequence is named.
      id = R.id.editFeeBridge;
      // findChildViewById searches the root's descendants, not the root itself, and returns null
      // when no match exists; a view with this id but of a class other than EditText fails at this
      // assignment with ClassCastException instead of the missing-view message.
      EditText editFeeBridge = ViewBindings.findChildViewById(rootView, id);
      if (editFeeBridge == null) {
        break missingId;
      }

      id = R.id.editFeeCompany;
      EditText editFeeCompany = ViewBindings.findChildViewById(rootView, id);
      if (editFeeCompany == null) {
        break missingId;
      }

      id = R.id.editFeeHeightSpeed;
      EditText editFeeHeightSpeed = ViewBindings.findChildViewById(rootView, id);
      if (editFeeHeightSpeed == null) {
        break missingId;
      }

      id = R.id.editFeeInsureNum;
      EditText editFeeInsureNum = ViewBindings.findChildViewById(rootView, id);
      if (editFeeInsureNum == null) {
        break missingId;
      }

      id = R.id.editFeeOther;
      EditText editFeeOther = ViewBindings.findChildViewById(rootView, id);
      if (editFeeOther == null) {
        break missingId;
      }

      id = R.id.editFeeRemark;
      EditText editFeeRemark = ViewBindings.findChildViewById(rootView, id);
      if (editFeeRemark == null) {
        break missingId;
      }

      id = R.id.editFeeStopCar;
      EditText editFeeStopCar = ViewBindings.findChildViewById(rootView, id);
      if (editFeeStopCar == null) {
        break missingId;
      }

      id = R.id.editFeeWashing;
      EditText editFeeWashing = ViewBindings.findChildViewById(rootView, id);
      if (editFeeWashing == null) {
        break missingId;
      }

      // The containers are looked up in the same way, after all the input fields, so a missing
      // EditText is reported before any missing LinearLayout.
      id = R.id.llFee;
      LinearLayout llFee = ViewBindings.findChildViewById(rootView, id);
      if (llFee == null) {
        break missingId;
      }

      id = R.id.llFeeChoosePlate;
      LinearLayout llFeeChoosePlate = ViewBindings.findChildViewById(rootView, id);
      if (llFeeChoosePlate == null) {
        break missingId;
      }

      id = R.id.llFeeCompany;
      LinearLayout llFeeCompany = ViewBindings.findChildViewById(rootView, id);
      if (llFeeCompany == null) {
        break missingId;
      }

      id = R.id.llFeeEndDate;
      LinearLayout llFeeEndDate = ViewBindings.findChildViewById(rootView, id);
      if (llFeeEndDate == null) {
        break missingId;
      }

      id = R.id.llFeeStartDate;
      LinearLayout llFeeStartDate = ViewBindings.findChildViewById(rootView, id);
      if (llFeeStartDate == null) {
        break missingId;
      }

      id = R.id.llFeeTotal;
      LinearLayout llFeeTotal = ViewBindings.findChildViewById(rootView, id);
      if (llFeeTotal == null) {
        break missingId;
      }

      id = R.id.llFeeUpDate;
      LinearLayout llFeeUpDate = ViewBindings.findChildViewById(rootView, id);
      if (llFeeUpDate == null) {
        break missingId;
      }

      id = R.id.llFeeWashing;
      LinearLayout llFeeWashing = ViewBindings.findChildViewById(rootView, id);
      if (llFeeWashing == null) {
        break missingId;
      }

      // The text labels come last; a missing unit label such as tvUnitSpeed is reported only when
      // every earlier view was found.
      id = R.id.tvFeeBridge;
      TextView tvFeeBridge = ViewBindings.findChildViewById(rootView, id);
      if (tvFeeBridge == null) {
        break missingId;
      }

      id = R.id.tvFeeChoosePlate;
      TextView tvFeeChoosePlate = ViewBindings.findChildViewById(rootView, id);
      if (tvFeeChoosePlate == null) {
        break missingId;
      }

      id = R.id.tvFeeEndDate;
      TextView tvFeeEndDate = ViewBindings.findChildViewById(rootView, id);
      if (tvFeeEndDate == null) {
        break missingId;
      }

      id = R.id.tvFeeHeightSpeed;
      TextView tvFeeHeightSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvFeeHeightSpeed == null) {
        break missingId;
      }

      id = R.id.tvFeeOther;
      TextView tvFeeOther = ViewBindings.findChildViewById(rootView, id);
      if (tvFeeOther == null) {
        break missingId;
      }

      id = R.id.tvFeeStartDate;
      TextView tvFeeStartDate = ViewBindings.findChildViewById(rootView, id);
      if (tvFeeStartDate == null) {
        break missingId;
      }

      id = R.id.tvFeeStopCar;
      TextView tvFeeStopCar = ViewBindings.findChildViewById(rootView, id);
      if (tvFeeStopCar == null) {
        break missingId;
      }

      id = R.id.tvFeeTotal;
      TextView tvFeeTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvFeeTotal == null) {
        break missingId;
      }

      id = R.id.tvFeeUpDate;
      TextView tvFeeUpDate = ViewBindings.findChildViewById(rootView, id);
      if (tvFeeUpDate == null) {
        break missingId;
      }

      id = R.id.tvFeeUpDateTitle;
      TextView tvFeeUpDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFeeUpDateTitle == null) {
        break missingId;
      }

      id = R.id.tvFeeWashing;
      TextView tvFeeWashing = ViewBindings.findChildViewById(rootView, id);
      if (tvFeeWashing == null) {
        break missingId;
      }

      id = R.id.tvUnitBridge;
      TextView tvUnitBridge = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitBridge == null) {
        break missingId;
      }

      id = R.id.tvUnitOther;
      TextView tvUnitOther = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitOther == null) {
        break missingId;
      }

      id = R.id.tvUnitSpeed;
      TextView tvUnitSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitSpeed == null) {
        break missingId;
      }

      // The cast happens only after every child was found, so a root that is not a LinearLayout
      // throws ClassCastException here, even though all of its children exist.
      return new ActivityCostTypeAddBinding((LinearLayout) rootView, editFeeBridge, editFeeCompany,
          editFeeHeightSpeed, editFeeInsureNum, editFeeOther, editFeeRemark, editFeeStopCar,
          editFeeWashing, llFee, llFeeChoosePlate, llFeeCompany, llFeeEndDate, llFeeStartDate,
          llFeeTotal, llFeeUpDate, llFeeWashing, tvFeeBridge, tvFeeChoosePlate, tvFeeEndDate,
          tvFeeHeightSpeed, tvFeeOther, tvFeeStartDate, tvFeeStopCar, tvFeeTotal, tvFeeUpDate,
          tvFeeUpDateTitle, tvFeeWashing, tvUnitBridge, tvUnitOther, tvUnitSpeed);
    }
    // id still holds the value of the lookup that failed; getResourceName turns it into
    // "package:type/entry" form, for example "com.qc31.gd_gps:id/editFeeBridge" when the first
    // lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller never receives a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
