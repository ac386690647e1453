/*
 * Handles the stop fragment's map buttons by kind: 0 steps to the next stop, 1 steps to the
 * previous one, 2 zooms out and any other value zooms in, each zoom animated over 600 ms.
 */
package app.historyline.map

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.amap.api.maps.CameraUpdateFactory

class NavigationClickListener(private val fragment: StopFragment,private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                // The index moves only while a next stop exists. For example, with 3 stops, index
                // 1 goes to 2, and the button is then hidden because 3 >= 3.
                if (fragment.selectedIndex + 1 < fragment.stopCount) {
                    val next = fragment.selectedIndex + 1
                    fragment.selectedIndex = next
                    val pager: ViewPager2 = fragment.binding.vpStopLine
                    pager.setCurrentItem(next)
                }
                val nextButton = fragment.binding.ivNext
                nextButton.visibility = if (fragment.selectedIndex + 1 >= fragment.stopCount) View.INVISIBLE else View.VISIBLE
            }
            1 -> {
                if (fragment.selectedIndex > 0) {
                    val prev = fragment.selectedIndex - 1
                    fragment.selectedIndex = prev
                    val pager: ViewPager2 = fragment.binding.vpStopLine
                    pager.setCurrentItem(prev)
                }
                // Visibility is refreshed even when the index did not change, so the button stays
                // hidden at the first stop.
                val prevButton = fragment.binding.ivPrevious
                prevButton.visibility = if (fragment.selectedIndex <= 0) View.INVISIBLE else View.VISIBLE
            }
            2 -> {
                val map = fragment.map
                map.animateCamera(CameraUpdateFactory.zoomOut(), 600L, null)
            }
            else -> {
                val map = fragment.map
                map.animateCamera(CameraUpdateFactory.zoomIn(), 600L, null)
            }
        }
    }
}
