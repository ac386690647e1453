/*
 * Binds the item_real_video layout, whose root is a FrameLayout, to typed references for its
 * RealVideo child and its toast TextView. Either inflate overload builds the view tree and hands
 * it to bind, which looks up each required child by id and builds the holder only when both are
 * found. Callers then use getRoot for the whole item and the two public fields for its parts.
 */
package com.qc31.gd_gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qc31.gd_gps.R;
import com.qc31.gd_gps.ui.video.RealVideo;

public final class ItemRealVideoBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final RealVideo mRealVideo;
    @NonNull
    public final TextView tvVideoToast;

    private ItemRealVideoBinding(@NonNull FrameLayout rootView, @NonNull RealVideo mRealVideo,
            @NonNull TextView tvVideoToast) {
        this.rootView = rootView;
        this.mRealVideo = mRealVideo;
        this.tvVideoToast = tvVideoToast;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRealVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRealVideoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params for the root.
        // Attaching is left false here and done by addView below when asked, so the root is added
        // at most once.
        View root = inflater.inflate(R.layout.item_real_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRealVideoBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Any failed lookup breaks out of this labelled block to the error path, with id still
        // holding the id that was not found. Lookups run in field order, so the first missing view
        // is the one reported.
        missingId: {
            id = R.id.mRealVideo;
            RealVideo mRealVideo = ViewBindings.findChildViewById(rootView, id);
            if (mRealVideo == null) {
                break missingId;
            }

            id = R.id.tv_video_toast;
            TextView tvVideoToast = ViewBindings.findChildViewById(rootView, id);
            if (tvVideoToast == null) {
                break missingId;
            }

            // The cast assumes the layout root is a FrameLayout; a root of any other type fails
            // here with ClassCastException.
            return new ItemRealVideoBinding((FrameLayout) rootView, mRealVideo, tvVideoToast);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
