/*
 * Binds the item_home_more_item layout, a LinearLayout holding an ImageView and a TextView.
 * inflate creates the view tree and hands its root to bind. bind checks the image first and the
 * text second, so if both are missing the error names iv_item_home_more. Instances come only from
 * bind, so both fields are always set.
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

/**
 * 更多
 */
public final class ItemHomeMoreItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivItemHomeMore;

    @NonNull
    public final TextView tvItemHomeMore;

    private ItemHomeMoreItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivItemHomeMore,
            @NonNull TextView tvItemHomeMore) {
        this.rootView = rootView;
        this.ivItemHomeMore = ivItemHomeMore;
        this.tvItemHomeMore = tvItemHomeMore;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHomeMoreItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root is neither attached nor given layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHomeMoreItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attach stays false so that bind receives the inflated root rather than the parent.
        View root = inflater.inflate(R.layout.item_home_more_item, parent, false);
        // A true attachToParent with a null parent fails at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHomeMoreItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.iv_item_home_more;
            ImageView ivItemHomeMore = ViewBindings.findChildViewById(rootView, id);
            if (ivItemHomeMore == null) {
                break missingId;
            }

            id = R.id.tv_item_home_more;
            TextView tvItemHomeMore = ViewBindings.findChildViewById(rootView, id);
            if (tvItemHomeMore == null) {
                break missingId;
            }

            return new ItemHomeMoreItemBinding((LinearLayout) rootView, ivItemHomeMore, tvItemHomeMore);
        }
        // id is the last id looked up, so this resolves the name of the view that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
