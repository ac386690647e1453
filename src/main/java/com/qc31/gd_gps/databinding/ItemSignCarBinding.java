/*
 * Binds the item_sign_car layout, a LinearLayout with five LeftRightTextView rows, to typed public
 * fields. inflate builds the tree, optionally adds it to the given parent, and hands it to bind.
 * bind looks up driver, ic, in, mile and out in that order, and builds the holder only when all
 * five are present. If any is absent, it throws, naming the first missing id.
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

public final class ItemSignCarBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final LeftRightTextView lrTvSignCarDriver;
    @NonNull
    public final LeftRightTextView lrTvSignCarIc;
    @NonNull
    public final LeftRightTextView lrTvSignCarIn;
    @NonNull
    public final LeftRightTextView lrTvSignCarMile;
    @NonNull
    public final LeftRightTextView lrTvSignCarOut;

    /**
     * The constructor is private, so instances are produced only by bind, after each of the five
     * rows has been found.
     */
    private ItemSignCarBinding(@NonNull LinearLayout rootView, @NonNull LeftRightTextView lrTvSignCarDriver,
            @NonNull LeftRightTextView lrTvSignCarIc, @NonNull LeftRightTextView lrTvSignCarIn,
            @NonNull LeftRightTextView lrTvSignCarMile, @NonNull LeftRightTextView lrTvSignCarOut) {
        this.rootView = rootView;
        this.lrTvSignCarDriver = lrTvSignCarDriver;
        this.lrTvSignCarIc = lrTvSignCarIc;
        this.lrTvSignCarIn = lrTvSignCarIn;
        this.lrTvSignCarMile = lrTvSignCarMile;
        this.lrTvSignCarOut = lrTvSignCarOut;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSignCarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSignCarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_sign_car, parent, false);
        // When attachToParent is true, a null parent would make this addView call fail, so callers
        // asking to attach must pass a parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSignCarBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Lookups search only the root's descendants. For example, if lr_tv_sign_car_in is
        // missing, driver and ic are found first, then the third check breaks out and the message
        // names lr_tv_sign_car_in.
        missingId: {
            id = R.id.lr_tv_sign_car_driver;
            LeftRightTextView lrTvSignCarDriver = ViewBindings.findChildViewById(rootView, id);
            if (lrTvSignCarDriver == null) {
                break missingId;
            }

            id = R.id.lr_tv_sign_car_ic;
            LeftRightTextView lrTvSignCarIc = ViewBindings.findChildViewById(rootView, id);
            if (lrTvSignCarIc == null) {
                break missingId;
            }

            id = R.id.lr_tv_sign_car_in;
            LeftRightTextView lrTvSignCarIn = ViewBindings.findChildViewById(rootView, id);
            if (lrTvSignCarIn == null) {
                break missingId;
            }

            id = R.id.lr_tv_sign_car_mile;
            LeftRightTextView lrTvSignCarMile = ViewBindings.findChildViewById(rootView, id);
            if (lrTvSignCarMile == null) {
                break missingId;
            }

            id = R.id.lr_tv_sign_car_out;
            LeftRightTextView lrTvSignCarOut = ViewBindings.findChildViewById(rootView, id);
            if (lrTvSignCarOut == null) {
                break missingId;
            }

            // The cast requires a LinearLayout root, matching the type that getRoot returns.
            return new ItemSignCarBinding((LinearLayout) rootView, lrTvSignCarDriver, lrTvSignCarIc, lrTvSignCarIn,
                    lrTvSignCarMile, lrTvSignCarOut);
        }
        // The failure is thrown as NullPointerException, with the id's resource name appended to
        // the fixed message text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
