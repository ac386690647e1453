/*
 * Binds the two text views, tvNegative and tvPositive, of the include_negative_positive layout.
 * inflate places that layout's views directly into a required parent, which then serves as the
 * root. bind checks both ids among the root's descendants, tvNegative first, and throws a
 * NullPointerException naming the first one that is absent.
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

public final class IncludeNegativePositiveBinding implements ViewBinding {
    private final View rootView;

    public final TextView tvNegative;

    public final TextView tvPositive;

    private IncludeNegativePositiveBinding(View rootView, TextView tvNegative, TextView tvPositive) {
        this.rootView = rootView;
        this.tvNegative = tvNegative;
        this.tvPositive = tvPositive;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static IncludeNegativePositiveBinding inflate(LayoutInflater inflater,
            ViewGroup parent) {
        // A null parent fails here, before inflating, because the views would have nowhere to be
        // added.
        Objects.requireNonNull(parent, "parent");
        inflater.inflate(R.layout.include_negative_positive, parent);
        return bind(parent);
    }

    public static IncludeNegativePositiveBinding bind(View rootView) {
        // A missing view breaks out of the block with its id kept for the error message.
        int id;
        missingId: {
            id = R.id.tvNegative;
            TextView tvNegative = ViewBindings.findChildViewById(rootView, id);
            if (tvNegative == null) {
                break missingId;
            }

            id = R.id.tvPositive;
            TextView tvPositive = ViewBindings.findChildViewById(rootView, id);
            if (tvPositive == null) {
                break missingId;
            }

            // Both lookups succeeded by this point, so neither field of the result is null.
            return new IncludeNegativePositiveBinding(rootView, tvNegative, tvPositive);
        }
        // Holds tvNegative's name if that lookup broke out, otherwise tvPositive's.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
