/*
 * Gives typed access to the car_map_marker_view layout: a RelativeLayout root and 29 required
 * children, namely four ImageViews, six LinearLayouts and nineteen TextViews. Callers get an
 * instance from inflate, which inflates the layout detached, attaches it to a parent if asked and
 * delegates to bind, or from bind on an existing view. bind resolves each child by id in a fixed
 * order and stops at the first missing one. Only a complete set reaches the private constructor,
 * and the resulting fields are final.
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

public final class CarMapMarkerViewBinding implements ViewBinding {
	/**
	 * Held for getRoot; bind casts the view it receives, so any root other than a RelativeLayout
	 * raises ClassCastException.
	 */
	@NonNull
	private final RelativeLayout rootView;

	/**
	 * Field names are camelCase forms of snake_case ids, for example ivMarkArrears is found under
	 * R.id.iv_mark_arrears; llMapPopup is the one id here that keeps its camelCase spelling.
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
	 * The five numbered analog LinearLayouts and the five tvMarkerAnalog TextViews form matching
	 * sets named One to Five; each view is bound separately, and nothing in this class ties a
	 * layout to its text view.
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
	 * Takes 30 arguments, many of the same type, purely by position; swapping two TextViews in the
	 * call from bind still compiles but binds each field to the other view, so this order and the
	 * call in bind must change together.
	 */
	private CarMapMarkerViewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivMarkArrears,
			@NonNull ImageView ivMarkCar, @NonNull ImageView ivMarkerCancel, @NonNull ImageView ivMarkerRefresh,
			@NonNull LinearLayout llMapPopup, @NonNull LinearLayout llMarkerAnalogFive,
			@NonNull LinearLayout llMarkerAnalogFour, @NonNull LinearLayout llMarkerAnalogOne,
			@NonNull LinearLayout llMarkerAnalogThree, @NonNull LinearLayout llMarkerAnalogTwo,
			@NonNull TextView tvMarkCarType, @NonNull TextView tvMarkDriver, @NonNull TextView tvMarkerAccState,
			@NonNull TextView tvMarkerAddress, @NonNull TextView tvMarkerAnalogFive,
			@NonNull TextView tvMarkerAnalogFour, @NonNull TextView tvMarkerAnalogOne,
			@NonNull TextView tvMarkerAnalogThree, @NonNull TextView tvMarkerAnalogTwo,
			@NonNull TextView tvMarkerCarMile, @NonNull TextView tvMarkerCarState, @NonNull TextView tvMarkerInfo,
			@NonNull TextView tvMarkerLine, @NonNull TextView tvMarkerNavi, @NonNull TextView tvMarkerPhone,
			@NonNull TextView tvMarkerPhoto, @NonNull TextView tvMarkerSinger, @NonNull TextView tvMarkerTime,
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
	 * The declared return type narrows the View of ViewBinding to RelativeLayout, so callers can
	 * use layout-specific methods without casting.
	 */
	@Override
	@NonNull
	public RelativeLayout getRoot() {
		return rootView;
	}

	/**
	 * Inflates with no parent, so the root's layout_ attributes are not turned into LayoutParams
	 * and the view is returned unattached.
	 */
	@NonNull
	public static CarMapMarkerViewBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static CarMapMarkerViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
			boolean attachToParent) {
		// Passing the parent with attachToRoot false lets it build LayoutParams for the root while
		// still returning the root, which bind needs; attaching here would return the parent
		// instead.
		View root = inflater.inflate(R.layout.car_map_marker_view, parent, false);
		// The parent is only used when attachToParent is true, and then it must be non-null or
		// addView throws NullPointerException.
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static CarMapMarkerViewBinding bind(@NonNull View rootView) {
		// Each lookup leaves the block with the id of the first missing view.
		int id;
		// Each found view lives in a block-local variable, so only the complete set reaches the
		// constructor call at the end of the block; leaving the block through its closing brace
		// always means a break, never a success.
		missingId: {
			// id is reassigned before every lookup so that, after a break, it still holds the id
			// that failed; for example a layout lacking only tv_marker_phone passes 24 checks,
			// stops at the 25th and the message names that id.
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

			// Lookups follow the constructor's parameter order, Five, Four, One, Three, Two, not
			// numeric order, so when several analog views are missing the earliest in this
			// sequence is reported.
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

			// A view with a matching id but another class is not caught by the null check; the
			// generic result is cast on assignment, which throws ClassCastException instead.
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

			// Last required lookup; once it succeeds, every local passed to the constructor below
			// is known to be non-null, matching the @NonNull fields.
			id = R.id.tv_marker_title;
			TextView tvMarkerTitle = ViewBindings.findChildViewById(rootView, id);
			if (tvMarkerTitle == null) {
				break missingId;
			}

			// The cast of rootView happens only after all 29 children are found, so a wrong root
			// type is reported as ClassCastException only for otherwise complete layouts.
			return new CarMapMarkerViewBinding((RelativeLayout) rootView, ivMarkArrears, ivMarkCar, ivMarkerCancel,
					ivMarkerRefresh, llMapPopup, llMarkerAnalogFive, llMarkerAnalogFour, llMarkerAnalogOne,
					llMarkerAnalogThree, llMarkerAnalogTwo, tvMarkCarType, tvMarkDriver, tvMarkerAccState,
					tvMarkerAddress, tvMarkerAnalogFive, tvMarkerAnalogFour, tvMarkerAnalogOne, tvMarkerAnalogThree,
					tvMarkerAnalogTwo, tvMarkerCarMile, tvMarkerCarState, tvMarkerInfo, tvMarkerLine, tvMarkerNavi,
					tvMarkerPhone, tvMarkerPhoto, tvMarkerSinger, tvMarkerTime, tvMarkerTitle);
		}
		// getResourceName turns the numeric id into a package:type/entry name, so the message
		// shows the readable id rather than its integer value.
		String missingId = rootView.getResources().getResourceName(id);
		// A missing view is reported as an unchecked NullPointerException, so callers of inflate
		// and bind need no throws clause and the failure surfaces at the call.
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
