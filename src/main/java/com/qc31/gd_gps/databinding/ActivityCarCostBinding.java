/*
 * Wraps the views of the activity_car_cost layout so that callers reach each one through a typed
 * final field instead of repeated lookups. The inflate overloads build the layout from a
 * LayoutInflater and hand its root to bind. bind looks up every required child by id, stops at the
 * first one that is absent and throws with that id's resource name. Otherwise it passes all of
 * them to the private constructor. getRoot returns the LinearLayout root, and once built none of
 * the references change.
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

public final class ActivityCarCostBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editFeeAnnual;

  @NonNull
  public final EditText editFeeCardType;

  @NonNull
  public final EditText editFeeDriverCode;

  @NonNull
  public final EditText editFeeDriverName;

  @NonNull
  public final EditText editFeeIdCard;

  @NonNull
  public final EditText editFeeMoney;

  @NonNull
  public final EditText editFeeRemark;

  @NonNull
  public final LinearLayout llFeeCardDate;

  @NonNull
  public final LinearLayout llFeeUpDate;

  @NonNull
  public final TextView tvFeeCardDate;

  @NonNull
  public final TextView tvFeeDate;

  /**
   * Private, so instances come only from bind, and bind calls it only after every lookup has
   * returned a non-null view.
   */
  private ActivityCarCostBinding(@NonNull LinearLayout rootView, @NonNull EditText editFeeAnnual,
      @NonNull EditText editFeeCardType, @NonNull EditText editFeeDriverCode,
      @NonNull EditText editFeeDriverName, @NonNull EditText editFeeIdCard,
      @NonNull EditText editFeeMoney, @NonNull EditText editFeeRemark,
      @NonNull LinearLayout llFeeCardDate, @NonNull LinearLayout llFeeUpDate,
      @NonNull TextView tvFeeCardDate, @NonNull TextView tvFeeDate) {
    this.rootView = rootView;
    this.editFeeAnnual = editFeeAnnual;
    this.editFeeCardType = editFeeCardType;
    this.editFeeDriverCode = editFeeDriverCode;
    this.editFeeDriverName = editFeeDriverName;
    this.editFeeIdCard = editFeeIdCard;
    this.editFeeMoney = editFeeMoney;
    this.editFeeRemark = editFeeRemark;
    this.llFeeCardDate = llFeeCardDate;
    this.llFeeUpDate = llFeeUpDate;
    this.tvFeeCardDate = tvFeeCardDate;
    this.tvFeeDate = tvFeeDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCarCostBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout parameters declared on the root of activity_car_cost are
    // not resolved against any container, and the view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCarCostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the inflated root itself rather
    // than the parent; parent, when given, still resolves the root's layout parameters before the
    // manual addView below.
    View root = inflater.inflate(R.layout.activity_car_cost, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCarCostBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id whose lookup
    // failed.
    int id;
    // Each lookup sets id first, then breaks out of this block on null, which skips the remaining
    // lookups and the constructor call; the lookups run in a fixed order, so only the first
    // missing view is reported.
    missingId: {
      id = R.id.editFeeAnnual;
      // findChildViewById searches the root's descendants, so a view at any depth under the root
      // is found; a view with this id but a different class throws ClassCastException at the
      // assignment instead of reaching the null check.
      EditText editFeeAnnual = ViewBindings.findChildViewById(rootView, id);
      if (editFeeAnnual == null) {
        break missingId;
      }

      id = R.id.editFeeCardType;
      EditText editFeeCardType = ViewBindings.findChildViewById(rootView, id);
      if (editFeeCardType == null) {
        break missingId;
      }

      id = R.id.editFeeDriverCode;
      EditText editFeeDriverCode = ViewBindings.findChildViewById(rootView, id);
      if (editFeeDriverCode == null) {
        break missingId;
      }

      id = R.id.editFeeDriverName;
      EditText editFeeDriverName = ViewBindings.findChildViewById(rootView, id);
      if (editFeeDriverName == null) {
        break missingId;
      }

      id = R.id.editFeeIdCard;
      EditText editFeeIdCard = ViewBindings.findChildViewById(rootView, id);
      if (editFeeIdCard == null) {
        break missingId;
      }

      id = R.id.editFeeMoney;
      EditText editFeeMoney = ViewBindings.findChildViewById(rootView, id);
      if (editFeeMoney == null) {
        break missingId;
      }

      id = R.id.editFeeRemark;
      EditText editFeeRemark = ViewBindings.findChildViewById(rootView, id);
      if (editFeeRemark == null) {
        break missingId;
      }

      id = R.id.llFeeCardDate;
      LinearLayout llFeeCardDate = ViewBindings.findChildViewById(rootView, id);
      if (llFeeCardDate == null) {
        break missingId;
      }

      id = R.id.llFeeUpDate;
      LinearLayout llFeeUpDate = ViewBindings.findChildViewById(rootView, id);
      if (llFeeUpDate == null) {
        break missingId;
      }

      id = R.id.tvFeeCardDate;
      TextView tvFeeCardDate = ViewBindings.findChildViewById(rootView, id);
      if (tvFeeCardDate == null) {
        break missingId;
      }

      id = R.id.tvFeeDate;
      TextView tvFeeDate = ViewBindings.findChildViewById(rootView, id);
      if (tvFeeDate == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout, which matches the type getRoot
      // declares.
      return new ActivityCarCostBinding((LinearLayout) rootView, editFeeAnnual, editFeeCardType,
          editFeeDriverCode, editFeeDriverName, editFeeIdCard, editFeeMoney, editFeeRemark,
          llFeeCardDate, llFeeUpDate, tvFeeCardDate, tvFeeDate);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry name, so if editFeeAnnual were found but editFeeCardType were not, the
    // message would end in id/editFeeCardType.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
