/*
 * Binds the item_search_choose_car layout, a RelativeLayout with two ImageViews and three
 * TextViews, to final public fields. Both inflate overloads end in bind, which searches the root's
 * descendants for each id in a fixed order. bind returns a fully populated holder, or throws with
 * the resource name of the first id it could not find, so callers never see a holder with an empty
 * field.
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

public final class ItemSearchChooseCarBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final ImageView ivCarLogo;
    @NonNull
    public final ImageView ivItemChoose;
    @NonNull
    public final TextView tvCarName;
    @NonNull
    public final TextView tvCarPlate;
    @NonNull
    public final TextView tvItemNumber;

    /**
     * The constructor takes the already-found views in field order and stores them unchanged. It
     * is private so that bind's checks always run first.
     */
    private ItemSearchChooseCarBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivCarLogo,
            @NonNull ImageView ivItemChoose, @NonNull TextView tvCarName, @NonNull TextView tvCarPlate,
            @NonNull TextView tvItemNumber) {
        this.rootView = rootView;
        this.ivCarLogo = ivCarLogo;
        this.ivItemChoose = ivItemChoose;
        this.tvCarName = tvCarName;
        this.tvCarPlate = tvCarPlate;
        this.tvItemNumber = tvItemNumber;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSearchChooseCarBinding inflate(@NonNull LayoutInflater inflater) {
        // This overload inflates with no parent and never attaches, which suits callers that add
        // the root to a container themselves.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSearchChooseCarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_search_choose_car, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSearchChooseCarBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Example: if ivCarLogo, ivItemChoose and tvCarName are found but tvCarPlate is missing,
        // id is left at R.id.tvCarPlate and tvItemNumber is not searched.
        missingId: {
            id = R.id.ivCarLogo;
            ImageView ivCarLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivCarLogo == null) {
                break missingId;
            }

            id = R.id.ivItemChoose;
            ImageView ivItemChoose = ViewBindings.findChildViewById(rootView, id);
            if (ivItemChoose == null) {
                break missingId;
            }

            id = R.id.tvCarName;
            TextView tvCarName = ViewBindings.findChildViewById(rootView, id);
            if (tvCarName == null) {
                break missingId;
            }

            id = R.id.tvCarPlate;
            TextView tvCarPlate = ViewBindings.findChildViewById(rootView, id);
            if (tvCarPlate == null) {
                break missingId;
            }

            id = R.id.tvItemNumber;
            TextView tvItemNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvItemNumber == null) {
                break missingId;
            }

            // The root must be a RelativeLayout for this cast; a different root type throws
            // ClassCastException.
            return new ItemSearchChooseCarBinding((RelativeLayout) rootView, ivCarLogo, ivItemChoose, tvCarName,
                    tvCarPlate, tvItemNumber);
        }
        // getResourceName maps the int id back to its package:type/entry name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
