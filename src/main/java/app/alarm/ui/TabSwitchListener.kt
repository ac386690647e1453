/*
 * Switches MediaInfoActivity's ViewPager page on click. A tab index of 0 selects page 0, and every
 * other index selects page 1.
 */
package app.alarm.ui

import android.view.View
import androidx.viewpager.widget.ViewPager
import com.qc31.gd_gps.ui.main.monitor.realalarm.MediaInfoActivity

/**
 * 切换 MediaInfoActivity 的页面
 */
class TabSwitchListener(
    private val activity: MediaInfoActivity,
    private val tabIndex: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (tabIndex) {
            0 -> {
                val b = activity.mViewPagerVB
                (b.contentView as ViewPager).currentItem = 0
            }
            else -> {
                val b = activity.mViewPagerVB
                (b.contentView as ViewPager).currentItem = 1
            }
        }
    }
}
