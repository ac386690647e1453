package app.dialog

import android.text.Editable
import android.text.TextWatcher
import app.storage.MmkvHolder

/**
 * Custom-minutes input of the refresh-time popup (kind 0): non-empty text is kept under
 * "refresh_marker_time", as the map screen's refresh popup does; clearing the field keeps the last
 * value.
 */
class RefreshTimeTextWatcher(val popup: RefreshTimePopup, val kind: Int) : TextWatcher {

    override fun afterTextChanged(s: Editable?) {
        val text = s?.toString() ?: ""
        if (text.isNotEmpty()) {
            MmkvHolder.save(text, "refresh_marker_time")
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }
}
