/*
 * Gives typed access to the custom_img_line_view layout: an ImageView and a TextView under a
 * RelativeLayout root. Either inflate overload creates the tree and passes its root to bind, which
 * resolves both children and returns them in one binding, or throws a NullPointerException naming
 * the first missing ID.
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

public final class CustomImgLineViewBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivCustomLine;

    @NonNull
    public final TextView tvCustomLine;

    private CustomImgLineViewBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView ivCustomLine, @NonNull TextView tvCustomLine) {
        this.rootView = rootView;
        this.ivCustomLine = ivCustomLine;
        this.tvCustomLine = tvCustomLine;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CustomImgLineViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CustomImgLineViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so parent only lends layout parameters; the explicit addView
        // then attaches it once, and needs parent to be non-null.
        View root = inflater.inflate(R.layout.custom_img_line_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CustomImgLineViewBinding bind(@NonNull View rootView) {
        int id;
        // A break from this block carries id to the error path; ivCustomLine is checked first, so
        // it is the one reported when both are missing.
        missingId: {
            id = R.id.ivCustomLine;
            ImageView ivCustomLine = ViewBindings.findChildViewById(rootView, id);
            if (ivCustomLine == null) {
                break missingId;
            }

            id = R.id.tvCustomLine;
            TextView tvCustomLine = ViewBindings.findChildViewById(rootView, id);
            if (tvCustomLine == null) {
                break missingId;
            }

            // Casting the root to RelativeLayout here throws ClassCastException for a root of any
            // other type.
            return new CustomImgLineViewBinding((RelativeLayout) rootView, ivCustomLine,
                    tvCustomLine);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
