/*
 * Gives typed access to the custom_edit layout: an EditText and an ImageView under a FrameLayout
 * root. Inflating delegates to bind, which resolves both children by ID and wraps them, or throws
 * a NullPointerException naming whichever ID was missing first.
 */
package com.qc31.gd_gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qc31.gd_gps.R;

public final class CustomEditBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final EditText editCustomSearch;

    @NonNull
    public final ImageView ivCustomDelete;

    private CustomEditBinding(@NonNull FrameLayout rootView, @NonNull EditText editCustomSearch,
            @NonNull ImageView ivCustomDelete) {
        this.rootView = rootView;
        this.editCustomSearch = editCustomSearch;
        this.ivCustomDelete = ivCustomDelete;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CustomEditBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CustomEditBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached; attaching happens only through the addView below when attachToParent
        // is true, and then parent must be non-null.
        View root = inflater.inflate(R.layout.custom_edit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CustomEditBinding bind(@NonNull View rootView) {
        int id;
        // editCustomSearch is looked up before ivCustomDelete, so if both are absent the message
        // names the ID of editCustomSearch.
        missingId: {
            id = R.id.editCustomSearch;
            EditText editCustomSearch = ViewBindings.findChildViewById(rootView, id);
            if (editCustomSearch == null) {
                break missingId;
            }

            id = R.id.ivCustomDelete;
            ImageView ivCustomDelete = ViewBindings.findChildViewById(rootView, id);
            if (ivCustomDelete == null) {
                break missingId;
            }

            // The FrameLayout cast of the root happens last, so a root of another type surfaces as
            // ClassCastException, not as a missing-view error.
            return new CustomEditBinding((FrameLayout) rootView, editCustomSearch, ivCustomDelete);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
