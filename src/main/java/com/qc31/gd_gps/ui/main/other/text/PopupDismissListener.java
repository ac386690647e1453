/*
 * On dismissal, empties the popup's car list by submitting null, then runs the callback.
 */
package com.qc31.gd_gps.ui.main.other.text;

import android.widget.PopupWindow;

public final class PopupDismissListener implements PopupWindow.OnDismissListener {

    public final PopupFactory onDismissCallback;
    public final CarPickerPopup popup;

    public PopupDismissListener(CarPickerPopup popup,PopupFactory onDismissCallback){
        this.popup = popup;
        this.onDismissCallback = onDismissCallback;
    }

    @Override
    public final void onDismiss() {

        ((TextCarAdapter)popup.carAdapter.getValue()).submitList(null);
        // When built by PopupFactory index 1, this callback is PopupFactory index 2, which stops
        // the view model's car work.
        this.onDismissCallback.invoke();
    }

}
