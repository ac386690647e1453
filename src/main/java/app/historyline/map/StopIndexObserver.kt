package app.historyline.map

import android.view.View
import androidx.lifecycle.Observer

/**
 * Shows the stop that the track map picked on the stops tab (ObserverDispatcher kind 0).
 */
class StopIndexObserver(private val fragment: StopFragment) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        // The value must be a non-null Int; a null value throws.
        val index = value as Int
        fragment.selectedIndex = index
        fragment.binding.vpStopLine.currentItem = index
        // The previous arrow is hidden on the first page, index 0 or below.
        fragment.binding.ivPrevious.visibility =
            if (fragment.selectedIndex <= 0) View.INVISIBLE else View.VISIBLE
    }
}
