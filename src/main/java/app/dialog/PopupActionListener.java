/*
 * Click handler for a ConfirmDialog. Mode 0 runs the dialog's callback as a QueryChargeLoader; any
 * other mode dismisses the dialog.
 */
package app.dialog;

import android.view.View;

import app.charge.QueryChargeLoader;

public final class PopupActionListener implements View.OnClickListener {

    public final int mode;
    public final ConfirmDialog source;

    public PopupActionListener(ConfirmDialog confirmDialog, int i) {
        this.mode = i;
        this.source = confirmDialog;
    }

    public final void onClick(View v) {
        switch (mode) {
            case 0:
                ((QueryChargeLoader) source.callback).invoke();
                return;
            default:
                source.dismiss();
        }
    }
}
