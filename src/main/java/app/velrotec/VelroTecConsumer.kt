/*
 * Applies values emitted to the speeding report screen according to kind: 0 shows a toast entity,
 * 1 writes the start time text, and any other kind writes the end time text into the binding's
 * time views.
 */
package app.velrotec

import com.qc31.baselibrary.entity.ToastEntity
import app.binding3.VelroTecBinding as ActivityVelroTecBinding
import com.qc31.gd_gps.ui.main.report.speed.VelroTecActivity

import io.reactivex.rxjava3.functions.Consumer
class VelroTecConsumer(
    private val activity: VelroTecActivity,
    private val kind: Int
) : Consumer<Any?> {
    /**
     * p1 is cast without a null check, so a null or wrongly typed value throws.
     */
    override fun accept(p1: Any?): Unit = when (kind) {
        0 -> showToastConsumer(p1 as ToastEntity, activity)
        1 -> startTimeConsumer(p1 as String, activity)
        else -> endTimeConsumer(p1 as String, activity)
    }

    fun showToastConsumer(p1: ToastEntity, activity: VelroTecActivity) {
        activity.showToast(p1)
    }

    fun startTimeConsumer(p1: String, activity: VelroTecActivity) {
        val viewBinding = activity.getBinding()
        (viewBinding as ActivityVelroTecBinding).startView.rightText = p1
    }

    fun endTimeConsumer(p1: String, activity: VelroTecActivity) {
        val viewBinding = activity.getBinding()
        (viewBinding as ActivityVelroTecBinding).endView.rightText = p1
    }
}
