/*
 * A LinearLayout that shows one inflated text view labelled "P" plus the given index, so index 3
 * shows "P3".
 */
package com.qc31.amap.maplib;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.binding4.TitleTextBinding;

import com.qc31.amap.R;

public final class StopMarker extends LinearLayout {

    public final TitleTextBinding binding;

    public StopMarker(final Context context, final int index) {
        super(context);
        // The view is inflated unattached and then added by hand. Its root must be a TextView,
        // because it is cast to one and passed as both binding arguments.
        View view = LayoutInflater.from(context).inflate(R.layout.map_point_view, this, false);
        this.addView(view);
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        TextView text = (TextView) view;
        this.binding = new TitleTextBinding(text, text);
        text.setText("P" + index);
    }

    public final TitleTextBinding getBinding() {
        return binding;
    }
}
