/*
 * Gives typed access to the car_base_text_view layout: two TextViews and four plain Views under a
 * FrameLayout root. The inflate overloads create the tree and delegate to bind, which looks up the
 * six children in a fixed order and either wraps them all in one binding or throws a
 * NullPointerException for the first missing ID.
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

public final class CarBaseTextViewBinding implements ViewBinding {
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

    private CarBaseTextViewBinding(@NonNull FrameLayout rootView, @NonNull View bottomLine,
            @NonNull View bottomLine12, @NonNull TextView tvLeft, @NonNull TextView tvRight,
            @NonNull View verticalLine, @NonNull View verticalLine16) {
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
    public static CarBaseTextViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CarBaseTextViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated detached; when attachToParent is true the root is added with
        // addView afterwards, which needs a non-null parent.
        View root = inflater.inflate(R.layout.car_base_text_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CarBaseTextViewBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in the order bottomLine, bottomLine12, tvLeft, tvRight, verticalLine,
        // verticalLine16, so when several are absent only the first in this order is reported.
        // findChildViewById searches below rootView and returns its result as the type of the
        // receiving variable, so a view with the right ID but the wrong class fails with
        // ClassCastException rather than reaching the break.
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

            // The root is cast to FrameLayout only after all children are found; a root of another
            // type throws ClassCastException at this point.
            return new CarBaseTextViewBinding((FrameLayout) rootView, bottomLine, bottomLine12,
                    tvLeft, tvRight, verticalLine, verticalLine16);
        }
        // getResourceName turns the numeric id left by the failed step into its full resource name
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
