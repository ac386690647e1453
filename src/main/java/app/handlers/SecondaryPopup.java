/*
 * A PopupWindow subtype with a no-argument constructor and one that passes a Context through to
 * PopupWindow; ConsentClickListener shows it and DismissClickListener handles its clicks.
 */
package app.handlers;

import android.content.Context;
import android.widget.PopupWindow;

public final class SecondaryPopup extends PopupWindow {

    public SecondaryPopup() {
    }

    /** The host screen's loading popup. */
    public SecondaryPopup(Context context) {
        super(context);
    }
}
