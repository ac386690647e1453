package app.dispatch2

import fee.CarFeeFragment

/**
 * Reloads the fee figures when CarFeeFragment's summary page is selected (ActionRunnable kind 28,
 * posted by FeePageChangeListener).
 */
class FeeSummaryReloadTask(val fragment: CarFeeFragment) : Runnable {
    override fun run() {
        // The fee pages share the filter view model; refresh is its reload signal.
        fragment.carViewModel.refresh.postValue(true)
    }
}
