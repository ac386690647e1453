/*
 * Lazy initializer for the alarm info screen: mode 0 creates a new MAdapter, and any other mode
 * builds the empty-list view.
 */
package app.alarm.ui

import app.di.ViewUtils
import com.qc31.gd_gps.R
import com.qc31.gd_gps.ui.main.monitor.realalarm.AlarmInfoActivity

class AlarmInfoLazyInit(activity: AlarmInfoActivity,mode: Int) : () -> Any {
    private val activity=activity
    private val mode=mode
    override operator fun invoke(): Any {
        return when(mode){
            //懒加载的适配器
            0->com.qc31.gd_gps.ui.main.monitor.realalarm.MAdapter()
            else->{
                // Inflated against the list view with attachToParent false, so it gets that
                // parent's layout params but is not added to it here.
                val view = activity.layoutInflater.inflate(R.layout.alarm_empty_report2, activity.recyclerBinding.listView, false)
                ViewUtils.loadResourceImage(view.findViewById(R.id.report_empty_img), activity, R.mipmap.no_data)
                view
            }
        }
    }
}
