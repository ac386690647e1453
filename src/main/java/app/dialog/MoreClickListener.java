/*
 * Click handler for a MapMorePopup that forwards the click to the popup's clickListener.
 */
package app.dialog;

import android.view.View;

import com.qc31.gd_gps.ui.popup.MapMorePopup;

public final class MoreClickListener implements View.OnClickListener {

    public final int mode;
    public final MapMorePopup popup;

    public MoreClickListener(MapMorePopup mapMorePopup, int i) {
        this.mode = i;
        this.popup = mapMorePopup;
    }

    public final void onClick(View view) {
        // Every mode, 0 through 3 and any other value, takes the same path. It reads clickListener
        // at click time and calls it with the clicked view, doing nothing when it is null. Because
        // the field is read on each click, a listener assigned after this handler was made is
        // still used. The popup is not dismissed here.
        switch (mode) {
            case 0:
                View.OnClickListener clickListener = this.popup.clickListener;
                if (clickListener != null) {
                    clickListener.onClick(view);
                }
                return;
            case 1:
                clickListener = this.popup.clickListener;
                if (clickListener != null) {
                    clickListener.onClick(view);
                }
                return;
            case 2:
                clickListener = this.popup.clickListener;
                if (clickListener != null) {
                    clickListener.onClick(view);
                }
                return;
            case 3:
                clickListener = this.popup.clickListener;
                if (clickListener != null) {
                    clickListener.onClick(view);
                }
                return;
            default:
                clickListener = this.popup.clickListener;
                if (clickListener != null) {
                    clickListener.onClick(view);
                }
        }
    }
}
