/*
 * Binds the tvNegative and tvPositive text views of the include_positive_negative layout. inflate
 * inflates that layout into a required parent and passes the parent to bind, so getRoot returns
 * the caller's ViewGroup. bind resolves tvNegative and then tvPositive, and throws a
 * NullPointerException with the full resource name of the first id it cannot find.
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

public final class IncludePositiveNegativeBinding implements ViewBinding {
    private final View rootView;

    public final TextView tvNegative;

    public final TextView tvPositive;

    private IncludePositiveNegativeBinding(View rootView, TextView tvNegative, TextView tvPositive) {
        this.rootView = rootView;
        this.tvNegative = tvNegative;
        this.tvPositive = tvPositive;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static IncludePositiveNegativeBinding inflate(LayoutInflater inflater,
            ViewGroup parent) {
        // Rejects a null parent with the message parent instead of inflating into nothing.
        Objects.requireNonNull(parent, "parent");
        inflater.inflate(R.layout.include_positive_negative, parent);
        // The layout's views are now descendants of parent, which is why the lookups run against
        // it.
        return bind(parent);
    }

    public static IncludePositiveNegativeBinding bind(View rootView) {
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

            // Only reached when both views exist, so the holder never carries a null field.
            return new IncludePositiveNegativeBinding(rootView, tvNegative, tvPositive);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
