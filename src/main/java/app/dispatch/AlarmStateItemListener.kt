package app.dispatch

import android.content.Context
import android.content.Intent
import android.view.View
import app.locale.Logger
import app.monitor.alldata.AlarmStateFragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.qc31.gd_gps.entity.AlarmInfo
import com.qc31.gd_gps.ui.main.monitor.alldata.AlarmStateAdapter
import com.qc31.gd_gps.ui.main.monitor.realalarm.AlarmInfoActivity2

/**
 * Row tap in the alarm state list (ListenerDispatcher kind 18): opens the alarm details of that
 * alarm type.
 */
class AlarmStateItemListener(val well: AlarmStateFragment) : OnItemClickListener {

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item =
            (well.alarmAdapter as AlarmStateAdapter).data[position] as AlarmInfo
        Logger.log("++++++++++++++++++++++++++++++++")
        val context: Context = well.requireContext()
        Intent(context, AlarmInfoActivity2::class.java).apply {
            putExtra("title", item.name)
            putExtra("carNum", item.value)
            putExtra("alarmId", item.id)
        }.also { context.startActivity(it) }
    }
}
