/*
 * Routes list-item taps and permission results from many screens through one callback object. The
 * integer kind, fixed at construction, picks a branch in each method, and that branch casts target
 * and payload to the types it expects. Some branches do the work inline, such as switching
 * fragments or marking a selected row; others build a dedicated listener and forward the same
 * arguments to it. The three constructor values are the only state, and they never change, so one
 * instance always takes the same branch.
 */
package app.click

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import android.app.Dialog
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.qc31.amap.ui.carmonitor.CarMonitorActivity
import com.qc31.amap.ui.caruser.CarUserActivity
import com.qc31.amap.ui.mode.OnlyLocationActivity
import com.qc31.amap.ui.mode.SimpleModeActivity
import com.qc31.gd_gps.R
import com.qc31.gd_gps.choose.car.ChooseCarFragment
import com.qc31.gd_gps.choose.car.SearchFragment
import com.qc31.gd_gps.entity.CarLick
import com.qc31.gd_gps.entity.ChooseTeamCar
import com.qc31.gd_gps.entity.ChooseTime
import com.qc31.gd_gps.ui.adapter.ChooseTimeAdapter
import com.qc31.gd_gps.ui.adapter.RefreshTimeAdapter
import com.qc31.gd_gps.ui.main.menu.set.AlarmSetActivity
import com.qc31.gd_gps.ui.main.menu.set.SystemSetActivity
import com.qc31.gd_gps.ui.main.monitor.historyline.HistoryLineActivity
import com.qc31.gd_gps.ui.main.monitor.nordemex.NordemexActivity
import com.qc31.gd_gps.ui.main.report.zentetro.ZenteTroActivity
import com.qc31.gd_gps.ui.main.report.speed.VelroTecActivity
import com.qc31.gd_gps.ui.main.report.stopcar.StopCarActivity
import com.qc31.gd_gps.ui.main.sensor.demp.DampActivity
import com.qc31.gd_gps.ui.main.sensor.rennomex.RennoMexActivity
import com.qc31.gd_gps.ui.main.sensor.temp.TempActivity
import java.util.ArrayList
import app.permission.PermissionCallback
import app.realvideo.RealPlayerBaseActivity
import app.dialog.RefreshTimeItemListener
import app.dialog.RefreshTimePopup
import subjects.ValueSubject
import app.util2.DateTimeUtil

// 多用途回调：由 kind 决定 target / payload 的含义及执行的分支
class SwitchCallback(
    val target: Any?,
    val payload: Any?,
    val kind: Int
) : OnItemClickListener, PermissionCallback {

    /**
     * Only kinds 3 and 4 get their own branch here. Every other kind falls to the talk-permission
     * handler, so its target must be a RealPlayerBaseActivity and its payload a TextView, or the
     * cast throws ClassCastException.
     */
    override fun onResult(allGranted: Boolean, grantedList: ArrayList<*>, deniedList: ArrayList<*>) {
        when (kind) {
            // Both settings screens turn push on through their own enablePush, which runs the
            // payload 300 ms later.
            3 -> {
                val activity = target as AlarmSetActivity
                // When permission is denied the payload callback is never invoked; the user only
                // sees the push_not_ready toast, with the activity as context.
                if (allGranted) {
                    activity.enablePush(payload as () -> Unit)
                } else {
                    com.bumptech.glide.AppSession.showToast(R.string.push_not_ready, activity)
                }
            }
            // A new handler is built on every result and receives the unchanged granted and denied
            // lists, so nothing carries over between calls.
            4 -> SystemSetPushPermissionCallback(target as SystemSetActivity, payload as () -> Unit)
                .onResult(allGranted, grantedList, deniedList)
            else -> TalkPermissionCallback(target as RealPlayerBaseActivity, payload as TextView)
                .onResult(allGranted, grantedList, deniedList)
        }
    }

    /**
     * Any kind without a branch here, including 3 and 4, which belong to onResult, reaches
     * TypeChooseItemListener with target and payload passed uncast.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (kind) {
            // Kinds 0, 8 and 9 use the same tab pattern for three activity types. The tapped
            // position indexes the activity's fragments list, so the tab rows and fragments must
            // stay in the same order and count. For example, tapping the third tab gives position
            // 2: fragments[2] is shown and row 2 is highlighted.
            0 -> {
                val activity = target as CarMonitorActivity
                val f = activity.fragments[position]
                activity.switchFragment(f as Fragment)
                val adapt = payload as CarMonitorActivity.SingleTabAdapter
                adapt.selectedPosition = position
                // A full redraw is needed because the previously highlighted tab also has to
                // repaint as unselected.
                adapt.notifyDataSetChanged()
            }
            // Kinds 1, 5, 7 and 15 share this time-chip pattern and differ only in the activity
            // whose view model receives the index. The row is marked and the list redrawn before
            // chooseTime gets the same position.
            1 -> {
                val timeAdapter = target as ChooseTimeAdapter
                timeAdapter.selectedPosition = position
                timeAdapter.notifyDataSetChanged()
                (payload as ZenteTroActivity).viewModel.chooseTime(position)
            }
            // From here on, wrapper branches create a fresh listener for each tap and forward
            // adapter, view and position unchanged.
            2 -> CarUserTabListener(target as CarUserActivity, payload as CarUserActivity.SingleTabAdapter)
                .onItemClick(adapter, view, position)
            5 -> {
                val timeAdapter = target as ChooseTimeAdapter
                timeAdapter.selectedPosition = position
                timeAdapter.notifyDataSetChanged()
                (payload as VelroTecActivity).viewModel.chooseTime(position)
            }
            7 -> {
                val timeAdapter = target as ChooseTimeAdapter
                timeAdapter.selectedPosition = position
                timeAdapter.notifyDataSetChanged()
                (payload as StopCarActivity).viewModel.chooseTime(position)
            }
            8 -> {
                val activity = target as OnlyLocationActivity
                val f = activity.fragments[position]
                activity.switchFragment(f as Fragment)
                val adapt = payload as OnlyLocationActivity.SingleTabAdapter
                adapt.selectedPosition = position
                adapt.notifyDataSetChanged()
            }
            9 -> {
                val activity = target as SimpleModeActivity
                val f = activity.fragments[position]
                activity.switchFragment(f as Fragment)
                val adapt = payload as SimpleModeActivity.SingleTabAdapter
                adapt.selectedPosition = position
                adapt.notifyDataSetChanged()
            }
            // Kinds 10, 11, 13 and 14 pass the time adapter first and the owning screen second,
            // which is the same order as the inline time branches above.
            10 -> HistoryTimeClickListener(target as ChooseTimeAdapter, payload as HistoryLineActivity)
                .onItemClick(adapter, view, position)
            11 -> DampTimeClickListener(target as ChooseTimeAdapter, payload as DampActivity)
                .onItemClick(adapter, view, position)
            13 -> RennoMexTimeClickListener(target as ChooseTimeAdapter, payload as RennoMexActivity)
                .onItemClick(adapter, view, position)
            14 -> TempTimeClickListener(target as ChooseTimeAdapter, payload as TempActivity)
                .onItemClick(adapter, view, position)
            15 -> {
                val timeAdapter = target as ChooseTimeAdapter
                timeAdapter.selectedPosition = position
                timeAdapter.notifyDataSetChanged()
                (payload as NordemexActivity).viewModel.chooseTime(position)
            }
            // In this branch the payload is the popup that hosts the refresh-time list.
            17 -> RefreshTimeItemListener(target as RefreshTimeAdapter, payload as RefreshTimePopup)
                .onItemClick(adapter, view, position)
            // The car chooser's own row handling: a car is picked (video picks load the car
            // first), a team row opens that team.
            23 -> (target as ChooseCarFragment).onCarClick(payload as ChooseCarFragment.ChooseCarAdapter, position)
            24 -> SearchCarClickListener(target as SearchFragment, payload as SearchFragment.SearchAdapter)
                .onItemClick(adapter, view, position)
            else -> TypeChooseItemListener(target, payload).onItemClick(adapter, view, position)
        }
    }
}
