/*
 * Binds the one TextView with id tvSure from the include_select_sure layout. inflate inserts that
 * layout into a required parent and binds the parent, so getRoot returns the caller's own
 * ViewGroup. bind throws a NullPointerException naming tvSure when no descendant has that id.
 */
package com.qc31.gd_gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qc31.gd_gps.R;

import java.util.Objects;

public final class IncludeSelectSureBinding implements ViewBinding {
    private final View rootView;

    public final TextView tvSure;

    private IncludeSelectSureBinding(View rootView, TextView tvSure) {
        this.rootView = rootView;
        this.tvSure = tvSure;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static IncludeSelectSureBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // A null parent is refused with the message parent, since the layout is only ever added
        // into an existing one.
        Objects.requireNonNull(parent, "parent");
        inflater.inflate(R.layout.include_select_sure, parent);
        return bind(parent);
    }

    public static IncludeSelectSureBinding bind(View rootView) {
        int id = R.id.tvSure;
        TextView tvSure = ViewBindings.findChildViewById(rootView, id);
        if (tvSure == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        return new IncludeSelectSureBinding(rootView, tvSure);
    }
}
