/*
 * Pushes view model output into TempActivity by kind: kind 0 needs a ToastEntity, other kinds need
 * a String, and a value of any other type throws ClassCastException at the cast.
 */
package app.temp.chart

import com.qc31.baselibrary.entity.ToastEntity
import com.qc31.gd_gps.custom.LeftRightTextView
import com.qc31.gd_gps.ui.main.sensor.temp.TempActivity
import app.rx.Consumer2

internal class TempTextConsumer(private val activity: TempActivity, private val kind: Int) : Consumer2<Any?> {
    // 显示提示，或回填开始、结束时间。
    override fun accept(value: Any?) {
        when (kind) {
            0 -> activity.showToast(value as ToastEntity)
            1 -> (activity.chooseBinding.startTime as LeftRightTextView).setRightText(value as String)
            else -> (activity.chooseBinding.endTime as LeftRightTextView).setRightText(value as String)
        }
    }
}
