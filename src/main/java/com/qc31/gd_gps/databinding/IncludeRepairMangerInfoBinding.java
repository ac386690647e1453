/*
 * Gives typed access to eight views of the include_repair_manger_info layout: seven
 * LeftRightTextView widgets from the app's custom package and one plain TextView. inflate places
 * the layout's views directly inside a required parent and binds against that parent, which then
 * serves as the root. bind resolves the ids in a fixed order and returns a holder only when all
 * eight exist. Otherwise it throws a NullPointerException that names the first absent id. The
 * snake_case ids such as lr_tv_repair_name map to the camelCase fields.
 */
package com.qc31.gd_gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qc31.gd_gps.R;
import com.qc31.gd_gps.custom.LeftRightTextView;

import java.util.Objects;

public final class IncludeRepairMangerInfoBinding implements ViewBinding {
    /**
     * Same object as the parent given to inflate when the binding was built there.
     */
    private final View rootView;

    public final LeftRightTextView lrTvRepairName;

    public final LeftRightTextView lrTvRepairNum;

    public final LeftRightTextView lrTvRepairPhone;

    public final LeftRightTextView lrTvRepairPlate;

    public final LeftRightTextView lrTvRepairSim;

    public final LeftRightTextView lrTvRepairTime;

    public final LeftRightTextView lrTvRepairTmnNum;

    public final TextView tvRepairDesc;

    private IncludeRepairMangerInfoBinding(View rootView, LeftRightTextView lrTvRepairName,
            LeftRightTextView lrTvRepairNum, LeftRightTextView lrTvRepairPhone,
            LeftRightTextView lrTvRepairPlate, LeftRightTextView lrTvRepairSim,
            LeftRightTextView lrTvRepairTime, LeftRightTextView lrTvRepairTmnNum,
            TextView tvRepairDesc) {
        this.rootView = rootView;
        this.lrTvRepairName = lrTvRepairName;
        this.lrTvRepairNum = lrTvRepairNum;
        this.lrTvRepairPhone = lrTvRepairPhone;
        this.lrTvRepairPlate = lrTvRepairPlate;
        this.lrTvRepairSim = lrTvRepairSim;
        this.lrTvRepairTime = lrTvRepairTime;
        this.lrTvRepairTmnNum = lrTvRepairTmnNum;
        this.tvRepairDesc = tvRepairDesc;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static IncludeRepairMangerInfoBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // Rejects a null parent before inflating, with the message parent.
        Objects.requireNonNull(parent, "parent");
        inflater.inflate(R.layout.include_repair_manger_info, parent);
        // Binds the parent because the inflated views were added into it rather than returned
        // under a separate root.
        return bind(parent);
    }

    public static IncludeRepairMangerInfoBinding bind(View rootView) {
        // A missing view breaks out of the block with its id kept for the error message.
        int id;
        // If both lr_tv_repair_sim and tv_repair_desc are absent, the break at lr_tv_repair_sim
        // leaves id set to it, so only that one is reported.
        missingId: {
            id = R.id.lr_tv_repair_name;
            // findChildViewById infers LeftRightTextView from the variable's type, so a view with
            // this id of another class fails with ClassCastException rather than returning null.
            LeftRightTextView lrTvRepairName = ViewBindings.findChildViewById(rootView, id);
            if (lrTvRepairName == null) {
                break missingId;
            }

            id = R.id.lr_tv_repair_num;
            LeftRightTextView lrTvRepairNum = ViewBindings.findChildViewById(rootView, id);
            if (lrTvRepairNum == null) {
                break missingId;
            }

            id = R.id.lr_tv_repair_phone;
            LeftRightTextView lrTvRepairPhone = ViewBindings.findChildViewById(rootView, id);
            if (lrTvRepairPhone == null) {
                break missingId;
            }

            id = R.id.lr_tv_repair_plate;
            LeftRightTextView lrTvRepairPlate = ViewBindings.findChildViewById(rootView, id);
            if (lrTvRepairPlate == null) {
                break missingId;
            }

            id = R.id.lr_tv_repair_sim;
            LeftRightTextView lrTvRepairSim = ViewBindings.findChildViewById(rootView, id);
            if (lrTvRepairSim == null) {
                break missingId;
            }

            id = R.id.lr_tv_repair_time;
            LeftRightTextView lrTvRepairTime = ViewBindings.findChildViewById(rootView, id);
            if (lrTvRepairTime == null) {
                break missingId;
            }

            id = R.id.lr_tv_repair_tmn_num;
            LeftRightTextView lrTvRepairTmnNum = ViewBindings.findChildViewById(rootView, id);
            if (lrTvRepairTmnNum == null) {
                break missingId;
            }

            id = R.id.tv_repair_desc;
            TextView tvRepairDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvRepairDesc == null) {
                break missingId;
            }

            // Reached only when all eight lookups succeeded.
            return new IncludeRepairMangerInfoBinding(rootView, lrTvRepairName, lrTvRepairNum,
                    lrTvRepairPhone, lrTvRepairPlate, lrTvRepairSim, lrTvRepairTime,
                    lrTvRepairTmnNum, tvRepairDesc);
        }
        // getResourceName gives the id's full name, so the message tells which layout entry is
        // absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
