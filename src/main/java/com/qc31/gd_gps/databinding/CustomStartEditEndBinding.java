/*
 * Gives typed access to the custom_start_edit_end layout: a TextView, an EditText and four plain
 * Views under a FrameLayout root. Either inflate overload builds the tree and passes its root to
 * bind, which resolves the six children by ID in a fixed order and wraps them in one binding, or
 * throws a NullPointerException naming the first ID it could not find.
 */
package com.qc31.gd_gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qc31.gd_gps.R;

public final class CustomStartEditEndBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final View bottomLine;

    @NonNull
    public final View bottomLine12;

    @NonNull
    public final EditText editEnd;

    @NonNull
    public final TextView tvStart;

    @NonNull
    public final View verticalLine;

    @NonNull
    public final View verticalLine16;

    /**
     * Private, and called only from bind after every lookup has succeeded, so each field is
     * non-null once constructed.
     */
    private CustomStartEditEndBinding(@NonNull FrameLayout rootView, @NonNull View bottomLine,
            @NonNull View bottomLine12, @NonNull EditText editEnd, @NonNull TextView tvStart,
            @NonNull View verticalLine, @NonNull View verticalLine16) {
        this.rootView = rootView;
        this.bottomLine = bottomLine;
        this.bottomLine12 = bottomLine12;
        this.editEnd = editEnd;
        this.tvStart = tvStart;
        this.verticalLine = verticalLine;
        this.verticalLine16 = verticalLine16;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CustomStartEditEndBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CustomStartEditEndBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached so parent only supplies layout parameters; when attachToParent is true
        // the root is then added with addView, which requires a non-null parent.
        View root = inflater.inflate(R.layout.custom_start_edit_end, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CustomStartEditEndBinding bind(@NonNull View rootView) {
        int id;
        // Checked in the order bottomLine, bottomLine12, editEnd, tvStart, verticalLine,
        // verticalLine16. Each step sets id before its lookup, so a break leaves id on the missing
        // view: if editEnd and tvStart are both absent, the message names editEnd.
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

            id = R.id.editEnd;
            // The EditText type comes from the receiving variable; a child with this ID of another
            // class fails with ClassCastException here, not with the missing-view error.
            EditText editEnd = ViewBindings.findChildViewById(rootView, id);
            if (editEnd == null) {
                break missingId;
            }

            id = R.id.tvStart;
            TextView tvStart = ViewBindings.findChildViewById(rootView, id);
            if (tvStart == null) {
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

            return new CustomStartEditEndBinding((FrameLayout) rootView, bottomLine, bottomLine12,
                    editEnd, tvStart, verticalLine, verticalLine16);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
