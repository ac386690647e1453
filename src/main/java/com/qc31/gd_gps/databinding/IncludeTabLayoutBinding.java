/*
 * Binds a Material Components TabLayout with id tabLayout from the include_tab_layout layout.
 * inflate places the layout's views into a required parent and binds that parent, which then is
 * the root. The TabLayout is a descendant of the root, not the root itself.
 */
package com.qc31.gd_gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.qc31.gd_gps.R;

import java.util.Objects;

public final class IncludeTabLayoutBinding implements ViewBinding {
    private final View rootView;

    public final TabLayout tabLayout;

    private IncludeTabLayoutBinding(View rootView, TabLayout tabLayout) {
        this.rootView = rootView;
        this.tabLayout = tabLayout;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static IncludeTabLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        Objects.requireNonNull(parent, "parent");
        inflater.inflate(R.layout.include_tab_layout, parent);
        return bind(parent);
    }

    public static IncludeTabLayoutBinding bind(View rootView) {
        int id = R.id.tabLayout;
        TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
        // With a single view there is no labelled block; if the view is absent, bind throws at
        // once with the id's full resource name.
        if (tabLayout == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        return new IncludeTabLayoutBinding(rootView, tabLayout);
    }
}
