/*
 * Maps the item_remind layout, a RelativeLayout with four TextViews, to a holder with one final
 * field per text view. inflate builds the tree and calls bind, which looks up the date, number,
 * over and title views in that order. A holder exists only when all four are present. If any is
 * missing, no holder is created and a NullPointerException carries the resource name of the first
 * missing id.
 */
package com.qc31.gd_gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qc31.gd_gps.R;

public final class ItemRemindBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final TextView tvSRDate;
    @NonNull
    public final TextView tvSRNum;
    @NonNull
    public final TextView tvSROver;
    @NonNull
    public final TextView tvSRTitle;

    /**
     * Fields are assigned once here and never change, so the holder stays tied to one inflated
     * item.
     */
    private ItemRemindBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvSRDate, @NonNull TextView tvSRNum,
            @NonNull TextView tvSROver, @NonNull TextView tvSRTitle) {
        this.rootView = rootView;
        this.tvSRDate = tvSRDate;
        this.tvSRNum = tvSRNum;
        this.tvSROver = tvSROver;
        this.tvSRTitle = tvSRTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRemindBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflating without a parent leaves the root detached, and it has no layout params until
        // it is added somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRemindBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_remind, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRemindBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Example: with tvSRDate and tvSRNum present and tvSROver missing, the third check breaks
        // out. The two views already found are dropped, no partial holder is built, and tvSRTitle
        // is not checked.
        missingId: {
            id = R.id.tvSRDate;
            TextView tvSRDate = ViewBindings.findChildViewById(rootView, id);
            if (tvSRDate == null) {
                break missingId;
            }

            id = R.id.tvSRNum;
            TextView tvSRNum = ViewBindings.findChildViewById(rootView, id);
            if (tvSRNum == null) {
                break missingId;
            }

            id = R.id.tvSROver;
            TextView tvSROver = ViewBindings.findChildViewById(rootView, id);
            if (tvSROver == null) {
                break missingId;
            }

            id = R.id.tvSRTitle;
            TextView tvSRTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSRTitle == null) {
                break missingId;
            }

            // The cast requires the layout root to be a RelativeLayout; a different root type
            // throws ClassCastException instead of the missing-view error.
            return new ItemRemindBinding((RelativeLayout) rootView, tvSRDate, tvSRNum, tvSROver, tvSRTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view is reported as NullPointerException rather than a resource error, and the
        // message ends with the name from getResourceName.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
