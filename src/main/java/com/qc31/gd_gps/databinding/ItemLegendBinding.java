/*
 * Binds item_legend, a LinearLayout holding an ImageView and a TextView. inflate builds the layout
 * and passes the root to bind, which finds iv_item_legend and then tv_item_legend. The binding is
 * constructed only when both are present; a missing one is reported by resource name in a
 * NullPointerException.
 */
package com.qc31.gd_gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qc31.gd_gps.R;

public final class ItemLegendBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivItemLegend;

    @NonNull
    public final TextView tvItemLegend;

    private ItemLegendBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivItemLegend,
            @NonNull TextView tvItemLegend) {
        this.rootView = rootView;
        this.ivItemLegend = ivItemLegend;
        this.tvItemLegend = tvItemLegend;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemLegendBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent and no attaching, so the caller places getRoot() itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLegendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attach stays false so bind receives the layout root; adding to parent happens below and
        // requires parent to be non-null.
        View root = inflater.inflate(R.layout.item_legend, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLegendBinding bind(@NonNull View rootView) {
        // id is left on the failed lookup, which the error path turns into a resource name.
        int id;
        missingId: {
            id = R.id.iv_item_legend;
            ImageView ivItemLegend = ViewBindings.findChildViewById(rootView, id);
            if (ivItemLegend == null) {
                break missingId;
            }

            id = R.id.tv_item_legend;
            TextView tvItemLegend = ViewBindings.findChildViewById(rootView, id);
            if (tvItemLegend == null) {
                break missingId;
            }

            // The layout root must be a LinearLayout for this cast to succeed.
            return new ItemLegendBinding((LinearLayout) rootView, ivItemLegend, tvItemLegend);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
