/*
 * One callback for many track playback events, with the branch chosen by the id fixed at
 * construction. Id 0 stores a loaded HistoryLine and schedules its drawing. Id 1 toggles the line
 * settings panel, and id 2 opens the colour picker. Id 3 switches and saves the map type, and ids
 * 4 to 6 pick one of three line widths. Id 7 toggles the stop markers. Id 8 starts playback, and
 * any other id resets playback to the beginning. Several branches share fragment state: the
 * locations list, the polyline, and the finished, forceFinish and autoPlay flags.
 */
package app.historyline.map

import app.callback.ValueCallback
import com.qc31.gd_gps.entity.HistoryLine
import databinding.FragmentMapLine2Binding
import app.storage.MmkvHolder

class MapLineHandler(private val `$fragment`: TrackPlaybackFragment, private val `$id`: Int) :
    ValueCallback {
    override fun invoke(p1: Any?) {
        when (`$id`) {
            0 -> {
                // Throws ClassCastException unless the value is a HistoryLine; the locations and
                // stop data stored here are what ids 4, 7 and the reset branch read later.
                val line = p1 as HistoryLine
                `$fragment`.countData = line.countData
                `$fragment`.locations = line.locations
                `$fragment`.stopList = line.stopData
                val binding = `$fragment`.binding as FragmentMapLine2Binding
                // Drawing is deferred 300 ms through the view's message queue, so it runs on the
                // main thread after this call returns.
                binding.icon4.postDelayed(LineUpdateRunnable(`$fragment`, line, 3), 300L)
            }
            1 -> {
                val lineSetting = (`$fragment`.binding as FragmentMapLine2Binding).llLineSetting
                // The right side reads the old visibility, so the panel flips between 0 (VISIBLE)
                // and 8 (GONE).
                lineSetting.visibility =
                    if ((`$fragment`.binding as FragmentMapLine2Binding).llLineSetting.visibility == 0) 8 else 0
                (`$fragment`.binding as FragmentMapLine2Binding).cbAllData.visibility =
                    if ((`$fragment`.binding as FragmentMapLine2Binding).llLineSetting.visibility == 0) 8 else 0
            }
            2 -> {
                val colorPicker = `$fragment`.stopIconCache
                val decorView = `$fragment`.requireActivity().window.decorView
                // Opens the picker over the window's decor view, starting from the current line
                // colour.
                colorPicker.showWithColor(decorView, `$fragment`.lineColor)
            }
            3 -> {
                // The value comes from the direction popup and must be a Boolean.
                val normalMap = p1 as Boolean
                // 1 is the normal map, 2 the satellite map
                `$fragment`.map?.setMapType(if (normalMap) 1 else 2)

                val mapType = `$fragment`.map?.mapType
                // The type is read back from the map instead of reused from the argument; with a
                // null map, setMapType is skipped and !! throws NullPointerException. The saved
                // "mapType" is what MapClickListener id 3 decodes.
                MmkvHolder.put(mapType!!, "mapType")
            }
            4 -> {
                // Ids 4, 5 and 6 set widths 20, 28 and 36, and select exactly one of label7,
                // label8 and label9 to show the choice.
                `$fragment`.zoomLevel = 20.0F
                `$fragment`.polyline?.setWidth(20.0F)
                // historyPolyline gets the stored zoomLevel, so it matches the literal width given
                // to polyline.
                `$fragment`.historyPolyline?.setWidth(`$fragment`.zoomLevel)

                (`$fragment`.binding as FragmentMapLine2Binding).label7.isSelected = true
                (`$fragment`.binding as FragmentMapLine2Binding).label8.isSelected = false
                (`$fragment`.binding as FragmentMapLine2Binding).label9.isSelected = false
            }
            5 -> {
                `$fragment`.zoomLevel = 28.0F
                `$fragment`.polyline?.setWidth(28.0F)
                `$fragment`.historyPolyline?.setWidth(`$fragment`.zoomLevel)

                (`$fragment`.binding as FragmentMapLine2Binding).label7.isSelected = false
                (`$fragment`.binding as FragmentMapLine2Binding).label8.isSelected = true
                (`$fragment`.binding as FragmentMapLine2Binding).label9.isSelected = false
            }
            6 -> {
                `$fragment`.zoomLevel = 36.0F
                `$fragment`.polyline?.setWidth(36.0F)
                `$fragment`.historyPolyline?.setWidth(`$fragment`.zoomLevel)

                (`$fragment`.binding as FragmentMapLine2Binding).label7.isSelected = false
                (`$fragment`.binding as FragmentMapLine2Binding).label8.isSelected = false
                (`$fragment`.binding as FragmentMapLine2Binding).label9.isSelected = true
            }
            7 -> {
                val binding = `$fragment`.binding as FragmentMapLine2Binding
                // The new state is computed from the old one, so each call flips icon11 once.
                val selected = !(`$fragment`.binding as FragmentMapLine2Binding).icon11.isSelected
                binding.icon11.isSelected = selected
                if ((`$fragment`.binding as FragmentMapLine2Binding).icon11.isSelected) {
                    // Draws nothing if no stop data has been loaded.
                    `$fragment`.stopList?.let { `$fragment`.drawStopMarkers(it) }
                } else {
                    val markers = `$fragment`.stopMarkers
                    for (marker in markers) {
                        marker.remove()
                    }
                    // Each marker is removed from the map before the list is cleared, so the next
                    // draw starts from an empty list.
                    markers.clear()
                }
            }
            8 -> {
                // When a forced finish is pending, the drawn points are cleared and pushed to the
                // polyline so the replay draws from nothing; the flag is reset so this happens
                // once.
                if (`$fragment`.forceFinish) {
                    `$fragment`.forceFinish = false
                    `$fragment`.polylineOptions.points.clear()
                    `$fragment`.polyline?.setOptions(`$fragment`.polylineOptions)
                }

                // Auto play is turned off and its panels hidden; the all-data checkbox is shown
                // unselected before togglePlay runs.
                `$fragment`.autoPlay = false
                (`$fragment`.binding as FragmentMapLine2Binding).llTotalData.visibility = 8
                (`$fragment`.binding as FragmentMapLine2Binding).llStartEnd.visibility = 8
                (`$fragment`.binding as FragmentMapLine2Binding).llLineSetting.visibility = 8
                (`$fragment`.binding as FragmentMapLine2Binding).cbAllData.visibility = 0
                (`$fragment`.binding as FragmentMapLine2Binding).cbAllData.isSelected = false
                `$fragment`.playbackController?.togglePlay()

                `$fragment`.finished = false
            }
            else -> {
                // Marks playback as finished and rewinds the seek bar to 0.
                `$fragment`.finished = true
                (`$fragment`.binding as FragmentMapLine2Binding).seekBar.progress = 0
                if ((`$fragment`.binding as FragmentMapLine2Binding).llPointInfo.visibility == 0) {
                    // Only while the point panel is visible; requires locations to be non-null and
                    // non-empty.
                    `$fragment`.showLocation(`$fragment`.locations!![0])
                }

                `$fragment`.playbackController?.reset()
                `$fragment`.polyline?.remove()

                // Nulling the reference after removing the line makes later polyline?. calls skip
                // it until a new one is assigned.
                `$fragment`.polyline = null
            }
        }
    }
}
