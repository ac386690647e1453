/*
 * Routes values to RennoMexActivity by action code: 0 shows a ToastEntity, 1 writes a time string
 * into the start-time row, and any other code writes it into the end-time row. A value of the
 * wrong type throws ClassCastException.
 */
package app.rennomex.ui

import com.qc31.baselibrary.entity.ToastEntity
import com.qc31.gd_gps.ui.main.sensor.rennomex.RennoMexActivity

import io.reactivex.rxjava3.functions.Consumer
class RennoMexTextConsumer(private val activity: RennoMexActivity, private val action: Int) : Consumer<Any?> {
    override fun accept(p: Any?) {
        when(action) {
            0 -> {
                val toastEntity = p as ToastEntity
                activity.showToast(toastEntity)
            }
            1 -> {
                val time = p as String
                (activity.chooseVB.startTimeView
                    as com.qc31.gd_gps.custom.LeftRightTextView)
                    .setRightText(time)
            }
            else -> {
                val time = p as String
                (activity.chooseVB.endTimeView
                    as com.qc31.gd_gps.custom.LeftRightTextView)
                    .setRightText(time)
            }
        }
    }

}
