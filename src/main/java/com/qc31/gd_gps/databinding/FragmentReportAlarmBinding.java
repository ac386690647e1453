/*
 * Wraps the fragment_report_alarm layout in a typed holder with a LinearLayout root and eleven
 * children. The children are two EditTexts, an ImageView, three LinearLayouts, a
 * LeftRightTextView, three TextViews and a nested binding for an included recycler layout. inflate
 * builds the tree and delegates to bind, which looks up each child in the fixed order shown there.
 * On the first lookup that fails, bind stops and throws with that child's resource name, so a
 * partly bound object is never returned. Several IDs use snake case, such as tv_alarm_num, while
 * the matching fields are camel case.
 */
package com.qc31.gd_gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qc31.baselibrary.databinding.IncludeRecyclerMathMBinding;
import com.qc31.gd_gps.R;
import com.qc31.gd_gps.custom.LeftRightTextView;

public final class FragmentReportAlarmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editLongTime;

  @NonNull
  public final EditText editRunTime;

  /**
   * This field is a binding object, not a view. The included layout's own views are reached
   * through it, and its root is the view found under include_recycler.
   */
  @NonNull
  public final IncludeRecyclerMathMBinding includeRecycler;

  @NonNull
  public final ImageView ivOpenClose;

  @NonNull
  public final LinearLayout llAlarmCondition;

  @NonNull
  public final LinearLayout llAlarmType;

  @NonNull
  public final LinearLayout llQueryCondition;

  /**
   * The field's type is the project's custom LeftRightTextView. The lookup in bind returns
   * whatever view carries that ID, assigned to this type.
   */
  @NonNull
  public final LeftRightTextView lrTvCarSetAlarm;

  @NonNull
  public final TextView tvAlarmNum;

  @NonNull
  public final TextView tvAlarmOrder;

  @NonNull
  public final TextView tvAlarmType;

  private FragmentReportAlarmBinding(@NonNull LinearLayout rootView,
      @NonNull EditText editLongTime, @NonNull EditText editRunTime,
      @NonNull IncludeRecyclerMathMBinding includeRecycler, @NonNull ImageView ivOpenClose,
      @NonNull LinearLayout llAlarmCondition, @NonNull LinearLayout llAlarmType,
      @NonNull LinearLayout llQueryCondition, @NonNull LeftRightTextView lrTvCarSetAlarm,
      @NonNull TextView tvAlarmNum, @NonNull TextView tvAlarmOrder, @NonNull TextView tvAlarmType) {
    this.rootView = rootView;
    this.editLongTime = editLongTime;
    this.editRunTime = editRunTime;
    this.includeRecycler = includeRecycler;
    this.ivOpenClose = ivOpenClose;
    this.llAlarmCondition = llAlarmCondition;
    this.llAlarmType = llAlarmType;
    this.llQueryCondition = llQueryCondition;
    this.lrTvCarSetAlarm = lrTvCarSetAlarm;
    this.tvAlarmNum = tvAlarmNum;
    this.tvAlarmOrder = tvAlarmOrder;
    this.tvAlarmType = tvAlarmType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReportAlarmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReportAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to produce matching layout params for the LinearLayout root. With
    // attachToParent true, addView below needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_report_alarm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReportAlarmBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its ID below.
    int id;
    missingId: {
      // Lookups follow the field order. id is reassigned before each one, so a break leaves it
      // pointing at the view that was not found. For example, if editLongTime is present but
      // editRunTime is missing, the message names editRunTime.
      id = R.id.editLongTime;
      EditText editLongTime = ViewBindings.findChildViewById(rootView, id);
      if (editLongTime == null) {
        break missingId;
      }

      id = R.id.editRunTime;
      EditText editRunTime = ViewBindings.findChildViewById(rootView, id);
      if (editRunTime == null) {
        break missingId;
      }

      id = R.id.include_recycler;
      // The included layout's root is fetched as a plain View because its concrete type is handled
      // by the nested binding built next.
      View include_recycler = ViewBindings.findChildViewById(rootView, id);
      if (include_recycler == null) {
        break missingId;
      }
      // The nested bind runs only after the include root was found. Any checks it makes on its own
      // children happen inside that call, not in this block.
      IncludeRecyclerMathMBinding binding_includeRecycler = IncludeRecyclerMathMBinding.bind(include_recycler);

      id = R.id.ivOpenClose;
      ImageView ivOpenClose = ViewBindings.findChildViewById(rootView, id);
      if (ivOpenClose == null) {
        break missingId;
      }

      id = R.id.llAlarmCondition;
      LinearLayout llAlarmCondition = ViewBindings.findChildViewById(rootView, id);
      if (llAlarmCondition == null) {
        break missingId;
      }

      id = R.id.llAlarmType;
      LinearLayout llAlarmType = ViewBindings.findChildViewById(rootView, id);
      if (llAlarmType == null) {
        break missingId;
      }

      id = R.id.llQueryCondition;
      LinearLayout llQueryCondition = ViewBindings.findChildViewById(rootView, id);
      if (llQueryCondition == null) {
        break missingId;
      }

      id = R.id.lrTvCarSetAlarm;
      LeftRightTextView lrTvCarSetAlarm = ViewBindings.findChildViewById(rootView, id);
      if (lrTvCarSetAlarm == null) {
        break missingId;
      }

      // The resource ID is tv_alarm_num, while the field is tvAlarmNum. The same snake-to-camel
      // mapping applies to the next two TextViews.
      id = R.id.tv_alarm_num;
      TextView tvAlarmNum = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmNum == null) {
        break missingId;
      }

      id = R.id.tv_alarm_order;
      TextView tvAlarmOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmOrder == null) {
        break missingId;
      }

      id = R.id.tv_alarm_type;
      TextView tvAlarmType = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmType == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed. The LinearLayout cast fails with a
      // ClassCastException if the layout root is some other type.
      return new FragmentReportAlarmBinding((LinearLayout) rootView, editLongTime, editRunTime,
          binding_includeRecycler, ivOpenClose, llAlarmCondition, llAlarmType, llQueryCondition,
          lrTvCarSetAlarm, tvAlarmNum, tvAlarmOrder, tvAlarmType);
    }
    // getResourceName gives the fully qualified package:type/entry name for id. This name, not the
    // raw integer, goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
