/*
 * Binds item_image_title_num, a RelativeLayout holding an ImageView and two TextViews. Views go
 * through the usual path: inflate, an optional manual attach, then bind. bind looks up
 * iv_item_image, tv_item_num and tv_item_title in that order. A view found under one of these ids
 * is assigned to the declared local type, so a child of a different type under that id fails with
 * ClassCastException rather than a missing-view error.
 */
package com.qc31.gd_gps.databinding;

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

import com.qc31.gd_gps.R;

public final class ItemImageTitleNumBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivItemImage;

    @NonNull
    public final TextView tvItemNum;

    @NonNull
    public final TextView tvItemTitle;

    /**
     * Private, so every instance comes from bind with all three views present.
     */
    private ItemImageTitleNumBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivItemImage,
            @NonNull TextView tvItemNum, @NonNull TextView tvItemTitle) {
        this.rootView = rootView;
        this.ivItemImage = ivItemImage;
        this.tvItemNum = tvItemNum;
        this.tvItemTitle = tvItemTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemImageTitleNumBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached and without a parent; the caller places getRoot() itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemImageTitleNumBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attach is false so the inflater returns the layout root rather than the parent, which is
        // what bind must search.
        View root = inflater.inflate(R.layout.item_image_title_num, parent, false);
        // A true attachToParent requires a non-null parent, otherwise addView is called on null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemImageTitleNumBinding bind(@NonNull View rootView) {
        // id is updated before each lookup so the error path can name the view that was missing.
        int id;
        missingId: {
            id = R.id.iv_item_image;
            ImageView ivItemImage = ViewBindings.findChildViewById(rootView, id);
            if (ivItemImage == null) {
                break missingId;
            }

            id = R.id.tv_item_num;
            TextView tvItemNum = ViewBindings.findChildViewById(rootView, id);
            if (tvItemNum == null) {
                break missingId;
            }

            id = R.id.tv_item_title;
            TextView tvItemTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvItemTitle == null) {
                break missingId;
            }

            // The layout root must be a RelativeLayout for this cast to succeed.
            return new ItemImageTitleNumBinding((RelativeLayout) rootView, ivItemImage, tvItemNum, tvItemTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
