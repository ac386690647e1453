/*
 * Routes three listener callbacks to whichever activity was passed as `target`. Each method casts
 * `target` to the one activity it expects, so a callback reaching a different activity throws
 * ClassCastException. Key-value selection rewrites the checked row of a report adapter. The camera
 * request goes through ViewUtils with a result handler built on the host activity. The time tick
 * writes a formatted time into the start or end field and then closes the picker.
 */
package app.handlers

import app.dialog.KeyValueSelectListener
import app.locale.Logger
import com.qc31.gd_gps.utils.TimeUtil
import app.di.ViewUtils
import app.locale.PermissionRequestListener
import picker.TimeListener
import com.qc31.gd_gps.custom.LeftRightTextView
import com.qc31.gd_gps.entity.KeyValue
import com.qc31.gd_gps.ui.main.home.host.SetHostActivity
import com.qc31.gd_gps.ui.main.report.psirpt.PsiRptInfoActivity
import com.qc31.gd_gps.ui.main.report.region.RegionCarsActivity

/**
 * One object, three listener interfaces; the owning activity is `target`.
 */
class CallbackDispatcher(private val target: Any) : KeyValueSelectListener, PermissionRequestListener, TimeListener {

    /**
     * Copies the chosen option's four values into the row at checkedMode and records position in
     * state. For example, position 2 copies info.array[2][0], [1], [2] and [3] into point,
     * pressure, temp and elect. Only that one row is redrawn.
     */
    override fun onItemSelected(data: KeyValue, position: Int) {
        val activity = target as PsiRptInfoActivity
        val info = activity.adapter.data[activity.checkedMode]
        val array = info.array[position]
        info.state = position
        info.point = array[0]
        info.pressure = array[1]
        info.temp = array[2]
        info.elect = array[3]
        activity.adapter.notifyItemChanged(activity.checkedMode)
    }

    override fun onCameraPermissionRequest() {
        val activity = target as SetHostActivity
        ViewUtils.permissionRequest(activity)
            .permissions("android.permission.CAMERA")
            .request(SetHostResultHandler(activity))
    }

    /**
     * millisUntilFinished is treated as the picked time value, not as a countdown. Setting
     * selectedIndex to -1 deselects any preset time row before the field is filled.
     */
    override fun onTick(millisUntilFinished: Long) {
        val activity = target as RegionCarsActivity
        val adapter = activity.chooseTimeAdapter
        adapter.selectedIndex = -1
        adapter.notifyDataSetChanged()
        // The rows' own form (as nowTimeFormat writes them): the query adds the seconds.
        val timeText = if (activity.viewModel.dateOnly) TimeUtil.instance.simpleTime(millisUntilFinished)
            else TimeUtil.instance.normalTime(millisUntilFinished)
        // isEndTime decides which field gets the text; the picker helper is dismissed in both
        // cases.
        if (activity.viewModel.isEndTime) {
            (activity.mChooseVB.endTimeView as LeftRightTextView).setRightText(timeText)
        } else {
            (activity.mChooseVB.startTimeView as LeftRightTextView).setRightText(timeText)
        }
        activity.helper.dismiss()
    }
}
