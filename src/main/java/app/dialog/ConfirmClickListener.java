/*
 * Click handler that first passes the click to a WelcomeClickListener and then dismisses an
 * ActionPopup.
 */
package app.dialog;

import android.view.View;

import app.popup.WelcomeClickListener;

public final class ConfirmClickListener implements View.OnClickListener {

    public final int mode;
    public final WelcomeClickListener listener;
    public final ActionPopup popup;

    public ConfirmClickListener(WelcomeClickListener listener, ActionPopup popup, int i) {
        this.mode = i;
        this.listener = listener;
        this.popup = popup;
    }

    public final void onClick(View view) {
        // Both branches run the same two steps in the same order, so the mode value does not
        // change what a click does. The wrapped listener always runs before the popup closes.
        switch (mode) {
            case 0:
                listener.onClick(view);
                popup.dismiss();
                return;
            default:
                listener.onClick(view);
                popup.dismiss();
        }
    }
}
