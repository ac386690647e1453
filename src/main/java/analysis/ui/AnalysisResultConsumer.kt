/*
 * Receives query results for the analysis view model. Mode 0 ends loading and posts the list, or
 * posts an empty list when showEmptyOrToast reports no data. Any other mode stores non-empty data
 * in the shared cache and posts an export event.
 */
package analysis.ui

import app.rx.Consumer2
import app.util2.DictionaryCache
import com.qc31.gd_gps.R

class AnalysisResultConsumer(
    private val viewModel: AnalysisViewModel,
    private val mode: Int
) : Consumer2<Any?> {

    override fun accept(result: Any?) {
        when (mode) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val data = result as ArrayList<Any?>
                viewModel.apply {
                    // Loading is cleared first, so the flag drops even when no data came back.
                    setLoading(false)
                    val isEmpty = showEmptyOrToast(data, R.string.no_data)
                    if (isEmpty) {
                        _listData.postValue(ArrayList())
                    } else {
                        _listData.postValue(data)
                    }
                }
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val data = result as ArrayList<Any?>
                viewModel.apply {
                    val isEmpty = showEmptyOrToast(data, R.string.no_data)
                    if (!isEmpty) {
                        @Suppress("UNCHECKED_CAST")
                        DictionaryCache.trackList = data as ArrayList<Any>
                        _exportEvent.postValue(true)
                    }
                }
            }
        }
    }
}
