/*
 * Applies stream values to the damp screen by kind: 0 shows a toast, 1 sets the start time row's
 * text, and any other kind sets the end time row's text.
 */
package sensor.damp

import com.qc31.baselibrary.entity.ToastEntity
import com.qc31.gd_gps.custom.LeftRightTextView
import com.qc31.gd_gps.ui.main.sensor.demp.DampActivity
import app.rx.Consumer2

class DampUiConsumer(
	val activity: DampActivity,
	val kind: Int,
) : Consumer2<Any?> {

	override fun accept(value: Any?) {
		when (kind) {
			0 -> {
				activity.showToast(value as ToastEntity)
			}

			1 -> {
				(activity.mChooseVB.startTimeView as LeftRightTextView).rightText =
					value as String
			}

			else -> {
				(activity.mChooseVB.endTimeView as LeftRightTextView).rightText =
					value as String
			}
		}
	}
}
