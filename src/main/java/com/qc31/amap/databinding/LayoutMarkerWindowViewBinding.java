/*
 * Turns the layout_marker_window_view layout into an object whose final fields hold twenty-nine
 * child views (four ImageViews, six LinearLayouts and nineteen TextViews) plus its RelativeLayout
 * root. Callers either use one of the two inflate methods, both of which end in bind, or pass an
 * already inflated view straight to bind. bind finds each child by its R.id in a fixed order. It
 * calls the private constructor only once every child was found, so an instance never holds a null
 * field. The first id that cannot be found is turned into its resource name and thrown as a
 * NullPointerException.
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

/**
 * Holds nothing beyond the views found at bind time, and all fields are final, so a freshly
 * inflated layout needs a new binding from inflate or bind.
 */
public final class LayoutMarkerWindowViewBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; bind casts the view it is given to RelativeLayout before
   * it is stored here.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Like every public field below, this is set once by the constructor from a view that bind has
   * already checked for null, so callers can use it without a null check.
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
   * The five rows llMarkerAnalogOne to llMarkerAnalogFive pair with the five text views
   * tvMarkerAnalogOne to tvMarkerAnalogFive by suffix. Fields are declared in alphabetical order
   * of their names, which is why Five comes before One.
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

  /**
   * The nineteen TextView fields follow, in the same order as the constructor parameters and as
   * the lookups in bind.
   */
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
  public final TextView tvMarkerInfo;

  @NonNull
  public final TextView tvMarkerLine;

  @NonNull
  public final TextView tvMarkerNavi;

  @NonNull
  public final TextView tvMarkerPhone;

  @NonNull
  public final TextView tvMarkerPhoto;

  @NonNull
  public final TextView tvMarkerSinger;

  @NonNull
  public final TextView tvMarkerTime;

  @NonNull
  public final TextView tvMarkerTitle;

  /**
   * Private, so instances come only from bind, which passes non-null arguments only. The arguments
   * are positional and nineteen of them are TextViews, so swapping two of them here or in the call
   * from bind would compile and silently bind the wrong views.
   */
  private LayoutMarkerWindowViewBinding(@NonNull RelativeLayout rootView,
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
      @NonNull TextView tvMarkerCarState, @NonNull TextView tvMarkerInfo,
      @NonNull TextView tvMarkerLine, @NonNull TextView tvMarkerNavi,
      @NonNull TextView tvMarkerPhone, @NonNull TextView tvMarkerPhoto,
      @NonNull TextView tvMarkerSinger, @NonNull TextView tvMarkerTime,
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
    this.tvMarkerInfo = tvMarkerInfo;
    this.tvMarkerLine = tvMarkerLine;
    this.tvMarkerNavi = tvMarkerNavi;
    this.tvMarkerPhone = tvMarkerPhone;
    this.tvMarkerPhoto = tvMarkerPhoto;
    this.tvMarkerSinger = tvMarkerSinger;
    this.tvMarkerTime = tvMarkerTime;
    this.tvMarkerTitle = tvMarkerTitle;
  }

  /**
   * Returns the view bind received, typed as RelativeLayout. On the inflate paths this is the top
   * view of the inflated layout, not the parent.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent and without attaching, so the inflater builds no LayoutParams for
   * the root and it stays detached.
   */
  @NonNull
  public static LayoutMarkerWindowViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent lets the inflater build LayoutParams for the root. When attachToParent is
   * true, parent must not be null, because the root is added with parent.addView.
   */
  @NonNull
  public static LayoutMarkerWindowViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, because with true LayoutInflater returns the parent rather
    // than the layout's own root. bind must receive that root in order to find its children and
    // cast it to RelativeLayout.
    View root = inflater.inflate(R.layout.layout_marker_window_view, parent, false);
    // Attaching is done by hand after inflation, so the attach choice never changes which view
    // goes to bind.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing child still throws even though the root has
    // already been added to the parent.
    return bind(root);
  }

  /**
   * Accepts any view that has a RelativeLayout at the top and the expected children, including one
   * inflated elsewhere. Children are looked up in the order the fields are declared.
   */
  @NonNull
  public static LayoutMarkerWindowViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Leaving this labeled block with break skips the constructor call and falls through to the
    // throw below, with id still holding the lookup that failed.
    missingId: {
      id = R.id.iv_mark_arrears;
      // findChildViewById returns null when no view beneath rootView carries the id. The result is
      // assigned to the declared type, so a view of another class under this id fails with a
      // ClassCastException rather than a null.
      ImageView ivMarkArrears = ViewBindings.findChildViewById(rootView, id);
      if (ivMarkArrears == null) {
        break missingId;
      }

      // Example: if iv_mark_arrears is found but iv_mark_car is not, id is R.id.iv_mark_car, the
      // break skips every later lookup, and the message names iv_mark_car even if later views are
      // missing too.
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

      id = R.id.tv_marker_info;
      TextView tvMarkerInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvMarkerInfo == null) {
        break missingId;
      }

      id = R.id.tv_marker_line;
      TextView tvMarkerLine = ViewBindings.findChildViewById(rootView, id);
      if (tvMarkerLine == null) {
        break missingId;
      }

      id = R.id.tv_marker_navi;
      TextView tvMarkerNavi = ViewBindings.findChildViewById(rootView, id);
      if (tvMarkerNavi == null) {
        break missingId;
      }

      id = R.id.tv_marker_phone;
      TextView tvMarkerPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvMarkerPhone == null) {
        break missingId;
      }

      id = R.id.tv_marker_photo;
      TextView tvMarkerPhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvMarkerPhoto == null) {
        break missingId;
      }

      id = R.id.tv_marker_singer;
      TextView tvMarkerSinger = ViewBindings.findChildViewById(rootView, id);
      if (tvMarkerSinger == null) {
        break missingId;
      }

      id = R.id.tv_marker_time;
      TextView tvMarkerTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMarkerTime == null) {
        break missingId;
      }

      // Last lookup; getting past this check means all twenty-nine children were found.
      id = R.id.tv_marker_title;
      TextView tvMarkerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMarkerTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the given root is not a RelativeLayout, which is a
      // different failure from the missing-view NullPointerException below.
      return new LayoutMarkerWindowViewBinding((RelativeLayout) rootView, ivMarkArrears, ivMarkCar,
          ivMarkerCancel, ivMarkerRefresh, llMapPopup, llMarkerAnalogFive, llMarkerAnalogFour,
          llMarkerAnalogOne, llMarkerAnalogThree, llMarkerAnalogTwo, tvMarkCarType, tvMarkDriver,
          tvMarkerAccState, tvMarkerAddress, tvMarkerAnalogFive, tvMarkerAnalogFour,
          tvMarkerAnalogOne, tvMarkerAnalogThree, tvMarkerAnalogTwo, tvMarkerCarMile,
          tvMarkerCarState, tvMarkerInfo, tvMarkerLine, tvMarkerNavi, tvMarkerPhone, tvMarkerPhoto,
          tvMarkerSinger, tvMarkerTime, tvMarkerTitle);
    }
    // getResourceName renders the id in package:type/entry form, so the message names the exact
    // entry. An id unknown to these resources throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception leaves bind, so neither inflate method can return a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
