/*
 * Builds a DeviceErrorBinding by inflating the device_error layout without a parent and wrapping
 * its LinearLayout root; the companion holds one shared instance.
 */
package app.device

import android.view.LayoutInflater
import android.widget.LinearLayout
import app.binding3.DeviceErrorBinding
import com.qc31.gd_gps.R

class DeviceErrorInflater : (LayoutInflater) -> DeviceErrorBinding {
    override fun invoke(p0: LayoutInflater): DeviceErrorBinding {
        val view = p0.inflate(R.layout.device_error, null, false)
        if (view == null) {
            throw NullPointerException("rootView")
        }
        // The cast throws if the layout's root is not a LinearLayout.
        return DeviceErrorBinding(view as LinearLayout)
    }
    companion object {val inflater = DeviceErrorInflater()}
}
