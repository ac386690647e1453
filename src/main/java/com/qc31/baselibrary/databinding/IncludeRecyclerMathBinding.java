package com.qc31.baselibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qc31.baselibrary.R;

/** View binding of the merge layout R.layout.include_recycler_math, bound on the screen that includes it. */
public final class IncludeRecyclerMathBinding implements ViewBinding {
    private final View rootView;

    public final RecyclerView recyclerView;

    private IncludeRecyclerMathBinding(View rootView, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static IncludeRecyclerMathBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.include_recycler_math, parent);
        return bind(parent);
    }

    public static IncludeRecyclerMathBinding bind(View rootView) {
        int id = R.id.recyclerView;
        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
        if (recyclerView == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new IncludeRecyclerMathBinding(rootView, recyclerView);
    }
}
