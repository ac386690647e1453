/*
 * Lazily produces values for DeviceInfoActivity chosen by index: 0 gives a new DeviceInfoAdapter,
 * 1 a footer view, 2 to 4 their own title strings, and any other index a shared fallback title.
 */
package app.device

import android.widget.ImageView
import app.di.ViewUtils
import com.qc31.gd_gps.R
import com.qc31.gd_gps.ui.main.other.device.DeviceInfoActivity

class DeviceInfoLazyProvider(val activity: DeviceInfoActivity, val index: Int) : () -> Any {
    override fun invoke(): Any {
        return when (index) {
            0 -> activity.DeviceInfoAdapter()
            // Inflated against listLayout so it gets that parent's layout params, but not
            // attached; the footer's ImageView is then loaded with the footer logo through
            // ViewUtils.
            1 -> activity.layoutInflater.inflate(R.layout.lazy, activity.binding.listLayout, false)
                .also {
                    ViewUtils.loadResourceImage(it.findViewById<ImageView>(R.id.iv_gif), activity, R.mipmap.ic_alarm_footer_logo)
                }
            2 -> activity.getString(R.string.device_info_title_2)
            3 -> activity.getString(R.string.device_info_title_3)
            4 -> activity.getString(R.string.device_info_title_4)
            else -> activity.getString(R.string.device_info_title_other)
        }
    }
}
