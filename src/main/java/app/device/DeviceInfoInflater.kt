/*
 * Builds a LinearRootBinding by inflating the device_info layout without a parent and wrapping its
 * LinearLayout root; the companion holds one shared instance.
 */
package app.device

import android.view.LayoutInflater
import android.widget.LinearLayout
import app.binding3.LinearRootBinding
import com.qc31.gd_gps.R

class DeviceInfoInflater : (LayoutInflater) -> LinearRootBinding {
    override fun invoke(inflater: LayoutInflater): LinearRootBinding {
        // With a null parent and attachToRoot false, the caller must add the view to a container
        // itself.
        val view = inflater.inflate(R.layout.device_info, null, false)
        if (view == null) {
            throw NullPointerException("rootView")
        }
        return LinearRootBinding(view as LinearLayout)
    }

    companion object {val inflater = DeviceInfoInflater()}
}
