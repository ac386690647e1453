/*
 * Supplies view model parts from the activity, read fresh on each call. Ids 0 and 3 return the
 * default factory, ids 1 and 4 return the view model store, and id 2 or any other id returns the
 * default creation extras.
 */
package app.historyline.map

import com.qc31.amap.ui.historyline.HistoryLineInfoActivity

class ViewModelSource(
    private val `$activity`: HistoryLineInfoActivity,
    private val `$id`: Int
) : Function0<Any> {
    override fun invoke(): Any {
        val result: Any
        when (`$id`) {
            0 -> result = `$activity`.defaultViewModelProviderFactory
            1 -> result = `$activity`.viewModelStore
            2 -> result = `$activity`.defaultViewModelCreationExtras
            3 -> result = `$activity`.defaultViewModelProviderFactory
            4 -> result = `$activity`.viewModelStore
            else -> result = `$activity`.defaultViewModelCreationExtras
        }

        return result
    }
}
