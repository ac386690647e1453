/*
 * Runs the server check for every car of a pushed history list. Entries are indexed, checked in
 * parallel by HistoryCarLoader and gathered on the main thread for HistoryResultConsumer. One
 * failed request fails the whole batch, which then goes to ViewModelCallback 3 and only ends
 * loading.
 */
package app.car.picker

import autodispose2.AutoDispose
import com.qc31.gd_gps.entity.HistoryCars
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Consumer

class HistoryListConsumer(
    val viewModel: HistoryCarViewModel,
) : Consumer<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun accept(value: Any?) {
        val list = value as List<HistoryCars.ListBean>?
        viewModel.setLoading(true)
        // A null list throws here. An empty list completes at once with an empty result, which
        // clears the shown list.
        Observable.fromIterable(list!!.withIndex())
            .flatMap(HistoryCarLoader())
            .toList()
            .observeOn(AndroidSchedulers.mainThread())
            .to(AutoDispose.autoDisposable(viewModel))
            .subscribe(
                HistoryResultConsumer(viewModel),
                ViewModelCallback(viewModel, 3)
            )
    }
}
