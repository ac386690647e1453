/*
 * Binds item_key_value, whose root is itself a ChooseLineView, and looks up no child views. bind
 * casts the given view once and stores it both as the root and as clKeyValue, so getRoot() and
 * clKeyValue refer to the same object.
 */
package com.qc31.gd_gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qc31.gd_gps.R;
import com.qc31.gd_gps.custom.ChooseLineView;

public final class ItemKeyValueBinding implements ViewBinding {
    @NonNull
    private final ChooseLineView rootView;

    @NonNull
    public final ChooseLineView clKeyValue;

    private ItemKeyValueBinding(@NonNull ChooseLineView rootView, @NonNull ChooseLineView clKeyValue) {
        this.rootView = rootView;
        this.clKeyValue = clKeyValue;
    }

    @Override
    @NonNull
    public ChooseLineView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemKeyValueBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemKeyValueBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_key_value, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemKeyValueBinding bind(@NonNull View rootView) {
        // No children are searched, so a null root is checked directly here rather than surfacing
        // as a failed lookup.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // Throws ClassCastException if the view is not a ChooseLineView.
        ChooseLineView rootView_ = (ChooseLineView) rootView;

        return new ItemKeyValueBinding((ChooseLineView) rootView, rootView_);
    }
}
