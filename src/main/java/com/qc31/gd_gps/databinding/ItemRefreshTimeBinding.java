/*
 * Holds typed references into the item_refresh_time layout: a RelativeLayout root with two
 * ImageViews, a title TextView and a plain View. The inflate overloads create the tree and pass it
 * to bind, which finds the four children by id in a fixed order and stops at the first one that is
 * absent. On success the final fields keep pointing at those same views for the life of the
 * holder.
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

public final class ItemRefreshTimeBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final ImageView ivChooseEnd;
    @NonNull
    public final ImageView ivChooseStart;
    @NonNull
    public final TextView tvChooseTitle;
    @NonNull
    public final View vChooseLine;

    private ItemRefreshTimeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivChooseEnd,
            @NonNull ImageView ivChooseStart, @NonNull TextView tvChooseTitle, @NonNull View vChooseLine) {
        this.rootView = rootView;
        this.ivChooseEnd = ivChooseEnd;
        this.ivChooseStart = ivChooseStart;
        this.tvChooseTitle = tvChooseTitle;
        this.vChooseLine = vChooseLine;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRefreshTimeBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater does not apply the root's layout_ attributes, so whoever
        // adds the root to a container later must supply layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRefreshTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_refresh_time, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRefreshTimeBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Example: if the layout has ivChooseEnd and ivChooseStart but no tvChooseTitle, the third
        // check breaks out with id equal to R.id.tvChooseTitle, and vChooseLine is never looked
        // up.
        missingId: {
            id = R.id.ivChooseEnd;
            ImageView ivChooseEnd = ViewBindings.findChildViewById(rootView, id);
            if (ivChooseEnd == null) {
                break missingId;
            }

            id = R.id.ivChooseStart;
            ImageView ivChooseStart = ViewBindings.findChildViewById(rootView, id);
            if (ivChooseStart == null) {
                break missingId;
            }

            id = R.id.tvChooseTitle;
            TextView tvChooseTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvChooseTitle == null) {
                break missingId;
            }

            id = R.id.vChooseLine;
            // vChooseLine is typed as a plain View, so a view of any kind carrying this id
            // satisfies the lookup.
            View vChooseLine = ViewBindings.findChildViewById(rootView, id);
            if (vChooseLine == null) {
                break missingId;
            }

            return new ItemRefreshTimeBinding((RelativeLayout) rootView, ivChooseEnd, ivChooseStart, tvChooseTitle,
                    vChooseLine);
        }
        // getResourceName turns the numeric id into its package:type/entry name, so the message
        // names the missing view rather than showing an integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
