/*
 * Receives leak query results for LeakAnalysisViewModel. Action 0 publishes the team list, and any
 * other action caches one car's records and signals the screen.
 */
package analysis.ui

import app.util2.DictionaryCache
import com.qc31.gd_gps.R

import io.reactivex.rxjava3.functions.Consumer
class LeakRecordsConsumer(
    private val viewModel: LeakAnalysisViewModel,
    private val action: Int,
) : Consumer<Any> {
    override fun accept(data: Any) {
        when (action) {
            0 -> {
                val result: ArrayList<Any> = data as ArrayList<Any>
                viewModel.run {
                    setLoading(false)
                    // Loading is cleared first. When showEmptyOrToast reports empty, a new empty
                    // list is posted in place of the result.
                    val empty = showEmptyOrToast(result, R.string.empty_default_car)
                    listLiveData.postValue(if (empty) ArrayList<Any>() else result)
                }
            }

            else -> {
                val result = data as ArrayList<Any>
                viewModel.run {
                    // DictionaryCache.trackList is set only for a non-empty result, and that
                    // happens before true is posted. This branch never clears the loading state.
                    if (!showEmptyOrToast(result, R.string.empty_default_car)) {
                        DictionaryCache.trackList = result
                        alertLiveData.postValue(true)
                    }
                }
            }

        }
    }
}
