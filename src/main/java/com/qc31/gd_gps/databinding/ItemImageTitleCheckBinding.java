/*
 * Holds the views of item_image_title_check: a RelativeLayout root with two ImageViews and a title
 * TextView. inflate produces the layout and passes its root to bind, and bind may also be called
 * on an existing root of this layout. Lookups run in the order iv_item_image, iv_item_num,
 * tv_item_title and stop at the first missing one, which is named in the thrown
 * NullPointerException.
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

public final class ItemImageTitleCheckBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivItemImage;

    @NonNull
    public final ImageView ivItemNum;

    @NonNull
    public final TextView tvItemTitle;

    /**
     * Private, so each instance comes from bind with all three views found.
     */
    private ItemImageTitleCheckBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivItemImage,
            @NonNull ImageView ivItemNum, @NonNull TextView tvItemTitle) {
        this.rootView = rootView;
        this.ivItemImage = ivItemImage;
        this.ivItemNum = ivItemNum;
        this.tvItemTitle = tvItemTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemImageTitleCheckBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with a null parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemImageTitleCheckBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only supplies layout params here; adding to it happens below so bind gets the
        // layout root, and a true attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.item_image_title_check, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemImageTitleCheckBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.iv_item_image;
            ImageView ivItemImage = ViewBindings.findChildViewById(rootView, id);
            if (ivItemImage == null) {
                break missingId;
            }

            id = R.id.iv_item_num;
            ImageView ivItemNum = ViewBindings.findChildViewById(rootView, id);
            if (ivItemNum == null) {
                break missingId;
            }

            id = R.id.tv_item_title;
            TextView tvItemTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvItemTitle == null) {
                break missingId;
            }

            // The root must be a RelativeLayout, else the cast throws ClassCastException.
            return new ItemImageTitleCheckBinding((RelativeLayout) rootView, ivItemImage, ivItemNum, tvItemTitle);
        }
        // Example: if iv_item_num is absent, the first lookup succeeds, the second breaks with id
        // equal to R.id.iv_item_num, and the message ends with that entry's name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
