/*
 * Handles three clicks inside RefreshTimePopup, chosen by switchId: confirming a marker refresh
 * interval, switching to custom-interval entry, and cancelling. Confirming reports the chosen
 * value through the popup's listener2 and stores choices in MMKV under refresh_marker_index and
 * refresh_marker_time. Cancelling restores the saved custom text and closes the popup.
 */
package app.dialog

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import app.storage.MmkvHolder
import com.bumptech.glide.showToast
import com.qc31.gd_gps.R

class MarkerRefreshClickListener(@JvmField val owner: RefreshTimePopup, @JvmField val switchId: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (this.switchId) {
            0 -> {
                val refreshTimePopup = this.owner
                // The selected index is saved before any validation, so even a rejected custom
                // entry stores -1.
                MmkvHolder.save(refreshTimePopup.getAdapter().selectedIndex, "refresh_marker_index")
                val selectedIndex = refreshTimePopup.getAdapter().selectedIndex
                val listener = refreshTimePopup.listener2
                // An index of -1 means no preset row is selected and the custom text field is in
                // use.
                if (selectedIndex == -1) {
                    val text = (refreshTimePopup.binding.primaryView as EditText).text.toString()
                    // The custom number must parse to a value from 1 to 99. For example, "5"
                    // passes and is reported as 300, while "0" or "100" shows the toast and keeps
                    // the popup open.
                    if (text.length > 0 && Integer.parseInt(text) > 0 && Integer.parseInt(text) < 100) {
                        listener.onSelected(Integer.parseInt(text) * 60)
                        refreshTimePopup.dismiss()
                        MmkvHolder.save(text, "refresh_marker_time")
                    } else {
                        showToast(R.string.enter_refresh_time, refreshTimePopup.context)
                    }
                } else {
                    // A preset's value string is passed as parsed, without the multiply by 60
                    // applied to custom input, and refresh_marker_time is left unchanged.
                    listener.onSelected(
                        Integer.parseInt(refreshTimePopup.getAdapter().data[refreshTimePopup.getAdapter().selectedIndex].value)
                    )
                    refreshTimePopup.dismiss()
                }
            }
            1 -> {
                val refreshTimePopup = this.owner
                // Clearing the selection to -1 is what later routes the confirm click to the
                // custom path.
                refreshTimePopup.getAdapter().selectedIndex = -1
                refreshTimePopup.getAdapter().notifyDataSetChanged()
                val binding = refreshTimePopup.binding
                (binding.secondaryView as ImageView).isSelected = true
                (binding.primaryView as EditText).isEnabled = true
            }
            else -> {
                // Cancelling puts the last saved custom text back, or an empty string when none
                // was saved, which discards any unconfirmed edits.
                val markerTime = MmkvHolder.defaultMMKV.decodeString("refresh_marker_time", "") ?: ""
                val refreshTimePopup = this.owner
                (refreshTimePopup.binding.primaryView as EditText).setText(markerTime)
                refreshTimePopup.dismiss()
            }
        }
    }
}
