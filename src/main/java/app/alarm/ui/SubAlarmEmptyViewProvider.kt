package app.alarm.ui

import android.view.View
import android.widget.ImageView
import app.di.ViewUtils
import com.qc31.gd_gps.R
import com.qc31.gd_gps.ui.main.monitor.realalarm.SubAlarmActivity2

/**
 * The empty view of the alarm subscription list of SubAlarmActivity2 (type 0 of the alarm ui lazy provider).
 */
class SubAlarmEmptyViewProvider(private val a: SubAlarmActivity2) : Function0<Any?> {

    override fun invoke(): Any? {
        val inflater = a.layoutInflater
        // 空数据视图
        val header = inflater.inflate(R.layout.lazy, a.binding.list, false)
        // The header is inflated against the list for its layout params but not attached.
        val iv = header.findViewById<View>(R.id.lazy_image_view) as ImageView
        ViewUtils.loadResourceImage(iv, a, R.mipmap.ic_alarm_footer_logo)
        return header
    }
}
