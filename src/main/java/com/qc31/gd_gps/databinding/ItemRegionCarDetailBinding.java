/*
 * Wraps the item_region_car_detail layout, a LinearLayout holding five LeftRightTextView rows, in
 * an object whose fields point at those rows. inflate creates the view tree, optionally adds it to
 * a parent, and delegates to bind, which can also be called directly on a view that has already
 * been inflated. All five rows are required: bind returns a holder only after every lookup
 * succeeds, and otherwise throws, naming the first id it could not find.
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

public final class ItemRegionCarDetailBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final LeftRightTextView lrTvRegionLocation;
    @NonNull
    public final LeftRightTextView lrTvRegionRunLong;
    @NonNull
    public final LeftRightTextView lrTvRegionRunMile;
    @NonNull
    public final LeftRightTextView lrTvRegionTimeEnd;
    @NonNull
    public final LeftRightTextView lrTvRegionTimeStart;

    /**
     * The constructor is private, so instances come only from bind, after each row has been found
     * and checked non-null.
     */
    private ItemRegionCarDetailBinding(@NonNull LinearLayout rootView,
            @NonNull LeftRightTextView lrTvRegionLocation, @NonNull LeftRightTextView lrTvRegionRunLong,
            @NonNull LeftRightTextView lrTvRegionRunMile, @NonNull LeftRightTextView lrTvRegionTimeEnd,
            @NonNull LeftRightTextView lrTvRegionTimeStart) {
        this.rootView = rootView;
        this.lrTvRegionLocation = lrTvRegionLocation;
        this.lrTvRegionRunLong = lrTvRegionRunLong;
        this.lrTvRegionRunMile = lrTvRegionRunMile;
        this.lrTvRegionTimeEnd = lrTvRegionTimeEnd;
        this.lrTvRegionTimeStart = lrTvRegionTimeStart;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRegionCarDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRegionCarDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_region_car_detail, parent, false);
        // When attachToParent is true, the root is added as the parent's last child, and the
        // method still returns the binding rather than the parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRegionCarDetailBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Lookups follow field order: location, run long, run mile, time end, time start. For
        // example, a layout missing both time rows reports lr_tv_region_time_end, because that
        // check comes first.
        missingId: {
            id = R.id.lr_tv_region_location;
            LeftRightTextView lrTvRegionLocation = ViewBindings.findChildViewById(rootView, id);
            if (lrTvRegionLocation == null) {
                break missingId;
            }

            id = R.id.lr_tv_region_run_long;
            LeftRightTextView lrTvRegionRunLong = ViewBindings.findChildViewById(rootView, id);
            if (lrTvRegionRunLong == null) {
                break missingId;
            }

            id = R.id.lr_tv_region_run_mile;
            LeftRightTextView lrTvRegionRunMile = ViewBindings.findChildViewById(rootView, id);
            if (lrTvRegionRunMile == null) {
                break missingId;
            }

            id = R.id.lr_tv_region_time_end;
            LeftRightTextView lrTvRegionTimeEnd = ViewBindings.findChildViewById(rootView, id);
            if (lrTvRegionTimeEnd == null) {
                break missingId;
            }

            id = R.id.lr_tv_region_time_start;
            LeftRightTextView lrTvRegionTimeStart = ViewBindings.findChildViewById(rootView, id);
            if (lrTvRegionTimeStart == null) {
                break missingId;
            }

            // The root is cast to LinearLayout to match getRoot's return type; a root of another
            // type throws ClassCastException here.
            return new ItemRegionCarDetailBinding((LinearLayout) rootView, lrTvRegionLocation, lrTvRegionRunLong,
                    lrTvRegionRunMile, lrTvRegionTimeEnd, lrTvRegionTimeStart);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
