/*
 * Handles taps on the alarm count list and the result from the detail screen it opens. A throttled
 * tap on a row with a count of zero shows a toast. A tap on any other row opens AlarmInfoActivity2
 * through the activity's result launcher. When the result comes back, the list is reloaded.
 */
package app.alarm.ui

import android.content.Intent
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.util2.AppUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.AlarmCount
import com.qc31.gd_gps.ui.main.monitor.realalarm.AlarmInfoActivity2
import com.qc31.gd_gps.ui.main.monitor.realalarm.RealAlarmActivity

/**
 * 报警统计列表的点击与返回处理
 */
class AlarmItemClickListener(
    private val activity: RealAlarmActivity
) : ActivityResultCallback<ActivityResult>, OnItemClickListener {

    /**
     * Reloads for every returned result, whatever its result code, so counts changed on the detail
     * screen show up on return.
     */
    override fun onActivityResult(result: ActivityResult) {
        activity.loadData()
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // 防止重复点击
        if (!AppUtils.instance.isThrottled()) {
            // The position indexes selectedItems, the filtered list the adapter is given, not the
            // full alarmItems list, so both must stay the same list.
            val alarmCount = activity.selectedItems[position] as AlarmCount
            if (alarmCount.alarmNum == 0) {
                // 无报警提示
                com.bumptech.glide.AppSession.showToast(R.string.no_alarms, activity)
            } else {
                // 创建 Intent 并启动 AlarmInfoActivity2
                val intent = Intent(activity, AlarmInfoActivity2::class.java)
                intent.putExtra("title", alarmCount.alarmName)
                // The count is sent as a String under "carNum", while the alarm type goes under
                // "alarmId" in its own type.
                intent.putExtra("carNum", alarmCount.alarmNum.toString())
                intent.putExtra("alarmId", alarmCount.alarmType)
                activity.activityResultLauncher.launch(intent)
            }
        }
    }
}
