package com.qc31.baselibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.qc31.baselibrary.R;

/**
 * The layout's root is the RecyclerView itself, so getRoot() and recyclerView return the same
 * object.
 */
public final class IncludeRecyclerMathMBinding implements ViewBinding {
    private final RecyclerView rootView;

    public final RecyclerView recyclerView;

    private IncludeRecyclerMathMBinding(RecyclerView rootView, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    public RecyclerView getRoot() {
        return rootView;
    }

    public static IncludeRecyclerMathMBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static IncludeRecyclerMathMBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with attach false lets the inflater build layout params from parent
        // without adding the view. If attachToParent is true and parent is null, addView throws.
        View root = inflater.inflate(R.layout.include_recycler_math_m, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static IncludeRecyclerMathMBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a RecyclerView fails here with ClassCastException.
        RecyclerView recyclerView = (RecyclerView) rootView;

        return new IncludeRecyclerMathMBinding((RecyclerView) rootView, recyclerView);
    }
}
