/*
 * Binds the include_remark layout, whose root must be a LinearLayout holding a TextView with id
 * tv_remark. The inflate overloads inflate without attaching, add the view to parent only when
 * asked, and then bind the inflated view.
 */
package com.qc31.gd_gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qc31.gd_gps.R;

public final class IncludeRemarkBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final TextView tvRemark;

    private IncludeRemarkBinding(LinearLayout rootView, TextView tvRemark) {
        this.rootView = rootView;
        this.tvRemark = tvRemark;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static IncludeRemarkBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static IncludeRemarkBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with attachToRoot false lets it supply layout parameters without adding
        // the view; the addView below does that step and needs a non-null parent.
        View root = inflater.inflate(R.layout.include_remark, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static IncludeRemarkBinding bind(View rootView) {
        int id = R.id.tv_remark;
        TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
        if (tvRemark == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The cast happens only after the lookup succeeds; a root that is not a LinearLayout
        // throws ClassCastException here.
        return new IncludeRemarkBinding((LinearLayout) rootView, tvRemark);
    }
}
