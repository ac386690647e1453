/*
 * Click handler for a MenuPopup. Mode 0 passes 1 to the popup's callback and mode 1 passes 3, and
 * each then dismisses the popup. Any other mode only dismisses.
 */
package app.dialog;

import android.view.View;

public final class PopupOptionListener implements View.OnClickListener {

    public final int mode;
    public final MenuPopup popup;

    public PopupOptionListener(MenuPopup menuPopup, int i) {
        this.mode = i;
        this.popup = menuPopup;
    }

    public final void onClick(View view) {
        MenuPopup popup = this.popup;
        switch (mode) {
            case 0:
                // The callback is invoked before dismiss, so if it throws, the popup stays open.
                popup.callback.invoke(1);
                popup.dismiss();
                return;
            case 1:
                popup.callback.invoke(3);
                popup.dismiss();
                return;
            default:
                popup.dismiss();
        }
    }
}
