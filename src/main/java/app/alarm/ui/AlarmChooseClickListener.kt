/*
 * Handles clicks on the alarm-choose screen, with the constructor's mode picking the action. Mode
 * 0 marks every alarm chosen, mode 1 clears every choice, mode 2 runs a search from the input box,
 * and any other value empties that box. Choices and search results come from the shared
 * AlarmSelector, scoped by the activity's isOther flag, and the activity's adapter is refreshed
 * afterwards.
 */
package app.alarm.ui

import android.view.View
import app.util2.AlarmSelector
import com.bumptech.glide.AppSession
import com.qc31.gd_gps.R
import com.qc31.gd_gps.ui.main.monitor.realalarm.AlarmChooseActivity2

// 报警选择页面的点击回调
class AlarmChooseClickListener(private val activity: AlarmChooseActivity2, private val mode: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (mode) {
            0 -> activity.binding.run {
                title.isSelected = true
                subtitle.isSelected = false
                AlarmSelector.instance.setAllChosen(activity.isOther, true)
                // The selection changed inside AlarmSelector, not through the adapter, so a full
                // refresh is needed for the check marks to redraw.
                activity.adapter.notifyDataSetChanged()
            }

            1 -> activity.binding.run {
                title.isSelected = false
                subtitle.isSelected = true
                AlarmSelector.instance.setAllChosen(activity.isOther, false)
                activity.adapter.notifyDataSetChanged()
            }

            2 -> activity.binding.run {
                val string = input.text.toString()
                if (string.isNotEmpty()) {
                    section.visibility = View.GONE
                    //过滤数据
                    val state =
                        AlarmSelector.instance.searchChildren(string, activity.isOther)
                    when (state.size) {
                        0 -> {
                            //没有数据时设置为空布局
                            activity.adapter.setEmptyView(activity.emptyView as View)
                        }
                    }
                    activity.adapter.setList(state)
                } else AppSession.showToast(activity, R.string.alarm_null)
            }

            else -> activity.binding.input.setText("")
        }
    }
}
