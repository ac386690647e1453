/*
 * Returns the activity's view model factory, store or creation extras, chosen by kind 0, 1 or any
 * other value.
 */
package sensor.damp

import com.qc31.gd_gps.ui.main.sensor.demp.DampActivity

class DampViewModelSource(
	val activity: DampActivity,
	val kind: Int,
) : () -> Any? {

	override fun invoke(): Any? = when (kind) {
		0 -> activity.defaultViewModelProviderFactory
		1 -> activity.viewModelStore
		else -> activity.defaultViewModelCreationExtras
	}
}
