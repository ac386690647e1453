/*
 * Wraps the include_fee_info layout, exposing eight LeftRightTextView rows as typed fields.
 * inflate adds the layout's views straight into the supplied parent and then binds against that
 * parent, so getRoot hands back the parent. bind resolves all eight rows one after another, in the
 * order the fields are declared. An instance is built only when every lookup succeeds; otherwise
 * it throws, naming the first row that was missing.
 */
package com.qc31.gd_gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qc31.gd_gps.R;
import com.qc31.gd_gps.custom.LeftRightTextView;

import java.util.Objects;

public final class IncludeFeeInfoBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LeftRightTextView lrTvAddOil;

  @NonNull
  public final LeftRightTextView lrTvFeeAddOil;

  @NonNull
  public final LeftRightTextView lrTvFeeInsure;

  @NonNull
  public final LeftRightTextView lrTvFeeOther;

  @NonNull
  public final LeftRightTextView lrTvFeeRepair;

  @NonNull
  public final LeftRightTextView lrTvFeeTotal;

  @NonNull
  public final LeftRightTextView lrTvFeeTraffic;

  @NonNull
  public final LeftRightTextView lrTvFeeYear;

  /**
   * The constructor is private and does no checks of its own. The non-null guarantee on every
   * field comes from bind, its only caller.
   */
  private IncludeFeeInfoBinding(@NonNull View rootView, @NonNull LeftRightTextView lrTvAddOil,
      @NonNull LeftRightTextView lrTvFeeAddOil, @NonNull LeftRightTextView lrTvFeeInsure,
      @NonNull LeftRightTextView lrTvFeeOther, @NonNull LeftRightTextView lrTvFeeRepair,
      @NonNull LeftRightTextView lrTvFeeTotal, @NonNull LeftRightTextView lrTvFeeTraffic,
      @NonNull LeftRightTextView lrTvFeeYear) {
    this.rootView = rootView;
    this.lrTvAddOil = lrTvAddOil;
    this.lrTvFeeAddOil = lrTvFeeAddOil;
    this.lrTvFeeInsure = lrTvFeeInsure;
    this.lrTvFeeOther = lrTvFeeOther;
    this.lrTvFeeRepair = lrTvFeeRepair;
    this.lrTvFeeTotal = lrTvFeeTotal;
    this.lrTvFeeTraffic = lrTvFeeTraffic;
    this.lrTvFeeYear = lrTvFeeYear;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeFeeInfoBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent up front, with the message parent, before any inflation work is done.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.include_fee_info, parent);
    return bind(parent);
  }

  @NonNull
  public static IncludeFeeInfoBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order decides which name is reported when several rows are absent. If only
    // lrTvFeeTotal and lrTvFeeYear are missing, id is left at lrTvFeeTotal because that check runs
    // and breaks first, and lrTvFeeYear is never searched for.
    missingId: {
      id = R.id.lrTvAddOil;
      LeftRightTextView lrTvAddOil = ViewBindings.findChildViewById(rootView, id);
      if (lrTvAddOil == null) {
        break missingId;
      }

      id = R.id.lrTvFeeAddOil;
      LeftRightTextView lrTvFeeAddOil = ViewBindings.findChildViewById(rootView, id);
      if (lrTvFeeAddOil == null) {
        break missingId;
      }

      id = R.id.lrTvFeeInsure;
      LeftRightTextView lrTvFeeInsure = ViewBindings.findChildViewById(rootView, id);
      if (lrTvFeeInsure == null) {
        break missingId;
      }

      id = R.id.lrTvFeeOther;
      LeftRightTextView lrTvFeeOther = ViewBindings.findChildViewById(rootView, id);
      if (lrTvFeeOther == null) {
        break missingId;
      }

      id = R.id.lrTvFeeRepair;
      LeftRightTextView lrTvFeeRepair = ViewBindings.findChildViewById(rootView, id);
      if (lrTvFeeRepair == null) {
        break missingId;
      }

      id = R.id.lrTvFeeTotal;
      LeftRightTextView lrTvFeeTotal = ViewBindings.findChildViewById(rootView, id);
      if (lrTvFeeTotal == null) {
        break missingId;
      }

      id = R.id.lrTvFeeTraffic;
      LeftRightTextView lrTvFeeTraffic = ViewBindings.findChildViewById(rootView, id);
      if (lrTvFeeTraffic == null) {
        break missingId;
      }

      id = R.id.lrTvFeeYear;
      LeftRightTextView lrTvFeeYear = ViewBindings.findChildViewById(rootView, id);
      if (lrTvFeeYear == null) {
        break missingId;
      }

      return new IncludeFeeInfoBinding(rootView, lrTvAddOil, lrTvFeeAddOil, lrTvFeeInsure,
          lrTvFeeOther, lrTvFeeRepair, lrTvFeeTotal, lrTvFeeTraffic, lrTvFeeYear);
    }
    // getResourceName converts the int id into a readable entry name for the message, so the
    // failure points at the layout row itself.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
