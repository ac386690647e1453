/*
 * Watches the activity's list and, each time scrolling comes to rest, checks the activity's
 * selected position. If the selection is on the last item, it resets the selection to 0 and slowly
 * smooth-scrolls back to the first item. On a later idle event, if the selection is 0, the
 * listener removes itself. The effect is a single loop back to the start, after which it stops
 * listening.
 */
package app.historyline.map

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import binding.ActivityHistoryInfoLineBinding
import com.qc31.amap.ui.historyline.HistoryLineInfoActivity

class LoopScrollListener(
    private val `$activity`: HistoryLineInfoActivity
) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        // 0 is RecyclerView.SCROLL_STATE_IDLE, so all other scroll states are ignored.
        if (newState == 0) {
            val activity: HistoryLineInfoActivity = this.`$activity`
            val layoutManager = (activity.binding as ActivityHistoryInfoLineBinding).recyclerView
                .layoutManager
            // Example: 8 items give lastPosition 7; an empty list gives -1.
            val lastPosition = (layoutManager as LinearLayoutManager).itemCount - 1
            val position = activity.selectedPosition
            // Once the last item is reached, scroll slowly back to the first one
            if (position == lastPosition) {
                // Resetting the selection before scrolling means the idle event after this smooth
                // scroll sees position 0 and removes the listener.
                activity.selectedPosition = 0
                val scroller: RecyclerView.SmoothScroller = SlowSmoothScroller(activity)
                scroller.targetPosition = 0
                val manager =
                    (activity.binding as ActivityHistoryInfoLineBinding).recyclerView.layoutManager
                manager!!.startSmoothScroll(scroller)
                // Returning here keeps the position-0 removal below from running in this same
                // event.
                return
            }
            if (position == 0) {
                (activity.binding as ActivityHistoryInfoLineBinding).recyclerView
                    .removeOnScrollListener(this)
            }
        }
    }
}
