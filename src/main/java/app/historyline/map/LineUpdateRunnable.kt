package app.historyline.map

import android.graphics.Color
import app.binding4.StatsPanelBinding
import app.locale.LanguageManager
import app.route.RouteAnimator
import com.amap.api.maps.AMap
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.LatLngBounds
import com.amap.api.maps.model.Polyline
import com.amap.api.maps.model.PolylineOptions
import com.qc31.amap.maplib.MapUtil
import com.qc31.amap.ui.historyline.RunLineRunFragment
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.HistoryLine

/**
 * Draws a queried track on a playback page, posted 300 ms after the track arrives: the whole
 * route as a faded line, the start and end markers, the seek bar range, the figures of the
 * track and the route handed to the page's RouteAnimator. Kind 3 serves TrackPlaybackFragment,
 * kind 4 RunLineRunFragment.
 */
class LineUpdateRunnable(private val fragment: Any, private val line: HistoryLine, private val kind: Int) : Runnable {

    override fun run() {
        when (kind) {
            3 -> {
                val page = fragment as TrackPlaybackFragment
                val map = page.map ?: return
                page.pathPoints.clear()
                page.historyPolyline = drawRoute(map, page.binding, page.pathPoints, page.zoomLevel, page.playbackController)
                if (page.binding.icon11.isSelected) page.stopList?.let { page.drawStopMarkers(it) }
                if (page.isPlaying && line.locations.isNotEmpty()) page.showLocation(line.locations[0])
            }
            else -> {
                val page = fragment as RunLineRunFragment
                val map = page.map ?: return
                page.pathPoints.clear()
                page.trackLine = drawRoute(map, page.binding, page.pathPoints, page.moveDistance, page.polylineManager)
                if (page.showTraffic && line.locations.isNotEmpty()) page.showLocation(line.locations[0])
            }
        }
    }

    private fun drawRoute(
        map: AMap,
        binding: StatsPanelBinding,
        points: MutableList<LatLng>,
        width: Float,
        animator: RouteAnimator?
    ): Polyline? {
        line.countData?.let { count ->
            binding.stats1.setRightText(count.mile)
            binding.stats2.setRightText(count.moveLong)
            binding.stats3.setRightText(count.stopLong)
            binding.stats4.setRightText(count.maxSpeed)
            binding.stats5.setRightText(count.avgSpeed)
            binding.stats6.setRightText(count.gpsSize)
            binding.stats7.setRightText(count.avgMove ?: "")
            binding.stats8.setRightText(count.totalLong ?: "")
        }
        for (location in line.locations) {
            points.add(LatLng(location.glat.toDouble(), location.glng.toDouble()))
        }
        binding.seekBar.progress = 0
        binding.seekBar.max = if (points.isEmpty()) 0 else points.size - 1
        if (points.isEmpty()) return null
        val bounds = LatLngBounds.builder()
        points.forEach { bounds.include(it) }
        MapUtil.zoomToBounds(map, bounds.build(), 100)
        val english = LanguageManager.isEnglish()
        MapUtil.addMarkerWithIcon(map, points.first(), if (english) R.mipmap.ic_marker_start_en else R.mipmap.ic_marker_start_zh)
        MapUtil.addMarkerWithIcon(map, points.last(), if (english) R.mipmap.ic_marker_end_en else R.mipmap.ic_marker_end_zh)
        animator?.setPoints(ArrayList(points))
        return map.addPolyline(PolylineOptions().addAll(points).width(width).color(Color.parseColor("#80999999")))
    }
}
