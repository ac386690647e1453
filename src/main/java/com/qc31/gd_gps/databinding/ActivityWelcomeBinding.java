/*
 * Gives typed access to the views of the activity_welcome layout. Either inflate overload builds
 * the tree and passes its root to bind, which resolves each required child by ID and returns a
 * binding holding them, or throws naming the first ID it could not find. The root RelativeLayout
 * is kept twice, as rootView and as llWelcome, so both fields point at the same object.
 */
package com.qc31.gd_gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qc31.gd_gps.R;

public final class ActivityWelcomeBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivTry;

    @NonNull
    public final ImageView ivWelcome;

    @NonNull
    public final RelativeLayout llWelcome;

    @NonNull
    public final TextView tvJump;

    private ActivityWelcomeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivTry,
            @NonNull ImageView ivWelcome, @NonNull RelativeLayout llWelcome,
            @NonNull TextView tvJump) {
        this.rootView = rootView;
        this.ivTry = ivTry;
        this.ivWelcome = ivWelcome;
        this.llWelcome = llWelcome;
        this.tvJump = tvJump;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so parent only supplies layout parameters; attaching happens
        // through the explicit addView, so attachToParent true with a null parent fails there with
        // a NullPointerException.
        View root = inflater.inflate(R.layout.activity_welcome, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWelcomeBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this labeled block to the shared error path, with id
        // still holding the ID being searched; falling through to the return means every view was
        // found.
        missingId: {
            id = R.id.ivTry;
            ImageView ivTry = ViewBindings.findChildViewById(rootView, id);
            if (ivTry == null) {
                break missingId;
            }

            id = R.id.ivWelcome;
            ImageView ivWelcome = ViewBindings.findChildViewById(rootView, id);
            if (ivWelcome == null) {
                break missingId;
            }

            // No lookup here: the root itself serves as llWelcome, so a root that is not a
            // RelativeLayout throws ClassCastException instead of the missing-view error.
            RelativeLayout llWelcome = (RelativeLayout) rootView;

            id = R.id.tvJump;
            TextView tvJump = ViewBindings.findChildViewById(rootView, id);
            if (tvJump == null) {
                break missingId;
            }

            return new ActivityWelcomeBinding((RelativeLayout) rootView, ivTry, ivWelcome,
                    llWelcome, tvJump);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
