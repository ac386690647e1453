/*
 * Gives typed access to the activity_welcome2 layout, whose root must be a RelativeLayout. inflate
 * inflates the layout without attaching it, adds the root to the given parent if asked, and calls
 * bind. bind finds ivTry and tvJump by id and throws a NullPointerException naming the first one
 * that is absent.
 */
package com.qc31.amap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qc31.amap.R;

public final class ActivityWelcome2Binding implements ViewBinding {
	@NonNull
	private final RelativeLayout rootView;

	@NonNull
	public final ImageView ivTry;

	/**
	 * Refers to the same object as rootView; bind takes it from the root instead of searching for
	 * it.
	 */
	@NonNull
	public final RelativeLayout llWelcome;

	@NonNull
	public final TextView tvJump;

	private ActivityWelcome2Binding(@NonNull RelativeLayout rootView, @NonNull ImageView ivTry,
			@NonNull RelativeLayout llWelcome, @NonNull TextView tvJump) {
		this.rootView = rootView;
		this.ivTry = ivTry;
		this.llWelcome = llWelcome;
		this.tvJump = tvJump;
	}

	@Override
	@NonNull
	public RelativeLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static ActivityWelcome2Binding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ActivityWelcome2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
			boolean attachToParent) {
		// attachToRoot stays false so inflate returns the layout root, not the parent; a true
		// attachToParent with a null parent fails in addView.
		View root = inflater.inflate(R.layout.activity_welcome2, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static ActivityWelcome2Binding bind(@NonNull View rootView) {
		// Each lookup leaves the block with the id of the first missing view.
		int id;
		missingId: {
			id = R.id.ivTry;
			ImageView ivTry = ViewBindings.findChildViewById(rootView, id);
			if (ivTry == null) {
				break missingId;
			}

			// No lookup or null check here: the root itself is this view, so only the cast can
			// fail, with ClassCastException for any other root type.
			RelativeLayout llWelcome = (RelativeLayout) rootView;

			id = R.id.tvJump;
			TextView tvJump = ViewBindings.findChildViewById(rootView, id);
			if (tvJump == null) {
				break missingId;
			}

			return new ActivityWelcome2Binding((RelativeLayout) rootView, ivTry, llWelcome, tvJump);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
