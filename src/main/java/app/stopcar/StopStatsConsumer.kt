/*
 * Handles stop statistics results for the view model. Both kinds clear the loading state and then
 * act only when showIfEmpty returns false. Kind 0 passes a StopStats to statsPlaceholder's value,
 * and any other kind caches the list and sets stopsTrigger to true.
 */
package app.stopcar

import app.rx.Consumer2
import app.util2.DictionaryCache
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.StopStats
import java.util.ArrayList

class StopStatsConsumer(val viewModel: StopCarViewModel, val kind: Int) : Consumer2<Any> {
    override fun accept(it: Any) {
        when (kind) {
            0 -> {
                val it = it as StopStats
                viewModel.setLoading(false)
                if (!viewModel.showIfEmpty(it.list, R.string.no_stop_statis_data)) {
                    viewModel.statsPlaceholder.value.e(it)
                }
            }
            else -> {
                val list = it as ArrayList<*>
                viewModel.setLoading(false)
                if (!viewModel.showIfEmpty(list, R.string.no_stop_statis_data)) {
                    @Suppress("UNCHECKED_CAST")
                    DictionaryCache.stopListCache = list as ArrayList<Any>
                    viewModel.stopsTrigger.value = true
                }
            }
        }
    }
}
