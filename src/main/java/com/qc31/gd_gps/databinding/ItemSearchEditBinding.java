/*
 * Wraps the item_search_edit layout, whose root is itself a single TextView, with no child lookups
 * at all. bind casts the root and stores the same object as both the root and tvSearchEdit, so the
 * two references always point at one view.
 */
package com.qc31.gd_gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qc31.gd_gps.R;

public final class ItemSearchEditBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;
    @NonNull
    public final TextView tvSearchEdit;

    private ItemSearchEditBinding(@NonNull TextView rootView, @NonNull TextView tvSearchEdit) {
        this.rootView = rootView;
        this.tvSearchEdit = tvSearchEdit;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSearchEditBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSearchEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_search_edit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSearchEditBinding bind(@NonNull View rootView) {
        // The explicit null check turns a null argument into a NullPointerException with the
        // message rootView, before the cast runs.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root view is the text view, so no id search happens. A root that is not a TextView
        // throws ClassCastException here.
        TextView tvSearchEdit = (TextView) rootView;

        return new ItemSearchEditBinding((TextView) rootView, tvSearchEdit);
    }
}
