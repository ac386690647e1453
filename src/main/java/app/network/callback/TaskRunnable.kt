package app.network.callback

import com.qc31.gd_gps.entity.GpsDetail
import com.qc31.gd_gps.ui.main.monitor.list.ListMonitorActivity

/**
 * A UI task of a screen, chosen by [kind]. Kind 5: the car list monitor's tab titles (with their
 * counts) and each tab's list (ListMonitorClickHandler's loaded lists).
 */
class TaskRunnable(val target: Any, val kind: Int, val first: Any?, val second: Any?) : Runnable {
    override fun run() {
        val activity = target as ListMonitorActivity
        @Suppress("UNCHECKED_CAST")
        val titles = first as ArrayList<String>
        activity.pagerAdapter?.setPageTitle(titles)
        activity.pagerAdapter?.notifyDataSetChanged()
        (second as List<*>).forEachIndexed { index, list ->
            @Suppress("UNCHECKED_CAST")
            activity.fragments.getOrNull(index)?.setData(list as List<GpsDetail>)
        }
    }
}
