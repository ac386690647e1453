package app.ui.listeners

import android.view.View
import app.binding3.SetHostBinding
import app.handlers.HostSelectPopup
import com.qc31.gd_gps.ui.main.home.host.SetHostActivity

/** Fills the host screen's fields with the host and port the popup offers, then closes it (ClickHandler kind 17). */
class HostPresetClickListener(
    private val activity: SetHostActivity,
    private val preset: HostSelectPopup
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val hostBinding = activity.binding as SetHostBinding
        hostBinding.etHost.setText(preset.host)
        // In both edits the cursor is moved to the end of the text just set. The popup is
        // dismissed only after both fields are filled.
        hostBinding.etHost.setSelection(hostBinding.etHost.text.length)
        hostBinding.etPort.setText(preset.port)
        hostBinding.etPort.setSelection(hostBinding.etPort.text.length)
        preset.dismiss()
    }
}
