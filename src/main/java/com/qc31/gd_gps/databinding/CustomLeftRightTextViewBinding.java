/*
 * Gives typed access to the custom_left_right_text_view layout, resolving the same six IDs as
 * CarBaseTextViewBinding: two TextViews and four plain Views under a FrameLayout root. The inflate
 * overloads build the tree and delegate to bind, which looks up each child in order and either
 * returns them together or throws a NullPointerException naming the first missing ID.
 */
package com.qc31.gd_gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qc31.gd_gps.R;

public final class CustomLeftRightTextViewBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final View bottomLine;

    @NonNull
    public final View bottomLine12;

    @NonNull
    public final TextView tvLeft;

    @NonNull
    public final TextView tvRight;

    @NonNull
    public final View verticalLine;

    @NonNull
    public final View verticalLine16;

    private CustomLeftRightTextViewBinding(@NonNull FrameLayout rootView,
            @NonNull View bottomLine, @NonNull View bottomLine12, @NonNull TextView tvLeft,
            @NonNull TextView tvRight, @NonNull View verticalLine,
            @NonNull View verticalLine16) {
        this.rootView = rootView;
        this.bottomLine = bottomLine;
        this.bottomLine12 = bottomLine12;
        this.tvLeft = tvLeft;
        this.tvRight = tvRight;
        this.verticalLine = verticalLine;
        this.verticalLine16 = verticalLine16;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CustomLeftRightTextViewBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater has no container to build layout parameters from, so
        // layout attributes on the root element are not turned into layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CustomLeftRightTextViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached and attached by addView only on request; attachToParent true with a
        // null parent fails with a NullPointerException.
        View root = inflater.inflate(R.layout.custom_left_right_text_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CustomLeftRightTextViewBinding bind(@NonNull View rootView) {
        int id;
        // Order is bottomLine, bottomLine12, tvLeft, tvRight, verticalLine, verticalLine16.
        // Example: if only verticalLine is absent, four lookups succeed, id becomes
        // R.id.verticalLine, the break skips the last lookup and the message names that ID.
        missingId: {
            id = R.id.bottomLine;
            View bottomLine = ViewBindings.findChildViewById(rootView, id);
            if (bottomLine == null) {
                break missingId;
            }

            id = R.id.bottomLine12;
            View bottomLine12 = ViewBindings.findChildViewById(rootView, id);
            if (bottomLine12 == null) {
                break missingId;
            }

            id = R.id.tvLeft;
            TextView tvLeft = ViewBindings.findChildViewById(rootView, id);
            if (tvLeft == null) {
                break missingId;
            }

            id = R.id.tvRight;
            TextView tvRight = ViewBindings.findChildViewById(rootView, id);
            if (tvRight == null) {
                break missingId;
            }

            id = R.id.verticalLine;
            View verticalLine = ViewBindings.findChildViewById(rootView, id);
            if (verticalLine == null) {
                break missingId;
            }

            id = R.id.verticalLine16;
            View verticalLine16 = ViewBindings.findChildViewById(rootView, id);
            if (verticalLine16 == null) {
                break missingId;
            }

            // The FrameLayout cast is deferred until all children are found, so a wrong root type
            // shows as ClassCastException only after the lookups pass.
            return new CustomLeftRightTextViewBinding((FrameLayout) rootView, bottomLine,
                    bottomLine12, tvLeft, tvRight, verticalLine, verticalLine16);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
