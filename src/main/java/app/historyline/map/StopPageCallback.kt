/*
 * Reacts to the stop pager changing page. It updates the fragment's counter text and moves its
 * single stop marker to the selected stop. It then shows or hides the previous and next arrows.
 */
package app.historyline.map

import android.view.View
import androidx.core.text.HtmlCompat
import androidx.viewpager2.widget.ViewPager2
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.LatLng
import com.qc31.amap.maplib.MapUtil

class StopPageCallback(
    private val owner: StopFragment
) : ViewPager2.OnPageChangeCallback() {

    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        val activity = owner
        val stops = activity.getStops()
        if (stops.isNullOrEmpty()) return

        activity.selectedIndex = position
        // This one-based number is the shown count, the icon key and the marker tag, and it
        // shadows the fragment's total; for position 2 of 5 stops the text reads 3 / 5.
        val stopCount = position + 1
        val html = "<font color='#2461f7'>$stopCount</font><font color='#333333'> / ${activity.stopCount}</font>"
        val numText = HtmlCompat.fromHtml(html, 0)
        activity.binding.tvNum.text = numText

        val current = activity.getStops()?.get(position)
        if (current != null) {
            // The existing marker is moved and given a new icon instead of adding one per page, so
            // the map holds a single stop marker.
            if (activity.stopMarker != null) {
                activity.stopMarker?.position = LatLng(current.glat.toDouble(), current.glng.toDouble())
                activity.stopMarker?.setIcon(activity.getStopIcon(stopCount))
            } else {
                activity.stopMarker = MapUtil.addMarkerWithTag(
                    activity.map,
                    LatLng(current.glat.toDouble(), current.glng.toDouble()),
                    activity.getStopIcon(stopCount),
                    stopCount
                )
            }

            StopFragment.bounceMarker(activity.stopMarker!!)
            activity.map.moveCamera(
                CameraUpdateFactory.newLatLngZoom(
                    LatLng(current.glat.toDouble(), current.glng.toDouble()),
                    16f
                )
            )

            // With 5 stops, index 4 hides next, index 0 hides previous, and indexes 1 to 3 show
            // both.
            activity.binding.ivNext.visibility =
                if (activity.selectedIndex + 1 < activity.stopCount) View.VISIBLE else View.INVISIBLE
            activity.binding.ivPrevious.visibility =
                if (activity.selectedIndex <= 0) View.INVISIBLE else View.VISIBLE
        }
    }
}
