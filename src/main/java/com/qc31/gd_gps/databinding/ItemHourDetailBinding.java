/*
 * Binds item_hour_detail, a RelativeLayout with three TextViews for a date, a count and a speed.
 * The inflate overloads inflate the layout detached and always finish in bind. bind resolves the
 * three ids in the order date, count, speed and returns a binding only when all exist. A missing
 * view ends in a NullPointerException carrying that view's resource name.
 */
package com.qc31.gd_gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qc31.gd_gps.R;

public final class ItemHourDetailBinding implements ViewBinding {
    /**
     * Returned by getRoot; it is the same view bind received, cast to RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView tvHourDate;

    /**
     * 次数
     */
    @NonNull
    public final TextView tvHourNum;

    /**
     * 车速
     */
    @NonNull
    public final TextView tvHourSpeed;

    private ItemHourDetailBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvHourDate,
            @NonNull TextView tvHourNum, @NonNull TextView tvHourSpeed) {
        this.rootView = rootView;
        this.tvHourDate = tvHourDate;
        this.tvHourNum = tvHourNum;
        this.tvHourSpeed = tvHourSpeed;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHourDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with a null parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHourDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attach stays false so inflate returns the layout root; with attach true the parent would
        // be returned and handed to bind instead.
        View root = inflater.inflate(R.layout.item_hour_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHourDetailBinding bind(@NonNull View rootView) {
        int id;
        // Every null lookup breaks to the error code after this block, leaving id set to the
        // failed lookup.
        missingId: {
            id = R.id.tv_hour_date;
            TextView tvHourDate = ViewBindings.findChildViewById(rootView, id);
            if (tvHourDate == null) {
                break missingId;
            }

            id = R.id.tv_hour_num;
            TextView tvHourNum = ViewBindings.findChildViewById(rootView, id);
            if (tvHourNum == null) {
                break missingId;
            }

            id = R.id.tv_hour_speed;
            TextView tvHourSpeed = ViewBindings.findChildViewById(rootView, id);
            if (tvHourSpeed == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout root is not a RelativeLayout.
            return new ItemHourDetailBinding((RelativeLayout) rootView, tvHourDate, tvHourNum, tvHourSpeed);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
