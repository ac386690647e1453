/*
 * Click handler for a CarsPopup. Mode 0 closes the popup. Any other mode clears the popup's bound
 * edit text and leaves the popup open.
 */
package app.dialog;

import android.view.View;
import android.widget.EditText;

import com.qc31.gd_gps.ui.popup.CarsPopup;

public final class CarsPopupClickListener implements View.OnClickListener {

    public final int mode;
    public final CarsPopup carsPopup;

    public CarsPopupClickListener(CarsPopup carsPopup, int i) {
        this.mode = i;
        this.carsPopup = carsPopup;
    }

    public final void onClick(View v) {
        CarsPopup popup = this.carsPopup;
        switch (mode) {
            case 0:
                popup.dismiss();
                return;
            // Any nonzero mode, such as 1, lands here. The text is set to an empty string and
            // nothing is dismissed.
            default:
                ((EditText) popup.binding.editText).setText("");
        }
    }
}
