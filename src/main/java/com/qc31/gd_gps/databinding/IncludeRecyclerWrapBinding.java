/*
 * Binds the single RecyclerView with id recyclerWrap from the include_recycler_wrap layout.
 * inflate adds the layout's views straight into a required parent and binds against that parent,
 * so the parent is the root and the RecyclerView is one of its descendants. With only one view to
 * find, bind checks it directly instead of using a labelled block.
 */
package com.qc31.gd_gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qc31.gd_gps.R;

import java.util.Objects;

public final class IncludeRecyclerWrapBinding implements ViewBinding {
    private final View rootView;

    public final RecyclerView recyclerWrap;

    private IncludeRecyclerWrapBinding(View rootView, RecyclerView recyclerWrap) {
        this.rootView = rootView;
        this.recyclerWrap = recyclerWrap;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static IncludeRecyclerWrapBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        Objects.requireNonNull(parent, "parent");
        inflater.inflate(R.layout.include_recycler_wrap, parent);
        return bind(parent);
    }

    public static IncludeRecyclerWrapBinding bind(View rootView) {
        int id = R.id.recyclerWrap;
        RecyclerView recyclerWrap = ViewBindings.findChildViewById(rootView, id);
        // A missing view fails with its full resource name in the message, just as in the bindings
        // that look up several views.
        if (recyclerWrap == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        return new IncludeRecyclerWrapBinding(rootView, recyclerWrap);
    }
}
