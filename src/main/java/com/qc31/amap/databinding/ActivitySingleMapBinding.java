/*
 * Gives typed access to the four required child views of the activity_single_map layout, whose
 * root must be a LinearLayout. Both inflate overloads inflate the layout without attaching it, add
 * the root to the parent if asked, and pass the root to bind. bind looks up each child by id in a
 * fixed order. It then either builds the holder or throws a NullPointerException naming the first
 * id it could not find.
 */
package com.qc31.amap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qc31.amap.R;
import com.qc31.gd_gps.custom.LeftRightTextView;

public final class ActivitySingleMapBinding implements ViewBinding {
	/**
	 * Returned by getRoot; bind casts the view it is given, so a root that is not a LinearLayout
	 * raises ClassCastException.
	 */
	@NonNull
	private final LinearLayout rootView;

	@NonNull
	public final Button btnSingleEnd;

	@NonNull
	public final Button btnSingleStart;

	@NonNull
	public final LinearLayout llStartOver;

	@NonNull
	public final LeftRightTextView lrvChooseCar;

	private ActivitySingleMapBinding(@NonNull LinearLayout rootView, @NonNull Button btnSingleEnd,
			@NonNull Button btnSingleStart, @NonNull LinearLayout llStartOver,
			@NonNull LeftRightTextView lrvChooseCar) {
		this.rootView = rootView;
		this.btnSingleEnd = btnSingleEnd;
		this.btnSingleStart = btnSingleStart;
		this.llStartOver = llStartOver;
		this.lrvChooseCar = lrvChooseCar;
	}

	@Override
	@NonNull
	public LinearLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static ActivitySingleMapBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ActivitySingleMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
			boolean attachToParent) {
		// Inflating with attachToRoot false returns the layout root itself; with true it would
		// return the parent, and bind would then search and cast the wrong view.
		View root = inflater.inflate(R.layout.activity_single_map, parent, false);
		// When attachToParent is true the parent must be non-null, otherwise addView throws
		// NullPointerException.
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static ActivitySingleMapBinding bind(@NonNull View rootView) {
		// Each lookup leaves the block with the id of the first missing view.
		int id;
		// Lookups run in field order, so if both btnSingleEnd and lrvChooseCar are absent the
		// message names btnSingleEnd.
		missingId: {
			id = R.id.btnSingleEnd;
			Button btnSingleEnd = ViewBindings.findChildViewById(rootView, id);
			if (btnSingleEnd == null) {
				break missingId;
			}

			id = R.id.btnSingleStart;
			Button btnSingleStart = ViewBindings.findChildViewById(rootView, id);
			if (btnSingleStart == null) {
				break missingId;
			}

			id = R.id.llStartOver;
			LinearLayout llStartOver = ViewBindings.findChildViewById(rootView, id);
			if (llStartOver == null) {
				break missingId;
			}

			id = R.id.lrvChooseCar;
			LeftRightTextView lrvChooseCar = ViewBindings.findChildViewById(rootView, id);
			if (lrvChooseCar == null) {
				break missingId;
			}

			return new ActivitySingleMapBinding((LinearLayout) rootView, btnSingleEnd, btnSingleStart, llStartOver,
					lrvChooseCar);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
