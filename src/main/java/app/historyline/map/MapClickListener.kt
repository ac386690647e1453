/*
 * Click handler for the track playback fragment, with the action chosen by the id fixed at
 * construction. Id 0 toggles auto play and the panels that go with it. Ids 1 and 2 zoom the map
 * out or in. Id 3 opens the direction popup. Id 4 starts playback and shows the point for the
 * current seek bar position, and any other id stops playback and hides that point panel.
 */
package app.historyline.map

import android.view.View
import com.amap.api.maps.CameraUpdateFactory
import databinding.FragmentMapLine2Binding
import app.storage.MmkvHolder

class MapClickListener(private val `$fragment`: TrackPlaybackFragment, private val `$id`: Int) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        when (`$id`) {
            0 -> {
                // After the flip, both panels and the checkbox selection follow the new value: 0
                // is View.VISIBLE and 8 is View.GONE.
                `$fragment`.autoPlay = !`$fragment`.autoPlay
                (`$fragment`.binding as FragmentMapLine2Binding).llTotalData.visibility =
                    if (`$fragment`.autoPlay) 0 else 8
                (`$fragment`.binding as FragmentMapLine2Binding).llStartEnd.visibility =
                    if (`$fragment`.autoPlay) 0 else 8
                (`$fragment`.binding as FragmentMapLine2Binding).cbAllData.isSelected = `$fragment`.autoPlay
            }
            1 -> {
                // Animated over 600 ms; if the map is null, nothing happens.
                `$fragment`.map?.animateCamera(CameraUpdateFactory.zoomOut(), 600L, null)
            }
            2 -> {
                `$fragment`.map?.animateCamera(CameraUpdateFactory.zoomIn(), 600L, null)
            }
            3 -> {
                val directionPopup = `$fragment`.mapOverlay
                val anchor = (`$fragment`.binding as FragmentMapLine2Binding).icon7
                val mmkv = MmkvHolder.defaultMMKV
                // decodeInt falls back to 1 when no "mapType" is stored, so before any choice is
                // saved the popup opens in the normal-map state. MapLineHandler id 3 writes this
                // key.
                directionPopup.showAnchored(anchor, mmkv.decodeInt("mapType", 1) == 1)
            }
            4 -> {
                `$fragment`.isPlaying = true
                (`$fragment`.binding as FragmentMapLine2Binding).llPointInfo.visibility = 0
                val locations = `$fragment`.locations
                // Requires locations to be non-null, or !! throws, and the seek bar progress to be
                // a valid index into it.
                `$fragment`.showLocation(
                    locations!![(`$fragment`.binding as FragmentMapLine2Binding).seekBar.progress]
                )
            }
            else -> {
                // Any id other than 0 to 4 lands here.
                `$fragment`.isPlaying = false
                (`$fragment`.binding as FragmentMapLine2Binding).llPointInfo.visibility = 8
            }
        }
    }
}
