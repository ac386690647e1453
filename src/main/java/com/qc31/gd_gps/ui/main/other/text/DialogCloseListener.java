/*
 * Closes one of two hosts by index: 0 finishes an EditFastDialog, and any other index dismisses a
 * CarPickerPopup.
 */
package com.qc31.gd_gps.ui.main.other.text;

import android.view.View;

public final class DialogCloseListener implements View.OnClickListener {

    public final int index;
    public final Object target;

    public DialogCloseListener(Object target,int index){
        this.index = index;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {

        switch (index){
            case 0:

                // The target's type must match the index, or this cast throws ClassCastException.
                EditFastDialog edf = (EditFastDialog) target;
                edf.finish();

                break;
            default:

                CarPickerPopup cpp = (CarPickerPopup) target;
                cpp.dismiss();

                break;
        }


    }
}
