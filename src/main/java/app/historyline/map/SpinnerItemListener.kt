package app.historyline.map

import android.view.View
import android.widget.AdapterView
import app.route.GeoUtils
import app.storage.MmkvHolder
import com.qc31.gd_gps.ui.main.home.host.SetHostActivity

/**
 * Item-selected listener chosen by kind. Kinds 0 (TrackPlaybackFragment) and 1
 * (RunLineRunFragment) set the playback speed: the marker moves one step of GeoUtils.tolerance
 * every 10 ms, so the n-th entry makes steps n times the base length; the choice is kept as
 * "line_speed". Other kinds belong to the other screens that build this listener.
 */
class SpinnerItemListener(private val target: Any, private val kind: Int) : AdapterView.OnItemSelectedListener {

    /** The one-argument form used by the host settings screen. */
    constructor(target: Any) : this(target, 2)

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        when (kind) {
            0, 1 -> {
                GeoUtils.tolerance = BASE_STEP * (position + 1)
                MmkvHolder.defaultMMKV.encode("line_speed", position)
                if (kind == 0) (target as TrackPlaybackFragment).lineSpeed = position
            }
            // The host screen's protocol: entry 1 is https, kept in privacyAccepted, the https flag
            // that the screen's check and save read.
            2 -> (target as SetHostActivity).viewModel.privacyAccepted = position == 1
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
    }

    companion object {
        const val BASE_STEP = 0.00001
    }
}
