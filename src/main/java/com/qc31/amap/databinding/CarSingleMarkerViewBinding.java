/*
 * Gives typed access to the views of the car_single_marker_view layout, so callers reach each of
 * its 23 named children through a field instead of looking it up by id. Either inflate overload
 * builds the layout from that resource and passes the new root to bind. bind can also be called on
 * its own for a view that is already inflated. bind resolves every child and then hands them, with
 * the root, to the private constructor, which is the only place the fields are set. A binding is
 * therefore either complete or never created, because one absent child makes bind throw.
 */
package com.qc31.amap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qc31.amap.R;

public final class CarSingleMarkerViewBinding implements ViewBinding {
  /**
   * The root is kept as a RelativeLayout because bind casts the passed view to that type, and
   * getRoot returns it unchanged.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public view field is final and assigned once by the constructor, so it keeps pointing at
   * the child found under the same root for the whole life of the binding.
   */
  @NonNull
  public final ImageView ivMarkArrears;

  @NonNull
  public final ImageView ivMarkCar;

  @NonNull
  public final ImageView ivMarkerCancel;

  @NonNull
  public final ImageView ivMarkerRefresh;

  @NonNull
  public final LinearLayout llMapPopup;

  /**
   * Each of the five analog rows is held twice, as a LinearLayout and as a TextView, and bind
   * looks the two up by separate ids, so both must exist in the layout.
   */
  @NonNull
  public final LinearLayout llMarkerAnalogFive;

  @NonNull
  public final LinearLayout llMarkerAnalogFour;

  @NonNull
  public final LinearLayout llMarkerAnalogOne;

  @NonNull
  public final LinearLayout llMarkerAnalogThree;

  @NonNull
  public final LinearLayout llMarkerAnalogTwo;

  @NonNull
  public final TextView tvMarkCarType;

  @NonNull
  public final TextView tvMarkDriver;

  @NonNull
  public final TextView tvMarkerAccState;

  @NonNull
  public final TextView tvMarkerAddress;

  @NonNull
  public final TextView tvMarkerAnalogFive;

  @NonNull
  public final TextView tvMarkerAnalogFour;

  @NonNull
  public final TextView tvMarkerAnalogOne;

  @NonNull
  public final TextView tvMarkerAnalogThree;

  @NonNull
  public final TextView tvMarkerAnalogTwo;

  @NonNull
  public final TextView tvMarkerCarMile;

  @NonNull
  public final TextView tvMarkerCarState;

  @NonNull
  public final TextView tvMarkerTime;

  @NonNull
  public final TextView tvMarkerTitle;

  /**
   * Private, so instances come only from bind after every argument has passed its null check. The
   * call in bind must keep this parameter order, because many neighbours share a type and a
   * swapped pair would still compile.
   */
  private CarSingleMarkerViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivMarkArrears, @NonNull ImageView ivMarkCar,
      @NonNull ImageView ivMarkerCancel, @NonNull ImageView ivMarkerRefresh,
      @NonNull LinearLayout llMapPopup, @NonNull LinearLayout llMarkerAnalogFive,
      @NonNull LinearLayout llMarkerAnalogFour, @NonNull LinearLayout llMarkerAnalogOne,
      @NonNull LinearLayout llMarkerAnalogThree, @NonNull LinearLayout llMarkerAnalogTwo,
      @NonNull TextView tvMarkCarType, @NonNull TextView tvMarkDriver,
      @NonNull TextView tvMarkerAccState, @NonNull TextView tvMarkerAddress,
      @NonNull TextView tvMarkerAnalogFive, @NonNull TextView tvMarkerAnalogFour,
      @NonNull TextView tvMarkerAnalogOne, @NonNull TextView tvMarkerAnalogThree,
      @NonNull TextView tvMarkerAnalogTwo, @NonNull TextView tvMarkerCarMile,
      @NonNull TextView tvMarkerCarState, @NonNull TextView tvMarkerTime,
      @NonNull TextView tvMarkerTitle) {
    this.rootView = rootView;
    this.ivMarkArrears = ivMarkArrears;
    this.ivMarkCar = ivMarkCar;
    this.ivMarkerCancel = ivMarkerCancel;
    this.ivMarkerRefresh = ivMarkerRefresh;
    this.llMapPopup = llMapPopup;
    this.llMarkerAnalogFive = llMarkerAnalogFive;
    this.llMarkerAnalogFour = llMarkerAnalogFour;
    this.llMarkerAnalogOne = llMarkerAnalogOne;
    this.llMarkerAnalogThree = llMarkerAnalogThree;
    this.llMarkerAnalogTwo = llMarkerAnalogTwo;
    this.tvMarkCarType = tvMarkCarType;
    this.tvMarkDriver = tvMarkDriver;
    this.tvMarkerAccState = tvMarkerAccState;
    this.tvMarkerAddress = tvMarkerAddress;
    this.tvMarkerAnalogFive = tvMarkerAnalogFive;
    this.tvMarkerAnalogFour = tvMarkerAnalogFour;
    this.tvMarkerAnalogOne = tvMarkerAnalogOne;
    this.tvMarkerAnalogThree = tvMarkerAnalogThree;
    this.tvMarkerAnalogTwo = tvMarkerAnalogTwo;
    this.tvMarkerCarMile = tvMarkerCarMile;
    this.tvMarkerCarState = tvMarkerCarState;
    this.tvMarkerTime = tvMarkerTime;
    this.tvMarkerTitle = tvMarkerTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is not added to any hierarchy and the caller must place
   * it.
   */
  @NonNull
  public static CarSingleMarkerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarSingleMarkerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, because with attachToRoot true the inflater returns the
    // parent rather than the new layout, and bind needs the layout's own root. The parent is still
    // passed so that the root's layout parameters are built for it.
    View root = inflater.inflate(R.layout.car_single_marker_view, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it. The
    // single-argument overload passes false, so it never takes this branch.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the optional attach, so a missing child throws only after the root may
    // already have been added to parent.
    return bind(root);
  }

  /**
   * Precondition: rootView is a RelativeLayout with all 23 ids below it, each of the declared
   * type. A view of the wrong type fails with a ClassCastException at the assignment, because the
   * generic result is cast to the variable's type.
   */
  @NonNull
  public static CarSingleMarkerViewBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first one missing ends the lookup with an error.
    int id;
    // Every break leaves this block and skips the return, so the statements after the block run
    // only when some child was not found.
    missingId: {
      // id is updated before each lookup, so after a break it still holds the id that failed. For
      // example, if iv_mark_arrears is found but iv_mark_car is not, id is R.id.iv_mark_car and
      // the error names that entry.
      id = R.id.iv_mark_arrears;
      ImageView ivMarkArrears = ViewBindings.findChildViewById(rootView, id);
      if (ivMarkArrears == null) {
        break missingId;
      }

      id = R.id.iv_mark_car;
      ImageView ivMarkCar = ViewBindings.findChildViewById(rootView, id);
      if (ivMarkCar == null) {
        break missingId;
      }

      id = R.id.iv_marker_cancel;
      ImageView ivMarkerCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivMarkerCancel == null) {
        break missingId;
      }

      id = R.id.iv_marker_refresh;
      ImageView ivMarkerRefresh = ViewBindings.findChildViewById(rootView, id);
      if (ivMarkerRefresh == null) {
        break missingId;
      }

      id = R.id.llMapPopup;
      LinearLayout llMapPopup = ViewBindings.findChildViewById(rootView, id);
      if (llMapPopup == null) {
        break missingId;
      }

      id = R.id.ll_marker_analog_five;
      LinearLayout llMarkerAnalogFive = ViewBindings.findChildViewById(rootView, id);
      if (llMarkerAnalogFive == null) {
        break missingId;
      }

      id = R.id.ll_marker_analog_four;
      LinearLayout llMarkerAnalogFour = ViewBindings.findChildViewById(rootView, id);
      if (llMarkerAnalogFour == null) {
        break missingId;
      }

      id = R.id.ll_marker_analog_one;
      LinearLayout llMarkerAnalogOne = ViewBindings.findChildViewById(rootView, id);
      if (llMarkerAnalogOne == null) {
        break missingId;
      }

      id = R.id.ll_marker_analog_three;
      LinearLayout llMarkerAnalogThree = ViewBindings.findChildViewById(rootView, id);
      if (llMarkerAnalogThree == null) {
        break missingId;
      }

      id = R.id.ll_marker_analog_two;
      LinearLayout llMarkerAnalogTwo = ViewBindings.findChildViewById(rootView, id);
      if (llMarkerAnalogTwo == null) {
        break missingId;
      }

      id = R.id.tv_mark_car_type;
      TextView tvMarkCarType = ViewBindings.findChildViewById(rootView, id);
      if (tvMarkCarType == null) {
        break missingId;
      }

      id = R.id.tv_mark_driver;
      TextView tvMarkDriver = ViewBindings.findChildViewById(rootView, id);
      if (tvMarkDriver == null) {
        break missingId;
      }

      id = R.id.tv_marker_acc_state;
      TextView tvMarkerAccState = ViewBindings.findChildViewById(rootView, id);
      if (tvMarkerAccState == null) {
        break missingId;
      }

      id = R.id.tv_marker_address;
      TextView tvMarkerAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvMarkerAddress == null) {
        break missingId;
      }

      id = R.id.tv_marker_analog_five;
      TextView tvMarkerAnalogFive = ViewBindings.findChildViewById(rootView, id);
      if (tvMarkerAnalogFive == null) {
        break missingId;
      }

      id = R.id.tv_marker_analog_four;
      TextView tvMarkerAnalogFour = ViewBindings.findChildViewById(rootView, id);
      if (tvMarkerAnalogFour == null) {
        break missingId;
      }

      id = R.id.tv_marker_analog_one;
      TextView tvMarkerAnalogOne = ViewBindings.findChildViewById(rootView, id);
      if (tvMarkerAnalogOne == null) {
        break missingId;
      }

      id = R.id.tv_marker_analog_three;
      TextView tvMarkerAnalogThree = ViewBindings.findChildViewById(rootView, id);
      if (tvMarkerAnalogThree == null) {
        break missingId;
      }

      id = R.id.tv_marker_analog_two;
      TextView tvMarkerAnalogTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvMarkerAnalogTwo == null) {
        break missingId;
      }

      id = R.id.tv_marker_car_mile;
      TextView tvMarkerCarMile = ViewBindings.findChildViewById(rootView, id);
      if (tvMarkerCarMile == null) {
        break missingId;
      }

      id = R.id.tv_marker_car_state;
      TextView tvMarkerCarState = ViewBindings.findChildViewById(rootView, id);
      if (tvMarkerCarState == null) {
        break missingId;
      }

      id = R.id.tv_marker_time;
      TextView tvMarkerTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMarkerTime == null) {
        break missingId;
      }

      id = R.id.tv_marker_title;
      TextView tvMarkerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMarkerTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is another view type, even when every child
      // was found. The arguments follow the constructor's parameter order.
      return new CarSingleMarkerViewBinding((RelativeLayout) rootView, ivMarkArrears, ivMarkCar,
          ivMarkerCancel, ivMarkerRefresh, llMapPopup, llMarkerAnalogFive, llMarkerAnalogFour,
          llMarkerAnalogOne, llMarkerAnalogThree, llMarkerAnalogTwo, tvMarkCarType, tvMarkDriver,
          tvMarkerAccState, tvMarkerAddress, tvMarkerAnalogFive, tvMarkerAnalogFour,
          tvMarkerAnalogOne, tvMarkerAnalogThree, tvMarkerAnalogTwo, tvMarkerCarMile,
          tvMarkerCarState, tvMarkerTime, tvMarkerTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message shows
    // a readable name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // The error reports the first missing id in the lookup order above, which is not necessarily
    // the order of the views in the layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
