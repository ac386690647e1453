/*
 * Gives typed access to the dialog_edit_fast layout: a WebView and an AppCompatSeekBar under a
 * LinearLayout root. The inflate overloads create the tree and delegate to bind, which resolves
 * both children by ID and wraps them, or throws a NullPointerException naming the first missing
 * ID.
 */
package com.qc31.gd_gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qc31.gd_gps.R;

public final class DialogEditFastBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final WebView mEditWebView;

    @NonNull
    public final AppCompatSeekBar seekBarEditWebView;

    private DialogEditFastBinding(@NonNull LinearLayout rootView, @NonNull WebView mEditWebView,
            @NonNull AppCompatSeekBar seekBarEditWebView) {
        this.rootView = rootView;
        this.mEditWebView = mEditWebView;
        this.seekBarEditWebView = seekBarEditWebView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogEditFastBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogEditFastBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached and attached only through addView when requested, which then needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.dialog_edit_fast, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogEditFastBinding bind(@NonNull View rootView) {
        int id;
        // mEditWebView is looked up before seekBarEditWebView, so when both are absent the message
        // names the ID of mEditWebView.
        missingId: {
            id = R.id.mEditWebView;
            WebView mEditWebView = ViewBindings.findChildViewById(rootView, id);
            if (mEditWebView == null) {
                break missingId;
            }

            id = R.id.seekBarEditWebView;
            AppCompatSeekBar seekBarEditWebView = ViewBindings.findChildViewById(rootView, id);
            if (seekBarEditWebView == null) {
                break missingId;
            }

            // The root is cast to LinearLayout here, so a root of another type throws
            // ClassCastException.
            return new DialogEditFastBinding((LinearLayout) rootView, mEditWebView,
                    seekBarEditWebView);
        }
        // getResourceName turns the numeric id left by the failed step into its full resource name
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
