package app.history2

import androidx.lifecycle.Observer
import app.ui.loadsir.EmptyStateCallback

/**
 * The car chosen on the single-car screen, for the fee tab (ObserverDispatcher kind 4).
 */
class FeeCarObserver(private val fragment: FeeFragment) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        val text = value as String?
        // A null or empty value shows the empty state and starts no load.
        if (text.isNullOrEmpty()) {
            fragment.loadService.showCallback(EmptyStateCallback::class.java)
        } else {
            fragment.viewModel.deviceNo = text
            // The car is always stored, but a hidden tab loads only when it is shown again.
            if (!fragment.viewModel.hidden) {
                fragment.viewModel.refreshData()
            }
        }
    }
}
