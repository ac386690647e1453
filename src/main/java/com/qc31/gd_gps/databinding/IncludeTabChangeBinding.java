/*
 * Binds the two radio buttons rdbVideoPlate and rdbVideoTmn of the include_tab_change layout.
 * inflate adds the layout into a required parent and binds against the parent, so the parent is
 * the root. bind looks up rdbVideoPlate first and throws a NullPointerException naming the first
 * id it cannot find.
 */
package com.qc31.gd_gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qc31.gd_gps.R;

import java.util.Objects;

public final class IncludeTabChangeBinding implements ViewBinding {
    /**
     * Not one of the radio buttons but the view they were found under, which is the parent when
     * the binding is built through inflate.
     */
    private final View rootView;

    public final RadioButton rdbVideoPlate;

    public final RadioButton rdbVideoTmn;

    private IncludeTabChangeBinding(View rootView, RadioButton rdbVideoPlate,
            RadioButton rdbVideoTmn) {
        this.rootView = rootView;
        this.rdbVideoPlate = rdbVideoPlate;
        this.rdbVideoTmn = rdbVideoTmn;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static IncludeTabChangeBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        Objects.requireNonNull(parent, "parent");
        inflater.inflate(R.layout.include_tab_change, parent);
        return bind(parent);
    }

    public static IncludeTabChangeBinding bind(View rootView) {
        // A missing view breaks out of the block with its id kept for the error message.
        int id;
        missingId: {
            id = R.id.rdbVideoPlate;
            // The result is cast to RadioButton on assignment, so a view with this id of another
            // class throws ClassCastException instead of reaching the null check.
            RadioButton rdbVideoPlate = ViewBindings.findChildViewById(rootView, id);
            if (rdbVideoPlate == null) {
                break missingId;
            }

            id = R.id.rdbVideoTmn;
            RadioButton rdbVideoTmn = ViewBindings.findChildViewById(rootView, id);
            if (rdbVideoTmn == null) {
                break missingId;
            }

            return new IncludeTabChangeBinding(rootView, rdbVideoPlate, rdbVideoTmn);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
