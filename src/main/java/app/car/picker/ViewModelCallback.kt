/*
 * Routes the history screen's server answers into HistoryCarViewModel by type.
 */
package app.car.picker

import com.qc31.gd_gps.entity.ChangeCarTeam
import io.reactivex.rxjava3.functions.Consumer

class ViewModelCallback(val viewModel: HistoryCarViewModel, val type: Int) : Consumer<Any?> {
    override fun accept(value: Any?) {
        when (type) {
            0 -> {
                val changeCarTeam = value as ChangeCarTeam
                // A moditeam of false gives noAuth "true". Both error types save with noAuth null,
                // and any other type only ends loading.
                viewModel.addToHistory(!changeCarTeam.moditeam)
            }
            1, 2 -> viewModel.addToHistory(null)
            else -> {
                viewModel.setLoading(false)
            }
        }
    }
}
