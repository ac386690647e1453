/*
 * Records one keyed query's outcome in SensorDataViewModel, marks that key loaded and lets
 * publishIfAllLoaded publish once no key is pending.
 */
package app.temp.chart



import io.reactivex.rxjava3.functions.Consumer
class ListResultConsumer(
    private val viewModel: SensorDataViewModel,
    private val key: String,
    private val type: Int
) : Consumer<Any?> {
    override fun accept(result: Any?) {
        when (type) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val items = result as ArrayList<Any?>
                viewModel.dataByType[key] = items
                viewModel.loadedFlags[key] = true
                SensorDataViewModel.publishIfAllLoaded(viewModel)
            }

            else -> {
                // The cast only asserts a failure; the error is dropped, but the key still counts
                // as loaded.
                result as Throwable
                viewModel.loadedFlags[key] = true
                SensorDataViewModel.publishIfAllLoaded(viewModel)
            }
        }
    }
}
