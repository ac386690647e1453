package app.choose

import app.di.ViewUtils
import com.qc31.gd_gps.R
import com.qc31.gd_gps.ui.main.monitor.realalarm.AlarmChooseActivity2
import com.qc31.gd_gps.ui.main.monitor.realalarm.AlarmInfoActivity2

/**
 * The no-data view of the alarm lists (SwitchSupplier kind 28 for AlarmChooseActivity2, any other
 * kind for AlarmInfoActivity2). With attachToRoot false, the list is used only for layout
 * parameters, and the empty view is not attached here.
 */
class AlarmEmptyViewFactory(private val target: Any, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? =
        if (kind == 28) {
            val activity = target as AlarmChooseActivity2
            activity.layoutInflater.inflate(R.layout.layout_empty, activity.binding.list, false).apply {
                ViewUtils.loadResourceImage(findViewById(R.id.iv_empty), activity, R.mipmap.state_nodata)
            }
        } else {
            val activity = target as AlarmInfoActivity2
            activity.layoutInflater.inflate(R.layout.layout_empty, activity.recyclerBinding.listView, false).apply {
                ViewUtils.loadResourceImage(findViewById(R.id.iv_empty), activity, R.mipmap.state_nodata)
            }
        }
}
