/*
 * Click handler for a KeyValuePopup. Mode 0 reports the adapter's selected KeyValue and its
 * position to the popup's listener, then closes the popup. Any other mode only closes the popup.
 */
package app.dialog;

import android.view.View;

import com.qc31.gd_gps.entity.KeyValue;
import com.qc31.gd_gps.ui.adapter.KeyValueAdapter;

import java.util.List;

public final class KeyValueClickListener implements View.OnClickListener {

    public final int mode;
    public final KeyValuePopup owner;

    public KeyValueClickListener(KeyValuePopup keyValuePopup, int mode) {
        this.mode = mode;
        this.owner = keyValuePopup;
    }

    public final void onClick(View view) {
        switch (mode) {
            case 0:
                KeyValuePopup popup = this.owner;
                KeyValueAdapter adapter = popup.adapter;
                // If the adapter or the listener is null, reporting is skipped but the popup still
                // closes.
                if (adapter != null) {
                    KeyValueSelectListener listener = popup.listener;
                    if (listener != null) {
                        List data = adapter.getData();
                        // selectedPosition is used directly as an index into the adapter data, so
                        // it must be in range or get throws before dismiss is reached.
                        int position = adapter.selectedPosition;
                        KeyValue item = (KeyValue) data.get(position);
                        listener.onItemSelected(item, adapter.selectedPosition);
                    }
                }
                popup.dismiss();
                return;
            default:
                this.owner.dismiss();
        }
    }
}
