/*
 * Full-screen popup that dims what lies beneath it, slides in from the bottom and shows a title
 * and a scrollable message. The constructor inflates message_popup2 and checks three required
 * views, throwing a NullPointerException that names the first one missing. It then binds two
 * button texts through MultiVariantBinding.bindTwoTitles. The close text gets a
 * DispatchClickListener with mode 4. The confirm text is relabelled with open_action and gets a
 * ClickHandler holding the caller's listener with mode 5.
 */
package app.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.binding3.ActivityCrashBinding;
import app.binding3.MultiVariantBinding;
import app.ui.listeners.ClickHandler;
import app.alvafen.DispatchClickListener;
import app.util.ViewBindings;
import com.qc31.gd_gps.R;

public final class MessagePopup2 extends PopupWindow {
    /**
     * Pairs the root layout with the message text view. It is assigned only after all three
     * lookups succeed, so a constructed popup always has it.
     */
    public final ActivityCrashBinding binding;

    /** A popup whose confirm button only closes it. */
    public MessagePopup2(Context context) {
        this(context, null);
    }

    public MessagePopup2(Context context, View.OnClickListener listener) {


        LayoutInflater inflater = LayoutInflater.from(context);
        View rootView = inflater.inflate(R.layout.message_popup2, null, false);
        // i tracks the ID currently being checked, so the exception message names the view that
        // was not found.
        int i = R.id.message_popup2_relative_layout;
        RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(R.id.message_popup2_relative_layout, rootView);
        if (relativeLayout != null) {
            i = R.id.messageInfoTextView;
            TextView messageInfoTextView = (TextView) ViewBindings.findChildViewById(R.id.messageInfoTextView, rootView);
            if (messageInfoTextView != null) {
                i = R.id.messageTitleTextView;
                TextView messageTitleTextView = (TextView) ViewBindings.findChildViewById(R.id.messageTitleTextView, rootView);
                if (messageTitleTextView != null) {
                    // The inflated root must be a FrameLayout, or this cast throws
                    // ClassCastException.
                    FrameLayout layout = (FrameLayout) rootView;
                    binding = new ActivityCrashBinding(layout, messageInfoTextView, 1);
                    MultiVariantBinding multiBinding = MultiVariantBinding.bindTwoTitles(layout);
                    setContentView(layout);
                    setClippingEnabled(false);
                    // -1 is MATCH_PARENT for both sides, so the semi-transparent black background
                    // covers the whole window.
                    setWidth(-1);
                    setHeight(-1);
                    setFocusable(true);
                    setBackgroundDrawable(new ColorDrawable(0xAA000000));
                    setAnimationStyle(R.style.PopupAnimBottom);
                    // Lets a message longer than the text view's height scroll inside it.
                    messageInfoTextView.setMovementMethod(ScrollingMovementMethod.getInstance());
                    TextView closeButton = (TextView) multiBinding.secondText;
                    DispatchClickListener dispatchClickListener = new DispatchClickListener(this, 4);
                    closeButton.setOnClickListener(dispatchClickListener);
                    TextView confirmButton = (TextView) multiBinding.firstText;
                    confirmButton.setText(R.string.open_action);
                    // listener may be null when the one-argument constructor was used. It is
                    // stored in the ClickHandler together with this popup and mode 5.
                    confirmButton.setOnClickListener(new ClickHandler(this,listener,5));

                    return;
                }
            }
        }
        String missing = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missing));
    }
}
