/*
 * Click handler for a ConfirmDialog. Mode 0 invokes the dialog's callback and leaves the dialog
 * open; any other mode dismisses the dialog without invoking the callback.
 */
package app.dialog;

import android.view.View;

public final class DismissClickListener implements View.OnClickListener {


    public final int mode;
    public final ConfirmDialog source;

    public DismissClickListener(ConfirmDialog dialog, int i) {
        this.mode = i;
        this.source = dialog;
    }

    public final void onClick(View view) {
        switch (mode) {
            case 0:
                source.callback.invoke();
                return;
            default:
                source.dismiss();
        }
    }
}
