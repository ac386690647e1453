/*
 * Takes one day's day-stats outcome. A success stores the list under that day, and either outcome
 * marks the day done and calls publishResults.
 */
package sensor.damp

import app.rx.Consumer2

class DampLoadCallback(
	val viewModel: DampViewModel, val sort: String, val kind: Int,
) : Consumer2<Any?> {

	override fun accept(value: Any?) {
		when (kind) {
			0 -> {
				viewModel.typeCfgs[sort] =
					value as ArrayList<*>
				viewModel.pending[sort] = true

				DampViewModel.publishResults(viewModel)
			}

			else -> {
				value as Throwable
				viewModel.pending[sort] = true

				DampViewModel.publishResults(viewModel)
			}
		}
	}
}
