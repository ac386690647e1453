package app.login

import android.view.ViewGroup
import android.widget.PopupWindow
import app.binding3.PlatformPopupBinding
import app.ui.listener.PopupCloseListener
import com.qc31.gd_gps.ui.login.PlatFromActivity
import ext.onTextChanged

/**
 * Adds a platform or edits the selected one (edit). Confirm saves through PlatformClickListener2
 * kind 1, the port is kept within 1..65535 as it is typed, and a scanned server QR code fills the
 * address fields.
 */
class PlatformPopup(val activity: PlatFromActivity) : PopupWindow(activity) {
    var edit = false
    val isEdit: Boolean get() = edit

    val binding: PlatformPopupBinding = PlatformPopupBinding.inflate(activity.layoutInflater)

    init {
        contentView = binding.root
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.MATCH_PARENT
        isFocusable = true
        binding.confirmButton.setOnClickListener(PlatformClickListener2(this, activity))
        binding.cancelButton.setOnClickListener(PopupCloseListener(this))
        binding.scanButton.setOnClickListener(PlatformClickListener(activity, 4))
        binding.portEdit.onTextChanged { PortInputValidator(this, 1).invoke(it) }
    }

    fun onScanned(ip: String, port: String, isHttps: Boolean) {
        binding.ipEdit.setText(ip)
        binding.portEdit.setText(port)
        binding.httpRadio.isChecked = !isHttps
        binding.httpsRadio.isChecked = isHttps
    }

    /** A platform picked in PopupDialog: its name and address fill the fields (code is unused). */
    fun onSelected(code: String, name: String, address: String) {
        binding.platformEdit.setText(name)
        binding.ipEdit.setText(address)
    }
}
