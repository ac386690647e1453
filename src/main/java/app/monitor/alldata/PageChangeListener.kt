package app.monitor.alldata

import androidx.viewpager.widget.ViewPager
import com.qc31.gd_gps.ui.main.monitor.realalarm.MediaInfoActivity
import com.qc31.gd_gps.ui.main.other.alarm.AlarmsHandleActivity

/**
 * Keeps a two-page screen's tab buttons in step with its pager: page 0 checks the first button,
 * any other page the second. kind 1 is MediaInfoActivity (video / photos), any other kind
 * AlarmsHandleActivity (alarm types / cars), mirroring AlarmTabClickListener.
 */
class PageChangeListener(private val owner: Any, private val kind: Int) :
    ViewPager.SimpleOnPageChangeListener() {

    override fun onPageSelected(position: Int) {
        when (kind) {
            1 -> {
                val activity = owner as MediaInfoActivity
                if (position == 0) activity.binding.rdbMediaVideo.isChecked = true
                else activity.binding.rdbMediaPhoto.isChecked = true
            }
            else -> {
                val activity = owner as AlarmsHandleActivity
                if (position == 0) activity.binding.alarmBtn.isChecked = true
                else activity.binding.carBtn.isChecked = true
            }
        }
    }
}
