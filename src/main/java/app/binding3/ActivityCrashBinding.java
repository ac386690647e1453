package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.qc31.gd_gps.R;

import app.util.ViewBindings;

/**
 * Binding for a full-screen message: the root frame and its message text (variant 0: the crash
 * screen, 1: the message popup). The text is read as textView, tvContent, messageView or crashText.
 */
public final class ActivityCrashBinding implements ViewBinding {
    public final FrameLayout root;
    public final TextView textView;
    public final TextView tvContent;
    public final TextView messageView;
    public final TextView crashText;
    public final int variant;

    public ActivityCrashBinding(FrameLayout root, TextView textView, int variant) {
        this.root = root;
        this.textView = textView;
        this.tvContent = textView;
        this.messageView = textView;
        this.crashText = textView;
        this.variant = variant;
    }

    /** Inflates the message popup layout. */
    public static ActivityCrashBinding inflate(LayoutInflater inflater) {
        View rootView = inflater.inflate(R.layout.message_popup2, null, false);
        TextView messageInfoTextView = (TextView) ViewBindings.findChildViewById(R.id.messageInfoTextView, rootView);
        if (messageInfoTextView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(R.id.messageInfoTextView)));
        }
        return new ActivityCrashBinding((FrameLayout) rootView, messageInfoTextView, 1);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
