/*
 * Binds a fee layout whose LinearLayout root holds two nested LinearLayouts and eleven
 * LeftRightTextView rows, each exposed as a final field. Callers go through inflate, which builds
 * the tree from item_fee_info and hands it to bind. bind looks up every child, and only the
 * private constructor stores them. As a result, a binding exists only when all thirteen lookups
 * returned a view. getRoot returns the same LinearLayout that bind was given.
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

public final class ItemFeeInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llFeeInsure;

  @NonNull
  public final LinearLayout llFeeOntThree;

  @NonNull
  public final LeftRightTextView lrTvFeeEight;

  @NonNull
  public final LeftRightTextView lrTvFeeEleven;

  @NonNull
  public final LeftRightTextView lrTvFeeFive;

  @NonNull
  public final LeftRightTextView lrTvFeeFour;

  @NonNull
  public final LeftRightTextView lrTvFeeNine;

  @NonNull
  public final LeftRightTextView lrTvFeeOne;

  @NonNull
  public final LeftRightTextView lrTvFeeSeven;

  @NonNull
  public final LeftRightTextView lrTvFeeSix;

  @NonNull
  public final LeftRightTextView lrTvFeeTen;

  @NonNull
  public final LeftRightTextView lrTvFeeThree;

  @NonNull
  public final LeftRightTextView lrTvFeeTwo;

  /**
   * Private, so instances come only from bind, after every argument was checked for null.
   */
  private ItemFeeInfoBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llFeeInsure,
      @NonNull LinearLayout llFeeOntThree, @NonNull LeftRightTextView lrTvFeeEight,
      @NonNull LeftRightTextView lrTvFeeEleven, @NonNull LeftRightTextView lrTvFeeFive,
      @NonNull LeftRightTextView lrTvFeeFour, @NonNull LeftRightTextView lrTvFeeNine,
      @NonNull LeftRightTextView lrTvFeeOne, @NonNull LeftRightTextView lrTvFeeSeven,
      @NonNull LeftRightTextView lrTvFeeSix, @NonNull LeftRightTextView lrTvFeeTen,
      @NonNull LeftRightTextView lrTvFeeThree, @NonNull LeftRightTextView lrTvFeeTwo) {
    this.rootView = rootView;
    this.llFeeInsure = llFeeInsure;
    this.llFeeOntThree = llFeeOntThree;
    this.lrTvFeeEight = lrTvFeeEight;
    this.lrTvFeeEleven = lrTvFeeEleven;
    this.lrTvFeeFive = lrTvFeeFive;
    this.lrTvFeeFour = lrTvFeeFour;
    this.lrTvFeeNine = lrTvFeeNine;
    this.lrTvFeeOne = lrTvFeeOne;
    this.lrTvFeeSeven = lrTvFeeSeven;
    this.lrTvFeeSix = lrTvFeeSix;
    this.lrTvFeeTen = lrTvFeeTen;
    this.lrTvFeeThree = lrTvFeeThree;
    this.lrTvFeeTwo = lrTvFeeTwo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeeInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container from which to build the root's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeeInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false still lets parent supply layout params but keeps the inflater from attaching
    // the view. Attaching is done by hand below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_fee_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeeInfoBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing one is reported by its resource name.
    int id;
    // id is reassigned just before each lookup, so when a break leaves the labeled block it still
    // holds the id that came back null. For example, if lrTvFeeFive is absent, the two
    // LinearLayouts plus lrTvFeeEight and lrTvFeeEleven are found first. id equals
    // R.id.lrTvFeeFive at the break, those earlier views are dropped, and the remaining eight ids
    // are never searched.
    missingId: {
      id = R.id.ll_fee_insure;
      LinearLayout llFeeInsure = ViewBindings.findChildViewById(rootView, id);
      if (llFeeInsure == null) {
        break missingId;
      }

      id = R.id.ll_fee_ont_three;
      LinearLayout llFeeOntThree = ViewBindings.findChildViewById(rootView, id);
      if (llFeeOntThree == null) {
        break missingId;
      }

      id = R.id.lrTvFeeEight;
      LeftRightTextView lrTvFeeEight = ViewBindings.findChildViewById(rootView, id);
      if (lrTvFeeEight == null) {
        break missingId;
      }

      id = R.id.lrTvFeeEleven;
      LeftRightTextView lrTvFeeEleven = ViewBindings.findChildViewById(rootView, id);
      if (lrTvFeeEleven == null) {
        break missingId;
      }

      id = R.id.lrTvFeeFive;
      LeftRightTextView lrTvFeeFive = ViewBindings.findChildViewById(rootView, id);
      if (lrTvFeeFive == null) {
        break missingId;
      }

      id = R.id.lrTvFeeFour;
      LeftRightTextView lrTvFeeFour = ViewBindings.findChildViewById(rootView, id);
      if (lrTvFeeFour == null) {
        break missingId;
      }

      id = R.id.lrTvFeeNine;
      LeftRightTextView lrTvFeeNine = ViewBindings.findChildViewById(rootView, id);
      if (lrTvFeeNine == null) {
        break missingId;
      }

      id = R.id.lrTvFeeOne;
      LeftRightTextView lrTvFeeOne = ViewBindings.findChildViewById(rootView, id);
      if (lrTvFeeOne == null) {
        break missingId;
      }

      id = R.id.lrTvFeeSeven;
      LeftRightTextView lrTvFeeSeven = ViewBindings.findChildViewById(rootView, id);
      if (lrTvFeeSeven == null) {
        break missingId;
      }

      id = R.id.lrTvFeeSix;
      LeftRightTextView lrTvFeeSix = ViewBindings.findChildViewById(rootView, id);
      if (lrTvFeeSix == null) {
        break missingId;
      }

      id = R.id.lrTvFeeTen;
      LeftRightTextView lrTvFeeTen = ViewBindings.findChildViewById(rootView, id);
      if (lrTvFeeTen == null) {
        break missingId;
      }

      id = R.id.lrTvFeeThree;
      LeftRightTextView lrTvFeeThree = ViewBindings.findChildViewById(rootView, id);
      if (lrTvFeeThree == null) {
        break missingId;
      }

      id = R.id.lrTvFeeTwo;
      LeftRightTextView lrTvFeeTwo = ViewBindings.findChildViewById(rootView, id);
      if (lrTvFeeTwo == null) {
        break missingId;
      }

      // The root is cast only after all thirteen children were found. It throws ClassCastException
      // if the layout root is not a LinearLayout.
      return new ItemFeeInfoBinding((LinearLayout) rootView, llFeeInsure, llFeeOntThree,
          lrTvFeeEight, lrTvFeeEleven, lrTvFeeFive, lrTvFeeFour, lrTvFeeNine, lrTvFeeOne,
          lrTvFeeSeven, lrTvFeeSix, lrTvFeeTen, lrTvFeeThree, lrTvFeeTwo);
    }
    // Reached only through a break. getResourceName returns the package:type/entry form, so the
    // NullPointerException message names the exact view that was missing from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
