/*
 * Receives either a loaded list of vehicle details or a one-second timer tick and applies it to
 * the shared state of a MonitorViewModel. Kinds 0 and 1 handle a list result from the detail
 * query, kind 1 adding a loaded toast; every other kind runs the countdown that triggers the next
 * load through loadVideos.
 */
package app.singlemap

import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.GpsDetail

import io.reactivex.rxjava3.functions.Consumer
/**
 * Handles the results and timer ticks of [MonitorViewModel], selected by [kind].
 */
class DriverListConsumer(val viewModel: MonitorViewModel, val kind: Int) : Consumer<Any?>
{

    override fun accept(value: Any?) {
        when
        {
            kind == 0 ->
            {
                // An empty list sets the empty state, clears drivers and calls b on the timer
                // disposable; otherwise only the first element is used, cast to GpsDetail, and
                // bindDetail rebuilds drivers and the video channel from it.
                val list: java.util.ArrayList<*> = value as java.util.ArrayList<*>
                if (list.isEmpty())
                {
                    viewModel.showToastRes(R.string.no_driver_list)
                    viewModel.emptyState.postValue(true)
                    viewModel.timerDisposable?.b()
                    viewModel.drivers.clear()
                }
                else
                {
                    viewModel.currentDetail = list.get(0) as GpsDetail
                    MonitorViewModel.bindDetail( viewModel, viewModel.currentDetail!! )
                    viewModel.countdownSubject.e(viewModel.currentDetail!!)
                }

                // Loading is reset on both branches.
                viewModel.setLoading(false)
            }

            kind == 1 ->
            {
                val list: java.util.ArrayList<*> = value as java.util.ArrayList<*>
                if (list.isEmpty())
                {
                    viewModel.showToastRes(R.string.no_driver_list)
                    viewModel.emptyState.postValue(true)
                    viewModel.timerDisposable?.b()
                    viewModel.drivers.clear()
                }
                else
                {
                    viewModel.showToastRes(R.string.detail_loaded)
                    viewModel.currentDetail = list.get(0) as GpsDetail
                    MonitorViewModel.bindDetail( viewModel, viewModel.currentDetail!! )
                    viewModel.countdownSubject.e(viewModel.currentDetail!!)
                }

                viewModel.setLoading(false)
            }

            else ->
            {
                // Count down once per tick, wrapping back to the start value after 1
                viewModel.countdown = (if (viewModel.countdown == 1) viewModel.countdownStart else viewModel.countdown - 1)
                viewModel.countdownSource.value.e(viewModel.countdown)
                // With a start of 5 the emitted values run 4, 3, 2, 1; the load fires on 1 and the
                // next tick emits 5 again.
                if ( viewModel.countdown == 1)
                {
                    viewModel.loadVideos()
                }
            }
        }
    }
}
