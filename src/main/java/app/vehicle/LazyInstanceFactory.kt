/*
 * Builds a single object or value on each call, choosing what to build by the integer kind given
 * at construction, so one function type can serve as the initializer for many lazily created
 * adapters, fragments, layout managers and values. Each invoke creates a new result and nothing is
 * cached here, so any reuse depends on the caller keeping what it gets back.
 */
package app.vehicle

import androidx.recyclerview.widget.LinearLayoutManager
import app.gps.detail.MapFragment
import app.listener2.AppContextHolder
import app.monitor.CarMapFragment
import app.realvideo.TalkManager
import app.subject.EmptyPlaceholder
import com.qc31.amap.ui.mode.MultiVehicleFragment
import com.qc31.gd_gps.R
import com.qc31.gd_gps.ui.adapter.CarInfoAdapter
import com.qc31.gd_gps.ui.adapter.ChooseTimeAdapter
import com.qc31.gd_gps.ui.main.monitor.analyze.AnalyzeAdapter
import com.qc31.gd_gps.ui.main.monitor.carinfo.CarPhotosFragment
import com.qc31.gd_gps.ui.main.monitor.carinfo.PhotosAdapter
import com.qc31.gd_gps.ui.main.monitor.carinfo.SignRemindFragment
import com.qc31.gd_gps.ui.main.monitor.historyline.DataAdapter
import com.qc31.gd_gps.ui.main.monitor.historyline.ItineraryAdapter
import com.qc31.gd_gps.ui.main.other.carinfo.LocationCarAdapter
import com.qc31.gd_gps.ui.main.other.carinfo.TmnInfoAdapter
import com.qc31.gd_gps.ui.main.sensor.analysis.AddAnalysisAdapter
import com.qc31.gd_gps.ui.main.sensor.analysis.AnalysisAdapter
import java.util.Calendar

/**
 * kind never changes after construction, and every call to invoke takes the branch it selects.
 */
class LazyInstanceFactory(val kind: Int) : () -> Any? {
    // The owner is not kept.
    constructor(owner: Any?, kind: Int) : this(kind)

    /**
     * The return type is Any?, so each caller must cast to the type its kind produces. Kinds
     * outside 0..28 fall to the last branch, which builds the sensor-analysis ChooseTimeAdapter,
     * the same as kinds 23 and 26.
     */
    override fun invoke(): Any? =
        when (kind) {
            0 -> CarInfoAdapter()
            // Kind 1 runs only for its side effect of stopping the talk session, and it yields
            // Unit instead of an object.
            1 -> {
                TalkManager.stopTalk()
                Unit
            }
            2 -> MultiVehicleFragment()
            3 -> MapFragment(false)
            4 -> AnalyzeAdapter()
            5 -> EmptyPlaceholder()
            6 -> CarMapFragment()
            // The fully qualified name is needed because a CarInfoAdapter from another package is
            // imported for kind 0.
            7 -> com.qc31.gd_gps.ui.main.other.carinfo.CarInfoAdapter()
            8 -> LocationCarAdapter()
            9 -> TmnInfoAdapter()
            // Kind 10 yields a Boolean from comparing AppSession.host with a fixed string, not a
            // new instance.
            10 -> com.bumptech.glide.AppSession.host == "203.0.113.10"
            11 -> CarPhotosFragment.PhotosAdapter()
            12 -> PhotosAdapter()
            13 -> SignRemindFragment.SignalAdapter(R.layout.lazy_instance)
            14 -> SignRemindFragment.RemindAdapter(R.layout.lazy_instance2)
            15 -> {
                // Kinds 15 to 17 need AppContextHolder.context to be set first. If it is null,
                // invoke throws instead of returning a string.
                val context = AppContextHolder.context ?: throw Exception("appContext  not initialized")
                context.getString(R.string.car_state_running)
            }
            16 -> {
                val context = AppContextHolder.context ?: throw Exception("appContext  not initialized")
                context.getString(R.string.car_state_stopped)
            }
            17 -> {
                val context = AppContextHolder.context ?: throw Exception("appContext  not initialized")
                context.getString(R.string.car_state_offline)
            }
            18 -> DataAdapter<Any>(1)
            19 -> {
                // Kinds 19 and 21 compute the same value from a new Calendar for the current time:
                // year times 100 plus the month counted from one. Calendar.MONTH counts from zero,
                // so for year Y with MONTH 3 the result is Y*100+4.
                val today = Calendar.getInstance()
                today.run { get(Calendar.YEAR) * 100 + (get(Calendar.MONTH) + 1) }
            }

            20 -> ChooseTimeAdapter()
            21 -> {
                val today = Calendar.getInstance()
                today.run { get(Calendar.YEAR) * 100 + (get(Calendar.MONTH) + 1) }
            }

            22 -> ItineraryAdapter()
            23 -> com.qc31.gd_gps.ui.main.sensor.analysis.ChooseTimeAdapter()
            // LinearLayoutManager does not use its context argument
            24 -> LinearLayoutManager(null, LinearLayoutManager.HORIZONTAL, false)
            25 -> AddAnalysisAdapter()
            26 -> com.qc31.gd_gps.ui.main.sensor.analysis.ChooseTimeAdapter()
            27 -> LinearLayoutManager(null, LinearLayoutManager.HORIZONTAL, false)
            28 -> AnalysisAdapter()
            else -> com.qc31.gd_gps.ui.main.sensor.analysis.ChooseTimeAdapter()
        }
}
