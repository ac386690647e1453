package app.device

import android.widget.ImageView
import app.di.ViewUtils
import com.qc31.gd_gps.R
import com.qc31.gd_gps.ui.main.other.device.DeviceInfoActivity

class DeviceInfoLazyProvider(val activity: DeviceInfoActivity, val index: Int) : () -> Any {
    override fun invoke(): Any {
        // One class serves several lazy values chosen by index; any index above 4 yields the last
        // string.
        return when (index) {
            0 -> activity.DeviceInfoAdapter()
            // Inflated against listLayout for its layout params but not attached to it here.
            1 -> activity.layoutInflater.inflate(2131558916, activity.binding.listLayout, false)
                .also {
                    ViewUtils.loadResourceImage(it.findViewById<ImageView>(R.id.iv_gif), activity, 2131689657)
                }
            2 -> activity.getString(2131886995)
            3 -> activity.getString(2131886996)
            4 -> activity.getString(2131886997)
            else -> activity.getString(2131886998)
        }
    }
}
