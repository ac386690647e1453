/*
 * Produces one object per call, chosen by an integer type. The result can be a list adapter, a
 * fragment, an empty placeholder, a localized string built from the application context, a
 * nullable stop list, or Unit after closing a talk session. Callers receive Any? and must cast the
 * result to the type they expect, so each type number and its result type form a fixed contract
 * with callers. Every adapter, fragment and placeholder branch builds a new instance on each
 * invoke.
 */
package app.ui.factory

import android.content.Context
import app.callbacks.ViewMode
import app.listener2.AppContextHolder
import app.monitor.alldata.AlarmStateFragment
import app.subject.EmptyPlaceholder
import app.util2.DictionaryCache
import com.qc31.amap.ui.historyline.HistoryLineInfoActivity
import com.qc31.amap.ui.historyline.TabAdapter
import com.qc31.amap.ui.mode.CarsModeActivity
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.HistoryLine
import com.qc31.gd_gps.ui.adapter.CarInfoAdapter
import com.qc31.gd_gps.ui.adapter.ChooseTimeAdapter
import com.qc31.gd_gps.ui.adapter.OperInfoAdapter
import com.qc31.gd_gps.ui.main.monitor.alldata.AlarmStateAdapter
import com.qc31.gd_gps.ui.main.monitor.alldata.AllDataActivity
import com.qc31.gd_gps.ui.main.monitor.alldata.AllDataAdapter
import com.qc31.gd_gps.ui.main.monitor.alldata.CarStateAdapter
import com.qc31.gd_gps.ui.main.monitor.alldata.CarStateInfoActivity
import com.qc31.gd_gps.ui.main.monitor.alldata.OfflineAdapter
import com.qc31.gd_gps.ui.main.monitor.alldata.OfflineStateInfoActivity
import com.qc31.gd_gps.ui.main.report.speed.VelroTecActivity
import com.qc31.gd_gps.ui.main.report.speed.VelroTecInfoActivity
import com.qc31.gd_gps.ui.main.report.speed.VelroTecInfoAdapter
import com.qc31.gd_gps.ui.main.report.stopcar.StopCarActivity
import com.qc31.gd_gps.ui.main.report.stopcar.StopCarDetailActivity
import com.qc31.gd_gps.ui.main.report.stopcar.StopCarInfoActivity
import com.qc31.gd_gps.ui.main.report.stopcar.StopStatisActivity
import com.qc31.gd_gps.ui.main.report.stopcar.StopStatisAdapter
import app.realvideo.TalkManager

class ModeAdapterSupplier(val type: Int) : Function0<Any?> {
    /**
     * The activity argument is not kept; this constructor only selects type 27, the talk-closing
     * branch.
     */
    constructor(
        carsModeActivity: CarsModeActivity
    ) : this(27)

    /**
     * Type 28 and every unlisted type produce the same kind of OperInfoAdapter built with
     * ViewMode.CAS, so an unknown number does not fail.
     */
    public override fun invoke(): Any? {
        val CAS: ViewMode = ViewMode.CAS
        when (this.type) {
            0 -> {
                return EmptyPlaceholder()
            }

            1 -> {
                // Unlike type 28 and the fallback, this adapter is created with ViewMode.CAR_MAP.
                return OperInfoAdapter(ViewMode.CAR_MAP)
            }

            2 -> {
                return CarInfoAdapter()
            }

            3 -> {
                return EmptyPlaceholder()
            }

            4 -> {
                val zero: Int = VelroTecActivity.ZERO
                // Types 4 and 21 both return a new ChooseTimeAdapter with no arguments.
                return ChooseTimeAdapter()
            }

            5 -> {
                val zero: Int = VelroTecInfoActivity.ZERO
                return VelroTecInfoAdapter()
            }

            6 -> {
                val defaultState: Int = HistoryLineInfoActivity.DEFAULT_STATE
                return TabAdapter()
            }

            7 -> {
                val historyLine: HistoryLine? = DictionaryCache.historyLine
                // Returns null when DictionaryCache holds no history line, so callers must handle
                // a null result.
                return historyLine?.stopData
            }

            8 -> {
                return AlarmStateAdapter()
            }

            9 -> {
                val defaultValue: Int = AllDataActivity.DEFAULT_VALUE
                // Types 9, 10 and 11 all yield an equivalent new AlarmStateFragment.
                return AlarmStateFragment()
            }

            10 -> {
                val defaultValue: Int = AllDataActivity.DEFAULT_VALUE
                return AlarmStateFragment()
            }

            11 -> {
                val defaultValue: Int = AllDataActivity.DEFAULT_VALUE
                return AlarmStateFragment()
            }

            12 -> {
                val defaultValue: Int = AllDataActivity.DEFAULT_VALUE
                return OfflineAdapter()
            }

            13 -> {
                val defaultValue: Int = AllDataActivity.DEFAULT_VALUE
                return AllDataAdapter()
            }

            14 -> {
                val appContext: Context? = AppContextHolder.context
                // If AppContextHolder has no context, this throws a plain Exception instead of
                // returning null; the same check guards types 15 to 18.
                val context: Context = appContext ?: throw Exception("appContext  not initialized")
                // Returns the whole au_alarms_centent string array from resources.
                return context.resources.getStringArray(R.array.au_alarms_centent)
            }

            15 -> {
                val appContext: Context? = AppContextHolder.context
                val context: Context = appContext ?: throw Exception("appContext  not initialized")
                return context.getString(R.string.monitor)
            }

            16 -> {
                val hourAppContext: Context? = AppContextHolder.context
                val hourContext: Context = hourAppContext ?: throw Exception("appContext  not initialized")
                val hour: String = hourContext.getString(R.string.hour)
                val minuteAppContext: Context? = AppContextHolder.context
                val minuteContext: Context = minuteAppContext ?: throw Exception("appContext  not initialized")
                val minute: String = minuteContext.getString(R.string.minitue)
                // Joins the hour and minute strings around a literal digit: with hour text H and
                // minute text M, this gives H3M.
                return hour + "3" + minute
            }

            17 -> {
                val hourAppContext: Context? = AppContextHolder.context
                val hourContext: Context = hourAppContext ?: throw Exception("appContext  not initialized")
                val hour: String = hourContext.getString(R.string.hour)
                val minuteAppContext: Context? = AppContextHolder.context
                val minuteContext: Context = minuteAppContext ?: throw Exception("appContext  not initialized")
                val minute: String = minuteContext.getString(R.string.minitue)
                // Same construction as type 16 but with 7 in the middle, giving H7M for the same
                // resources.
                return hour + "7" + minute
            }

            18 -> {
                val appContext: Context? = AppContextHolder.context
                val context: Context = appContext ?: throw Exception("appContext  not initialized")
                return context.getString(R.string.km)
            }

            19 -> {
                val defaultValue: Int = CarStateInfoActivity.DEFAULT_VALUE
                return CarStateAdapter()
            }

            20 -> {
                val defaultValue: Int = OfflineStateInfoActivity.DEFAULT_VALUE
                // This is the adapter nested in OfflineStateInfoActivity, a different class from
                // the OfflineAdapter that type 12 returns.
                return OfflineStateInfoActivity.OfflineAdapter()
            }

            21 -> {
                val zero: Int = StopCarActivity.ZERO
                return ChooseTimeAdapter()
            }

            22 -> {
                val zero: Int = StopCarDetailActivity.ZERO
                // Both stop-car adapters receive their row layout id directly through the
                // constructor.
                return StopCarDetailActivity.StopCarDetailAdapter(R.layout.item_stop_car_detail)
            }

            23 -> {
                val defaultValue: Int = StopCarInfoActivity.DEFAULT_VALUE
                return StopCarInfoActivity.StopCarInfoAdapter(R.layout.item_car_stop_info)
            }

            24 -> {
                // Types 0, 3 and 24 all return a new EmptyPlaceholder.
                return EmptyPlaceholder()
            }

            25 -> {
                val defaultValue: Int = StopStatisActivity.DEFAULT_VALUE
                return StopStatisAdapter()
            }

            26 -> {
                val initialIndex: Int = CarsModeActivity.initialIndex
                // Types 2 and 26 both return a new CarInfoAdapter.
                return CarInfoAdapter()
            }

            27 -> {
                val initialIndex: Int = CarsModeActivity.initialIndex
                val talkSession = TalkManager.talkSession
                // Calls TalkManager.sendClose for its side effect and returns Unit, so callers of
                // type 27 get nothing usable back.
                TalkManager.sendClose()
                return Unit
            }

            28 -> {
                val initialIndex: Int = CarsModeActivity.initialIndex
                // Built from the ViewMode.CAS value read at the start of invoke.
                return OperInfoAdapter(CAS)
            }

            else -> {
                return OperInfoAdapter(CAS)
            }
        }
    }
}
