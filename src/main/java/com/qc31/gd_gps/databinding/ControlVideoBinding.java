/*
 * Gives typed access to the control_video layout: a RelativeLayout holding two LinearLayout bars,
 * a SeekBar, TextViews, ImageViews, an ENDownloadView and a FrameLayout container. The inflate
 * overloads build the tree and hand its root to bind, which resolves twelve children by ID in a
 * fixed order. It returns them in one binding when all exist and otherwise throws a
 * NullPointerException naming the first missing ID. Some resource IDs use underscores, such as
 * layout_bottom and surface_container, while the matching fields are in camel case.
 */
package com.qc31.gd_gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qc31.gd_gps.R;

import moe.codeest.enviews.ENDownloadView;

public final class ControlVideoBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView back;

    @NonNull
    public final TextView current;

    @NonNull
    public final ImageView fullscreen;

    @NonNull
    public final ImageView ivSwitchVoice;

    @NonNull
    public final LinearLayout layoutBottom;

    @NonNull
    public final LinearLayout layoutTop;

    @NonNull
    public final ENDownloadView loading;

    @NonNull
    public final SeekBar progress;

    @NonNull
    public final ImageView start;

    @NonNull
    public final FrameLayout surfaceContainer;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView total;

    /**
     * Only bind calls this private constructor, after every lookup has succeeded, so no field is
     * left null.
     */
    private ControlVideoBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
            @NonNull TextView current, @NonNull ImageView fullscreen,
            @NonNull ImageView ivSwitchVoice, @NonNull LinearLayout layoutBottom,
            @NonNull LinearLayout layoutTop, @NonNull ENDownloadView loading,
            @NonNull SeekBar progress, @NonNull ImageView start,
            @NonNull FrameLayout surfaceContainer, @NonNull TextView title,
            @NonNull TextView total) {
        this.rootView = rootView;
        this.back = back;
        this.current = current;
        this.fullscreen = fullscreen;
        this.ivSwitchVoice = ivSwitchVoice;
        this.layoutBottom = layoutBottom;
        this.layoutTop = layoutTop;
        this.loading = loading;
        this.progress = progress;
        this.start = start;
        this.surfaceContainer = surfaceContainer;
        this.title = title;
        this.total = total;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ControlVideoBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no layout parameters from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ControlVideoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated detached and attached by addView only when requested; with
        // attachToParent true, parent must not be null.
        View root = inflater.inflate(R.layout.control_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ControlVideoBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run back, current, fullscreen, ivSwitchVoice, layout_bottom, layout_top,
        // loading, progress, start, surface_container, title, total, and only the first missing
        // one is reported because its break skips the rest. findChildViewById searches below
        // rootView and its generic result is cast to each variable's type, so a child with a
        // matching ID but another class throws ClassCastException.
        missingId: {
            id = R.id.back;
            ImageView back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }

            id = R.id.current;
            TextView current = ViewBindings.findChildViewById(rootView, id);
            if (current == null) {
                break missingId;
            }

            id = R.id.fullscreen;
            ImageView fullscreen = ViewBindings.findChildViewById(rootView, id);
            if (fullscreen == null) {
                break missingId;
            }

            id = R.id.ivSwitchVoice;
            ImageView ivSwitchVoice = ViewBindings.findChildViewById(rootView, id);
            if (ivSwitchVoice == null) {
                break missingId;
            }

            id = R.id.layout_bottom;
            LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
            if (layoutBottom == null) {
                break missingId;
            }

            id = R.id.layout_top;
            LinearLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
            if (layoutTop == null) {
                break missingId;
            }

            id = R.id.loading;
            ENDownloadView loading = ViewBindings.findChildViewById(rootView, id);
            if (loading == null) {
                break missingId;
            }

            id = R.id.progress;
            SeekBar progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }

            id = R.id.start;
            ImageView start = ViewBindings.findChildViewById(rootView, id);
            if (start == null) {
                break missingId;
            }

            id = R.id.surface_container;
            FrameLayout surfaceContainer = ViewBindings.findChildViewById(rootView, id);
            if (surfaceContainer == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.total;
            TextView total = ViewBindings.findChildViewById(rootView, id);
            if (total == null) {
                break missingId;
            }

            // The root is cast to RelativeLayout only once every child is found.
            return new ControlVideoBinding((RelativeLayout) rootView, back, current, fullscreen,
                    ivSwitchVoice, layoutBottom, layoutTop, loading, progress, start,
                    surfaceContainer, title, total);
        }
        // getResourceName converts the id from the failed step into its full name; for example, if
        // only the SeekBar is missing, seven lookups succeed and the message names R.id.progress.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
