/*
 * Click handler on a ProgressDialog. Mode 0 runs its onConfirm action and any other mode runs its
 * onCancel action. Neither branch closes the dialog itself, so the invoked action decides what
 * happens next.
 */
package app.dialog;

import android.view.View;

public final class DualActionListener implements View.OnClickListener {

    public final int mode;
    public final ProgressDialog state;

    public DualActionListener(ProgressDialog progressDialog, int i) {
        this.mode = i;
        this.state = progressDialog;
    }

    public final void onClick(View v) {
        switch (this.mode) {
            case 0:
                this.state.onConfirm.invoke();
                return;
            default:
                this.state.onCancel.invoke();
        }
    }
}
