/*
 * Holds references to the item_insure_detail layout: a LinearLayout root containing nine
 * LeftRightTextView rows. The rows are named agent, claims, code, company, end_time, phone, price,
 * remind_day and start_time. inflate creates the tree detached, optionally adds it to the parent,
 * and always hands the root to bind. bind resolves the nine ids in that alphabetical order and
 * returns a binding only when every one is found; otherwise it throws a NullPointerException
 * naming the first missing id, and no field is reassigned after construction.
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

public final class ItemInsureDetailBinding implements ViewBinding {
    /**
     * Exposed only through getRoot; it is the view bind was given, cast to LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LeftRightTextView lrTvInsureAgent;

    @NonNull
    public final LeftRightTextView lrTvInsureClaims;

    @NonNull
    public final LeftRightTextView lrTvInsureCode;

    @NonNull
    public final LeftRightTextView lrTvInsureCompany;

    @NonNull
    public final LeftRightTextView lrTvInsureEndTime;

    @NonNull
    public final LeftRightTextView lrTvInsurePhone;

    @NonNull
    public final LeftRightTextView lrTvInsurePrice;

    @NonNull
    public final LeftRightTextView lrTvInsureRemindDay;

    @NonNull
    public final LeftRightTextView lrTvInsureStartTime;

    /**
     * Private, so instances exist only after bind has found all nine rows.
     */
    private ItemInsureDetailBinding(@NonNull LinearLayout rootView, @NonNull LeftRightTextView lrTvInsureAgent,
            @NonNull LeftRightTextView lrTvInsureClaims, @NonNull LeftRightTextView lrTvInsureCode,
            @NonNull LeftRightTextView lrTvInsureCompany, @NonNull LeftRightTextView lrTvInsureEndTime,
            @NonNull LeftRightTextView lrTvInsurePhone, @NonNull LeftRightTextView lrTvInsurePrice,
            @NonNull LeftRightTextView lrTvInsureRemindDay, @NonNull LeftRightTextView lrTvInsureStartTime) {
        this.rootView = rootView;
        this.lrTvInsureAgent = lrTvInsureAgent;
        this.lrTvInsureClaims = lrTvInsureClaims;
        this.lrTvInsureCode = lrTvInsureCode;
        this.lrTvInsureCompany = lrTvInsureCompany;
        this.lrTvInsureEndTime = lrTvInsureEndTime;
        this.lrTvInsurePhone = lrTvInsurePhone;
        this.lrTvInsurePrice = lrTvInsurePrice;
        this.lrTvInsureRemindDay = lrTvInsureRemindDay;
        this.lrTvInsureStartTime = lrTvInsureStartTime;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemInsureDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching; the root carries no container layout params
        // until the caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemInsureDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attach is false because a true value would make the inflater return the parent, and bind
        // would then search the parent instead of the layout root.
        View root = inflater.inflate(R.layout.item_insure_detail, parent, false);
        // parent must be non-null whenever attachToParent is true, or addView is called on null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemInsureDetailBinding bind(@NonNull View rootView) {
        // Holds the id of the current lookup so the error path can report it.
        int id;
        // Any null lookup breaks out of this block; falling through to the return means all nine
        // rows exist.
        missingId: {
            id = R.id.lr_tv_insure_agent;
            LeftRightTextView lrTvInsureAgent = ViewBindings.findChildViewById(rootView, id);
            if (lrTvInsureAgent == null) {
                break missingId;
            }

            id = R.id.lr_tv_insure_claims;
            LeftRightTextView lrTvInsureClaims = ViewBindings.findChildViewById(rootView, id);
            if (lrTvInsureClaims == null) {
                break missingId;
            }

            id = R.id.lr_tv_insure_code;
            LeftRightTextView lrTvInsureCode = ViewBindings.findChildViewById(rootView, id);
            if (lrTvInsureCode == null) {
                break missingId;
            }

            id = R.id.lr_tv_insure_company;
            LeftRightTextView lrTvInsureCompany = ViewBindings.findChildViewById(rootView, id);
            if (lrTvInsureCompany == null) {
                break missingId;
            }

            id = R.id.lr_tv_insure_end_time;
            LeftRightTextView lrTvInsureEndTime = ViewBindings.findChildViewById(rootView, id);
            if (lrTvInsureEndTime == null) {
                break missingId;
            }

            id = R.id.lr_tv_insure_phone;
            LeftRightTextView lrTvInsurePhone = ViewBindings.findChildViewById(rootView, id);
            if (lrTvInsurePhone == null) {
                break missingId;
            }

            id = R.id.lr_tv_insure_price;
            LeftRightTextView lrTvInsurePrice = ViewBindings.findChildViewById(rootView, id);
            if (lrTvInsurePrice == null) {
                break missingId;
            }

            id = R.id.lr_tv_insure_remind_day;
            LeftRightTextView lrTvInsureRemindDay = ViewBindings.findChildViewById(rootView, id);
            if (lrTvInsureRemindDay == null) {
                break missingId;
            }

            id = R.id.lr_tv_insure_start_time;
            LeftRightTextView lrTvInsureStartTime = ViewBindings.findChildViewById(rootView, id);
            if (lrTvInsureStartTime == null) {
                break missingId;
            }

            // The arguments must follow the constructor's parameter order; because all nine rows
            // share one type, swapping two would still compile and bind the wrong rows. The cast
            // also requires a LinearLayout root.
            return new ItemInsureDetailBinding((LinearLayout) rootView, lrTvInsureAgent, lrTvInsureClaims, lrTvInsureCode, lrTvInsureCompany, lrTvInsureEndTime, lrTvInsurePhone, lrTvInsurePrice, lrTvInsureRemindDay, lrTvInsureStartTime);
        }
        // Example: if lr_tv_insure_remind_day is missing, the first seven lookups succeed, the
        // eighth breaks with id at R.id.lr_tv_insure_remind_day, and start_time is never looked
        // up, so only the remind_day name appears in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
