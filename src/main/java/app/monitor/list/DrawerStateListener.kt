package app.monitor.list

import android.view.View
import android.widget.ImageView
import app.base.BaseBindingFragment
import androidx.drawerlayout.widget.DrawerLayout
import app.binding3.MonitorFilterBinding
import com.qc31.gd_gps.ui.main.monitor.list.ListMonitorActivity
import com.qc31.gd_gps.ui.main.monitor.simplemonitor.SimpleMonitorActivity

/**
 * Keeps a header icon's selected state in step with the drawer. Index 0 expects
 * ListMonitorActivity, index 1 SimpleMonitorActivity, and any other a BaseBindingFragment whose binding
 * is a MonitorFilterBinding. A wrong target throws ClassCastException, and a null binding throws
 * NullPointerException.
 */
class DrawerStateListener(target: Any, index : Int) : DrawerLayout.SimpleDrawerListener() {
    private val target : Any = target
    private val index : Int = index

    override fun onDrawerClosed(drawerView: View) {
        when(index) {
            0 -> {
                ((target as ListMonitorActivity).mMonitorBarVB.secondRow as ImageView).setSelected(false)
            }
            1 -> {
                ((target as SimpleMonitorActivity).monitorBarBinding.firstRow as ImageView).setSelected(false)
            }
            else -> {
                ((target as BaseBindingFragment<*>).binding as MonitorFilterBinding).drawerIcon.setSelected(false)
            }
        }
    }

    override fun onDrawerOpened(drawerView: View) {
        when(index) {
            0 -> {
                ((target as ListMonitorActivity).mMonitorBarVB.secondRow as ImageView).setSelected(true)
            }
            1 -> {
                ((target as SimpleMonitorActivity).monitorBarBinding.firstRow as ImageView).setSelected(true)
            }
            else -> {
                ((target as BaseBindingFragment<*>).binding as MonitorFilterBinding).drawerIcon.setSelected(true)
            }
        }
    }
}
