/*
 * Gives typed access to the item_repair layout, a LinearLayout holding two ImageViews. inflate
 * creates the tree and passes it to bind, which finds ivRepairMore and then ivRepairPhoto by id.
 * It returns a holder only if both exist and throws otherwise.
 */
package com.qc31.gd_gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qc31.gd_gps.R;

public final class ItemRepairBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageView ivRepairMore;
    @NonNull
    public final ImageView ivRepairPhoto;

    /**
     * The constructor is private, so every instance comes from bind with both image views already
     * checked non-null.
     */
    private ItemRepairBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivRepairMore,
            @NonNull ImageView ivRepairPhoto) {
        this.rootView = rootView;
        this.ivRepairMore = ivRepairMore;
        this.ivRepairPhoto = ivRepairPhoto;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRepairBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRepairBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_repair, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRepairBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // If ivRepairMore is missing, the block exits before ivRepairPhoto is looked up, so only
        // the first absent id appears in the message.
        missingId: {
            id = R.id.ivRepairMore;
            ImageView ivRepairMore = ViewBindings.findChildViewById(rootView, id);
            if (ivRepairMore == null) {
                break missingId;
            }

            id = R.id.ivRepairPhoto;
            ImageView ivRepairPhoto = ViewBindings.findChildViewById(rootView, id);
            if (ivRepairPhoto == null) {
                break missingId;
            }

            // This cast needs the layout root to be a LinearLayout to match getRoot's return type.
            return new ItemRepairBinding((LinearLayout) rootView, ivRepairMore, ivRepairPhoto);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
