/*
 * Wraps the item_home_more layout, a LinearLayout root holding one TextView. Both inflate methods
 * inflate the layout without attaching it and pass the root to bind. bind finds tv_home_more among
 * the root's descendants and throws a NullPointerException naming that id if it is absent.
 */
package com.qc31.gd_gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qc31.gd_gps.R;

/**
 * 首页的查看更多
 */
public final class ItemHomeMoreBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvHomeMore;

    private ItemHomeMoreBinding(@NonNull LinearLayout rootView, @NonNull TextView tvHomeMore) {
        this.rootView = rootView;
        this.tvHomeMore = tvHomeMore;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHomeMoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHomeMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attaching is left out of inflate so the returned view is the layout root, not the
        // parent; the root is added below only on request, which needs a non-null parent.
        View root = inflater.inflate(R.layout.item_home_more, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHomeMoreBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.tv_home_more;
            TextView tvHomeMore = ViewBindings.findChildViewById(rootView, id);
            if (tvHomeMore == null) {
                break missingId;
            }

            // The cast requires the layout root to be a LinearLayout, else a ClassCastException is
            // thrown.
            return new ItemHomeMoreBinding((LinearLayout) rootView, tvHomeMore);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
