/*
 * Gives typed access to the choose_line_view layout: two ImageViews, a TextView and a plain View
 * under a RelativeLayout root. Inflating delegates to bind, which resolves the four children by ID
 * and returns them wrapped together, or throws a NullPointerException naming the first ID not
 * found.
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

public final class ChooseLineViewBinding implements ViewBinding {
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

    private ChooseLineViewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivChooseEnd,
            @NonNull ImageView ivChooseStart, @NonNull TextView tvChooseTitle,
            @NonNull View vChooseLine) {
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
    public static ChooseLineViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChooseLineViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached from parent, which only supplies layout parameters; attaching is done
        // separately below so the root is added at most once.
        View root = inflater.inflate(R.layout.choose_line_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChooseLineViewBinding bind(@NonNull View rootView) {
        int id;
        // Lookups go ivChooseEnd, ivChooseStart, tvChooseTitle, vChooseLine, and id is reassigned
        // before each so a break leaves it naming the missing view. For example, if only
        // tvChooseTitle is absent, the first two succeed and id equals R.id.tvChooseTitle when the
        // exception is built.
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
            View vChooseLine = ViewBindings.findChildViewById(rootView, id);
            if (vChooseLine == null) {
                break missingId;
            }

            // The root is cast to RelativeLayout here, so a layout whose root has another type
            // fails with ClassCastException.
            return new ChooseLineViewBinding((RelativeLayout) rootView, ivChooseEnd, ivChooseStart,
                    tvChooseTitle, vChooseLine);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
