/*
 * Binds the item_remind_detail layout, a LinearLayout with five LeftRightTextView rows and one
 * plain TextView, to typed public fields. The inflate overloads produce the view tree and feed it
 * to bind, whose six id lookups all must succeed before the constructor runs. Because the fields
 * are final and set only by that constructor, each holder always refers to one complete set of
 * views from a single inflation.
 */
package com.qc31.gd_gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qc31.gd_gps.R;
import com.qc31.gd_gps.custom.LeftRightTextView;

public final class ItemRemindDetailBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final LeftRightTextView lrTvRemindNext;
    @NonNull
    public final LeftRightTextView lrTvRemindNow;
    @NonNull
    public final LeftRightTextView lrTvRemindPlate;
    @NonNull
    public final LeftRightTextView lrTvRemindSet;
    @NonNull
    public final LeftRightTextView lrTvRemindType;
    @NonNull
    public final TextView tvItemNum;

    /**
     * The constructor is private, so it is reached only through bind once all six views have been
     * found.
     */
    private ItemRemindDetailBinding(@NonNull LinearLayout rootView, @NonNull LeftRightTextView lrTvRemindNext,
            @NonNull LeftRightTextView lrTvRemindNow, @NonNull LeftRightTextView lrTvRemindPlate,
            @NonNull LeftRightTextView lrTvRemindSet, @NonNull LeftRightTextView lrTvRemindType,
            @NonNull TextView tvItemNum) {
        this.rootView = rootView;
        this.lrTvRemindNext = lrTvRemindNext;
        this.lrTvRemindNow = lrTvRemindNow;
        this.lrTvRemindPlate = lrTvRemindPlate;
        this.lrTvRemindSet = lrTvRemindSet;
        this.lrTvRemindType = lrTvRemindType;
        this.tvItemNum = tvItemNum;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRemindDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRemindDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is not passed on to the inflater. Instead the parent, if one is given,
        // supplies layout params, and the manual addView below does the attaching.
        View root = inflater.inflate(R.layout.item_remind_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRemindDetailBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // The six checks run in field order, ending with tv_item_num. For example, if only
        // tv_item_num is absent, the five LeftRightTextView lookups succeed and the error names
        // tv_item_num.
        missingId: {
            id = R.id.lr_tv_remind_next;
            LeftRightTextView lrTvRemindNext = ViewBindings.findChildViewById(rootView, id);
            if (lrTvRemindNext == null) {
                break missingId;
            }

            id = R.id.lr_tv_remind_now;
            LeftRightTextView lrTvRemindNow = ViewBindings.findChildViewById(rootView, id);
            if (lrTvRemindNow == null) {
                break missingId;
            }

            id = R.id.lr_tv_remind_plate;
            LeftRightTextView lrTvRemindPlate = ViewBindings.findChildViewById(rootView, id);
            if (lrTvRemindPlate == null) {
                break missingId;
            }

            id = R.id.lr_tv_remind_set;
            LeftRightTextView lrTvRemindSet = ViewBindings.findChildViewById(rootView, id);
            if (lrTvRemindSet == null) {
                break missingId;
            }

            id = R.id.lr_tv_remind_type;
            LeftRightTextView lrTvRemindType = ViewBindings.findChildViewById(rootView, id);
            if (lrTvRemindType == null) {
                break missingId;
            }

            // tvItemNum is a plain TextView, unlike the five rows above, so a view of this id only
            // needs to be a TextView or a subclass.
            id = R.id.tv_item_num;
            TextView tvItemNum = ViewBindings.findChildViewById(rootView, id);
            if (tvItemNum == null) {
                break missingId;
            }

            // The root is cast to LinearLayout; a layout whose root has another type fails here
            // with ClassCastException.
            return new ItemRemindDetailBinding((LinearLayout) rootView, lrTvRemindNext, lrTvRemindNow, lrTvRemindPlate,
                    lrTvRemindSet, lrTvRemindType, tvItemNum);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
