/*
 * Holds typed references to the views of the item_history_video layout: a LinearLayout root, one
 * ImageView, eight LeftRightTextView rows and a TextView for the item number. Callers either
 * inflate the layout through one of the two inflate methods, which both end in bind, or call bind
 * directly on a view that already holds that layout. bind looks up every child by id in a fixed
 * order and builds the object only once all ten are found. The first missing id is turned into its
 * resource name and thrown as a NullPointerException, and the fields never change after
 * construction.
 */
package com.qc31.gd_gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qc31.gd_gps.R;
import com.qc31.gd_gps.custom.LeftRightTextView;

public final class ItemHistoryVideoBinding implements ViewBinding {
    /**
     * Kept private and reached through getRoot; it is the very view passed to bind, cast to
     * LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivVideoHistory;

    @NonNull
    public final LeftRightTextView lrTvVideoEndTime;

    @NonNull
    public final LeftRightTextView lrTvVideoFileSize;

    @NonNull
    public final LeftRightTextView lrTvVideoLong;

    @NonNull
    public final LeftRightTextView lrTvVideoPass;

    @NonNull
    public final LeftRightTextView lrTvVideoResType;

    @NonNull
    public final LeftRightTextView lrTvVideoStartIme;

    @NonNull
    public final LeftRightTextView lrTvVideoStorageType;

    @NonNull
    public final LeftRightTextView lrTvVideoStreamType;

    @NonNull
    public final TextView tvItemNum;

    /**
     * Private, so the only way to get an instance is through bind, which guarantees every field
     * refers to a view that was actually found.
     */
    private ItemHistoryVideoBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivVideoHistory,
            @NonNull LeftRightTextView lrTvVideoEndTime, @NonNull LeftRightTextView lrTvVideoFileSize,
            @NonNull LeftRightTextView lrTvVideoLong, @NonNull LeftRightTextView lrTvVideoPass,
            @NonNull LeftRightTextView lrTvVideoResType, @NonNull LeftRightTextView lrTvVideoStartIme,
            @NonNull LeftRightTextView lrTvVideoStorageType, @NonNull LeftRightTextView lrTvVideoStreamType,
            @NonNull TextView tvItemNum) {
        this.rootView = rootView;
        this.ivVideoHistory = ivVideoHistory;
        this.lrTvVideoEndTime = lrTvVideoEndTime;
        this.lrTvVideoFileSize = lrTvVideoFileSize;
        this.lrTvVideoLong = lrTvVideoLong;
        this.lrTvVideoPass = lrTvVideoPass;
        this.lrTvVideoResType = lrTvVideoResType;
        this.lrTvVideoStartIme = lrTvVideoStartIme;
        this.lrTvVideoStorageType = lrTvVideoStorageType;
        this.lrTvVideoStreamType = lrTvVideoStreamType;
        this.tvItemNum = tvItemNum;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and is not
     * attached; the caller must add getRoot() to a hierarchy itself.
     */
    @NonNull
    public static ItemHistoryVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHistoryVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed so the root's layout attributes can be resolved against it, but
        // attach is false. With attach true, LayoutInflater would return the parent instead of the
        // layout root, and bind would search the wrong view; attaching is therefore done
        // separately below.
        View root = inflater.inflate(R.layout.item_history_video, parent, false);
        // When attachToParent is true, parent must be non-null, otherwise addView is called on
        // null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHistoryVideoBinding bind(@NonNull View rootView) {
        // id always holds the id of the lookup in progress, so after a break it names the view
        // that was not found.
        int id;
        // Each failed lookup breaks out of this labeled block to the error path; reaching the
        // return means all ten views were found.
        missingId: {
            id = R.id.iv_video_history;
            ImageView ivVideoHistory = ViewBindings.findChildViewById(rootView, id);
            if (ivVideoHistory == null) {
                break missingId;
            }

            id = R.id.lr_tv_video_end_time;
            LeftRightTextView lrTvVideoEndTime = ViewBindings.findChildViewById(rootView, id);
            if (lrTvVideoEndTime == null) {
                break missingId;
            }

            id = R.id.lr_tv_video_file_size;
            LeftRightTextView lrTvVideoFileSize = ViewBindings.findChildViewById(rootView, id);
            if (lrTvVideoFileSize == null) {
                break missingId;
            }

            id = R.id.lr_tv_video_long;
            LeftRightTextView lrTvVideoLong = ViewBindings.findChildViewById(rootView, id);
            if (lrTvVideoLong == null) {
                break missingId;
            }

            id = R.id.lr_tv_video_pass;
            LeftRightTextView lrTvVideoPass = ViewBindings.findChildViewById(rootView, id);
            if (lrTvVideoPass == null) {
                break missingId;
            }

            id = R.id.lr_tv_video_res_type;
            LeftRightTextView lrTvVideoResType = ViewBindings.findChildViewById(rootView, id);
            if (lrTvVideoResType == null) {
                break missingId;
            }

            id = R.id.lr_tv_video_start_ime;
            LeftRightTextView lrTvVideoStartIme = ViewBindings.findChildViewById(rootView, id);
            if (lrTvVideoStartIme == null) {
                break missingId;
            }

            id = R.id.lr_tv_video_storage_type;
            LeftRightTextView lrTvVideoStorageType = ViewBindings.findChildViewById(rootView, id);
            if (lrTvVideoStorageType == null) {
                break missingId;
            }

            id = R.id.lr_tv_video_stream_type;
            LeftRightTextView lrTvVideoStreamType = ViewBindings.findChildViewById(rootView, id);
            if (lrTvVideoStreamType == null) {
                break missingId;
            }

            id = R.id.tv_item_num;
            TextView tvItemNum = ViewBindings.findChildViewById(rootView, id);
            if (tvItemNum == null) {
                break missingId;
            }

            // The cast assumes the layout root is a LinearLayout; any other root type fails here
            // with ClassCastException.
            return new ItemHistoryVideoBinding((LinearLayout) rootView, ivVideoHistory, lrTvVideoEndTime, lrTvVideoFileSize, lrTvVideoLong, lrTvVideoPass, lrTvVideoResType, lrTvVideoStartIme, lrTvVideoStorageType, lrTvVideoStreamType, tvItemNum);
        }
        // Example: if the first four lookups succeed and lr_tv_video_pass is absent, id still
        // holds R.id.lr_tv_video_pass and the message ends with a name in package:type/entry form
        // ending in id/lr_tv_video_pass. The local String reuses the label's name, which Java
        // allows because labels have their own namespace.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
