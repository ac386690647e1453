/*
 * Maps an integer type code to a newly created object, mostly list adapters and fragments, and
 * returns it as Any for the caller to cast. Codes 1 and 5 yield empty lists. Code 25 yields a
 * string resource. Code 26 performs a host reachability check and returns Unit. Codes 15 and 16
 * need the popup set by the secondary constructor.
 */
package app.log

import alarm.ui.AlarmCountAdapter
import app.alarm.AlarmTypeCarFragment
import app.alarm2.ControllerFragment
import app.alarm2.VideoAlarmFragment
import app.core.VideoHostPool
import app.listener2.AppContextHolder
import app.realvideo.TalkManager
import app.util2.AppUtils
import com.bumptech.glide.AppSession
import com.qc31.gd_gps.R
import com.qc31.gd_gps.ui.adapter.ChooseTimeAdapter
import com.qc31.gd_gps.ui.adapter.RefreshTimeAdapter
import com.qc31.gd_gps.ui.adapter.RegionCarsAdapter
import com.qc31.gd_gps.ui.main.monitor.realalarm.MediaAdapter
import com.qc31.gd_gps.ui.main.monitor.teammanager.MangerAdapter
import com.qc31.gd_gps.ui.main.monitor.teamvideos.OneVideoAdapter
import com.qc31.gd_gps.ui.main.monitor.teamvideos.AlvaFenAdapter
import com.qc31.gd_gps.ui.main.other.alarm.AlarmCarAdapter
import com.qc31.gd_gps.ui.main.other.alarm.AlarmTextPopup
import com.qc31.gd_gps.ui.main.other.alarm.AlarmTypeCarAdapter
import com.qc31.gd_gps.ui.main.other.carinfo.CarInfoAdapter
import com.qc31.gd_gps.ui.main.other.carinfo.DriverAdapter
import com.qc31.gd_gps.ui.main.other.carinfo.PhotosAdapter
import com.qc31.gd_gps.ui.main.sensor.water.WaterInfoAdapter
import com.qc31.gd_gps.ui.main.sensor.weight.WeightInfoAdapter
import com.qc31.gd_gps.ui.popup.CarsAdapter
import com.qc31.gd_gps.ui.popup.LegendPopup2
import com.qc31.gd_gps.ui.popup.LegendPopup3
import com.qc31.gd_gps.ui.popup.ShareTimeAdapter
import com.qc31.gd_gps.ui.videos.PassAdapter
import com.qc31.gd_gps.ui.videos.RealPlayerAdapter

// Creates the value selected by type on first use.
class AdapterFactory(val type: Int) : Function0<Any> {

    // Only types 15 and 16 use the popup: their adapter is the popup's inner DescAdapter.
    private var popup: AlarmTextPopup? = null

    /**
     * Only codes 15 and 16 need this constructor; building an instance with the primary
     * constructor and either of those codes makes popup!! throw a NullPointerException.
     */
    constructor(popup: AlarmTextPopup, type: Int) : this(type) {
        this.popup = popup
    }

    /**
     * Every call builds a new instance, so nothing is cached between calls. Any code outside 0 to
     * 28, including a negative one, falls to the final branch and yields a PhotosAdapter.
     */
    override fun invoke(): Any {
        when (type) {
            0 -> {
                return MangerAdapter()
            }

            1 -> {
                return arrayListOf<Any>()
            }

            2 -> {
                return WaterInfoAdapter()
            }

            3 -> {
                return OneVideoAdapter()
            }

            4 -> {
                return AlvaFenAdapter()
            }

            5 -> {
                return arrayListOf<Any>()
            }

            6 -> {
                return WeightInfoAdapter()
            }

            7 -> {
                return ChooseTimeAdapter()
            }

            8 -> {
                return AlarmCountAdapter(R.layout.component)
            }

            9 -> {
                return CarsAdapter()
            }

            10 -> {
                return LegendPopup2.LegendAdapter()
            }

            11 -> {
                return LegendPopup3.LegendAdapter()
            }

            12 -> {
                return RefreshTimeAdapter()
            }

            13 -> {
                return RegionCarsAdapter()
            }

            14 -> {
                return ShareTimeAdapter()
            }

            15 -> {
                return popup!!.DescAdapter()
            }

            16 -> {
                return popup!!.DescAdapter()
            }

            17 -> {
                return AlarmTypeCarAdapter()
            }

            18 -> {
                return AlarmTypeCarFragment()
            }

            19 -> {
                return AlarmCarAdapter()
            }

            20 -> {
                return MediaAdapter(true)
            }

            21 -> {
                return RealPlayerAdapter(AppSession.account)
            }

            22 -> {
                return VideoAlarmFragment()
            }

            23 -> {
                return ControllerFragment()
            }

            24 -> {
                return PassAdapter()
            }

            25 -> {
                // Throws if AppContextHolder.appContext has not been set before this code is
                // requested.
                val context = AppContextHolder.appContext ?: throw Exception("appContext  not initialized")
                return context.getString(R.string.channel_prefix)
            }

            26 -> {
                // Updates the reachability of the current video host and its pooled entry.
                val ip = TalkManager.videoHost.ip
                // The port is passed before the host, which is the order isHostReachable takes.
                // The single result is then copied onto both the current host and its pool entry
                // so the two stay in step.
                val client = AppUtils.isHostReachable(TalkManager.videoHost.port, ip)
                TalkManager.videoHost.client = client
                // TalkManager.videoHost.index must be a valid position in VideoHostPool.hosts, or
                // this throws before the value is returned.
                VideoHostPool.hosts[TalkManager.videoHost.index].client = client
                // This code is used only for its side effect, so it returns Unit rather than an
                // adapter.
                return Unit
            }

            27 -> {
                return DriverAdapter()
            }

            28 -> {
                return CarInfoAdapter()
            }

            else -> {
                // Code 29 and any unlisted code reach this default branch.
                return PhotosAdapter()
            }
        }
    }
}
