package app.alarm

import android.view.View
import com.qc31.gd_gps.ui.main.other.alarm.AlarmsHandleActivity

class AlarmTabClickListener(
    private val activity: AlarmsHandleActivity, private val viewId: Int
) : (View) -> Unit {  // 警报标签点击监听器

    override fun invoke(view: View) {
        // Only 0 selects the first page (alarm types), and any other id the second (cars). The
        // radio button of that page is checked too, so it stays in step with the pager.
        when (viewId) {  // 根据type区分不同标签
            0 -> {  // 0=第一页
                activity.binding.alarmBtn.isChecked = true  // 选中警报按钮
                activity.binding.pager.currentItem = 0  // 切换到第一页
            }
            else -> {  // 其他=第二页
                activity.binding.carBtn.isChecked = true  // 选中车辆按钮
                activity.binding.pager.currentItem = 1  // 切换到第二页
            }
        }
    }
}
