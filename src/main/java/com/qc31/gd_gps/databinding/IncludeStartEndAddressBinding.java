/*
 * Binds the end and start address text views of the include_start_end_address layout. inflate adds
 * the layout's views into a required parent and binds the parent, which becomes the root of the
 * result. bind finds tv_end_address before tv_start_address and throws a NullPointerException
 * naming the first id not found.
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

public final class IncludeStartEndAddressBinding implements ViewBinding {
    private final View rootView;

    public final TextView tvEndAddress;

    public final TextView tvStartAddress;

    /**
     * Takes the end view before the start view, matching the lookup order in bind.
     */
    private IncludeStartEndAddressBinding(View rootView, TextView tvEndAddress,
            TextView tvStartAddress) {
        this.rootView = rootView;
        this.tvEndAddress = tvEndAddress;
        this.tvStartAddress = tvStartAddress;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static IncludeStartEndAddressBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // Fails before inflating if parent is null.
        Objects.requireNonNull(parent, "parent");
        inflater.inflate(R.layout.include_start_end_address, parent);
        return bind(parent);
    }

    public static IncludeStartEndAddressBinding bind(View rootView) {
        // A missing view breaks out of the block with its id kept for the error message.
        int id;
        missingId: {
            id = R.id.tv_end_address;
            TextView tvEndAddress = ViewBindings.findChildViewById(rootView, id);
            if (tvEndAddress == null) {
                break missingId;
            }

            id = R.id.tv_start_address;
            TextView tvStartAddress = ViewBindings.findChildViewById(rootView, id);
            if (tvStartAddress == null) {
                break missingId;
            }

            return new IncludeStartEndAddressBinding(rootView, tvEndAddress, tvStartAddress);
        }
        // Holds the name of whichever id the break left in id, for example tv_start_address when
        // only that view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
