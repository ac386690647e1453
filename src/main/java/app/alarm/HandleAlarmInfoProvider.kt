/*
 * Serves HandleAlarmInfoActivity as one provider, chosen by mode. Mode 0 builds the list adapter,
 * 2 the text popup, 3 and 4 the input popups, and 5 the list footer. Mode 1 and any unlisted mode
 * show or load the notes and return Unit. The popups wire providers back into this class: popup 4
 * takes mode 1, which sets pendingFlag true, and popup 3 takes mode 6, which falls to the else
 * branch and sets pendingFlag false.
 */
package app.alarm

import android.view.View
import android.widget.ImageView
import app.di.ViewUtils
import com.qc31.gd_gps.R
import com.qc31.gd_gps.ui.main.other.alarm.AlarmTextPopup
import com.qc31.gd_gps.ui.main.other.alarm.HandleAlarmInfoActivity
import com.qc31.gd_gps.ui.main.other.alarm.MAdapter

class HandleAlarmInfoProvider(private val activity: HandleAlarmInfoActivity, val mode: Int) :
    () -> Any {

    override fun invoke(): Any {
        when (mode) {  // 根据mode区分初始化逻辑
            0 -> {
                // 初始化适配器
                return MAdapter(activity.isOther)
            }
            1 -> {
                // 提交回调
                activity.pendingFlag = true
                // The loaded notes are shown when there are any; otherwise (none yet, or the last
                // load failed) the ViewModel loads them, and the result shows them. pendingFlag is
                // set beforehand so the later step knows which path started it.
                if (activity.viewModel.currentNote != null && !activity.viewModel.noteLoadFailed) {
                    (activity.textPopup.value as AlarmTextPopup).showNotes(activity.window.decorView, activity.viewModel.currentNote!!)  // 显示注释
                } else {
                    activity.viewModel.loadNotes()
                }
            }
            2 -> {
                // 初始化事件文本弹窗
                return AlarmTextPopup(activity)
            }
            3 -> {
                // This popup's callback is mode 6, which reaches the else branch, and its action
                // handler uses type 9.
                return InputPopup(
                    false,
                    activity,
                    HandleAlarmInfoProvider(activity, 6),
                    AlarmInfoActionHandler(activity, 9)
                )
            }
            4 -> {
                // This popup's callback is mode 1, which sets pendingFlag, and its action handler
                // uses type 3.
                return InputPopup(
                    true,
                    activity,
                    HandleAlarmInfoProvider(activity, 1),
                    AlarmInfoActionHandler(activity, 3)
                )
            }
            5 -> {
                val view: View =
                    activity.layoutInflater.inflate(R.layout.alarm_info_footer, activity.mRecyclerVB.listView, false)
                ViewUtils.loadResourceImage(view.findViewById<ImageView>(R.id.logo), activity, R.mipmap.ic_alarm_footer_logo)
                return view
            }
            else -> {
                // Cleared here but set in mode 1, so a later note result can tell which popup
                // started the load.
                activity.pendingFlag = false
                if (activity.viewModel.currentNote != null && !activity.viewModel.noteLoadFailed) {
                    (activity.textPopup.value as AlarmTextPopup).showNotes(activity.window.decorView, activity.viewModel.currentNote!!)  // 显示注释
                } else {
                    activity.viewModel.loadNotes()
                }
            }
        }
        // Only modes 1 and the else branch fall through to here, because those branches return
        // nothing of their own.
        return Unit
    }
}
