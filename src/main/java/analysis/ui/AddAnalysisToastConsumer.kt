/*
 * Consumes stream values for the add-analysis screen by mode. Mode 0 shows a toast entity, mode 1
 * writes a start time into the unit field, and any other mode writes an end time into the value
 * field.
 */
package analysis.ui

import app.rx.Consumer2
import com.qc31.baselibrary.entity.ToastEntity
import com.qc31.gd_gps.ui.main.sensor.analysis.AddAnalysisActivity

class AddAnalysisToastConsumer(
    private val activity: AddAnalysisActivity,
    private val mode: Int
) : Consumer2<Any?> {

    override fun accept(data: Any?) {
        when (mode) {
            0 -> {
                val toast = data as ToastEntity
                activity.showToast(toast)
            }
            1 -> {
                val startTime = data as String
                activity.binding.unitText.setText(startTime)
            }
            else -> {
                val endTime = data as String
                activity.binding.valueText.setText(endTime)
            }
        }
    }
}
