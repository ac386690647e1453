package app.dialog;

import com.qc31.gd_gps.entity.KeyValue;

/**
 * Callback given the chosen KeyValue item together with its list position.
 */
public interface KeyValueSelectListener {
    void onItemSelected(KeyValue item, int position);
}
