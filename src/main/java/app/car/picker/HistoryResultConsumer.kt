/*
 * Turns the gathered server answers into the shown history list, then ends loading.
 */
package app.car.picker

import com.qc31.gd_gps.entity.HistoryCars
import io.reactivex.rxjava3.functions.Consumer

class HistoryResultConsumer(val viewModel: HistoryCarViewModel) : Consumer<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun accept(value: Any?) {
        // keep only cars that have video, in their original list order
        viewModel.historyData.postValue((value as List<Triple<HistoryCars.ListBean, String, Int>>)
            .filter {
                // Keeps only entries whose status check gave "true". Sorting by the stored index
                // restores history order; for example, answers arriving as 2, 0 are shown as 0, 2.
                it.second == "true"
            }
            .sortedBy { it.third }.map { it.first }.toMutableList())

        viewModel.setLoading(false)
    }
}
