/*
 * An Rx consumer that routes emitted values into the fuel analysis screen by action code. Code 0
 * shows a toast entity, code 1 writes unitText, and any other code writes valueText.
 */
package analysis.ui

import com.qc31.baselibrary.entity.ToastEntity
import com.qc31.gd_gps.ui.main.sensor.analysis.FuelAnalysisActivity

import io.reactivex.rxjava3.functions.Consumer
class FuelAnalysisConsumer(
    private val activity: FuelAnalysisActivity,
    private val action: Int,
) : Consumer<Any> {
    override fun accept(data: Any) {
        when (action) {
            0 -> {
                // Each branch casts the emitted value, so a value of another type throws
                // ClassCastException.
                val toastEntity = data as ToastEntity
                activity.showToast(toastEntity)
            }

            1 -> {
                activity.run { binding.unitText.text = (data as String) }
            }

            else -> {
                activity.run { binding.valueText.text = (data as String) }

            }

        }
    }
}
