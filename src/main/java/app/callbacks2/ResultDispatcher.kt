/*
 * Routes each subscription result to a handler for one screen or view model, chosen by the integer
 * kind fixed at construction. The target is stored as Any and cast inside each branch, so a kind
 * that does not match the target's real type throws ClassCastException only when accept runs. Most
 * branches hand the input to a dedicated consumer class, and toast branches pass a ToastEntity to
 * the target's showToast or handleToast. Two branches, video stats and repairs, do their work
 * inline. Any kind outside 0 to 28, including negative values, falls to the TeamManagerActivity
 * toast branch.
 */
package app.callbacks2

import android.content.Intent
import android.os.Message
import analysis.ui.FuelAnalysisViewModel
import app.carinfo.CarBaseFragment
import app.carinfo.CarInfoViewModel
import app.carinfo.CarPhotoViewModel
import app.choose.SortComparator
import app.choose2.ChooseCarRepository
import app.subject.EmptyPlaceholder
import app.rx.Consumer2
import app.rennomex.ui.RennoMexQueryModel
import app.locale.JsonUtils
import app.locale.Logger
import app.log.TeamSelection
import app.monitor.list.CarListViewModel
import app.oil.OilStatsViewModel
import app.oil.ui.OilReportViewModel
import ui.repairs.RepairsViewModel
import app.tempchart.TempStatsPresenter
import app.ui.teamlocal.TeamLocalViewModel
import app.util2.AppUtils
import app.util2.DictionaryCache
import app.video.stats.VideoStatsLoader
import app.worker.Worker
import com.amap.api.maps.AMapUtils
import com.amap.api.maps.model.LatLng
import com.qc31.amap.ui.repairs.RepairsActivity
import com.qc31.baselibrary.entity.ToastEntity
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.CarDetail
import com.qc31.gd_gps.entity.CarInfo
import com.qc31.gd_gps.entity.Driver
import com.qc31.gd_gps.entity.FlowInfo
import com.qc31.gd_gps.entity.FlowStats
import com.qc31.gd_gps.entity.RennoMex
import com.qc31.gd_gps.entity.GpsDetail
import com.qc31.gd_gps.entity.OilCfg
import com.qc31.gd_gps.entity.OilDay
import com.qc31.gd_gps.entity.RepairInfo
import com.qc31.gd_gps.entity.StatsType
import com.qc31.gd_gps.entity.TeamCars
import com.qc31.gd_gps.entity.TempDay
import com.qc31.gd_gps.ui.main.monitor.list.ListMonitorActivity
import com.qc31.gd_gps.ui.main.monitor.realalarm.AlarmInfoActivity2
import com.qc31.gd_gps.ui.main.monitor.realalarm.MediaInfoActivity
import com.qc31.gd_gps.ui.main.monitor.region.PoiCarsFragment
import com.qc31.gd_gps.ui.main.monitor.region.RegionCarsFragment
import com.qc31.gd_gps.ui.main.monitor.teamlocal.TeamLocalActivity
import com.qc31.gd_gps.ui.main.monitor.teammanager.AddModifyTeamActivity
import com.qc31.gd_gps.ui.main.monitor.teammanager.SelectCarsActivity
import com.qc31.gd_gps.ui.main.monitor.teammanager.TeamManagerActivity
import com.qc31.gd_gps.ui.main.report.video.VideoStatsActivity
import com.qc31.gd_gps.ui.main.report.video.VideoStatsInfoActivity
import com.qc31.gd_gps.ui.main.sensor.oil.OilChartActivity
import com.qc31.gd_gps.ui.main.sensor.tdemp.TempChartActivity
import com.qc31.gd_gps.ui.main.sensor.temp.TempDampChartActivity
import sensor.damp.DampViewModel
import sensor.damp.DampDataLoader
import app.temp.chart.SensorDataViewModel

/** Hands a subscription result to the target chosen by [kind]. */
class ResultDispatcher(
    val target: Any,
    val kind: Int
) : Consumer2<Any> {
    /**
     * Each call runs exactly one branch, and the input is cast to whatever that branch expects, so
     * the producer and the kind must agree.
     */
    override fun accept(input: Any) {
        when (kind) {
            0 -> TeamAnalyzeLoadConsumer(target as TeamAnalyzeViewModel).accept(input)
            // Branches that pass target without a cast here leave any type check to the consumer
            // they construct.
            1 -> VideoStatsInfoOpener(target).accept(input)
            2 -> {
                // The cast to ArrayList<FlowInfo> is unchecked at runtime, so a wrong element type
                // fails only when the items are read in the loop.
                val list = input as ArrayList<FlowInfo>
                val vm = target as VideoStatsLoader
                // Loading is cleared before the empty check, so the indicator stops whether or not
                // any totals are emitted.
                vm.setLoading(false)
                // string resource id
                if (!vm.showEmptyOrToast(list, R.string.no_video_stats)) {
                    // Totals are built only when showEmptyOrToast returns false, and they are
                    // summed as Long; for example, items with video 3 and 5 and longs 10 and 20
                    // give FlowStats totals of 8 and 30.
                    var totalVideo = 0L; var totalLong = 0L
                    for (item in list) { totalVideo += item.video; totalLong += item.longs }
                    (vm.service as EmptyPlaceholder<Any>).emit(FlowStats(list, totalVideo, totalLong))
                }
            }
            3 -> { (target as CarBaseFragment).handleToast(input as ToastEntity) }
            4 -> CarDriversConsumer(target as CarInfoViewModel).accept(input)
            5 -> TerminalPicsConsumer(target as CarPhotoViewModel).accept(input)
            6 -> FuelAnalysisRecordsConsumer(target).accept(input)
            7 -> { (target as ListMonitorActivity).showToast(input as ToastEntity) }
            8 -> CarListResultConsumer(target as CarListViewModel).accept(input)
            9 -> DampDaysConsumer(target).accept(input)
            10 -> { (target as RepairsActivity).showToast(input as ToastEntity) }
            11 -> {
                val list = input as ArrayList<RepairInfo>
                val vm = target as RepairsViewModel
                vm.setLoading(false)
                // The shared allRepairs list is cleared before it is refilled, so each result
                // replaces the previous one; after an empty result it stays empty.
                val allRepairs = vm.allRepairs
                allRepairs.clear()
                // An empty result posts the empty list straight to mutableRepairs and skips
                // filterRepairs.
                if (list.isEmpty()) { vm.showToastRes(R.string.noData); vm.mutableRepairs.postValue(list) }
                else {
                    for (repair in list) {
                        if (repair.glat.isNullOrEmpty()) repair.glat = "0.0"
                        if (repair.glng.isNullOrEmpty()) repair.glng = "0.0"
                        if (repair.blat.isNullOrEmpty()) repair.blat = "0.0"
                        if (repair.blng.isNullOrEmpty()) repair.blng = "0.0"
                        // range is the straight-line distance in meters from the repair's
                        // glat/glng point to vm.location, so a repair with missing coordinates is
                        // measured from latitude 0, longitude 0.
                        repair.range = AMapUtils.calculateLineDistance(LatLng(repair.glat!!.toDouble(), repair.glng!!.toDouble()), vm.location)
                    }
                    // Sorting is skipped for a single item because it cannot change the order.
                    if (list.size > 1) list.sortWith(SortComparator(5))
                    allRepairs.addAll(list)
                    // filterRepairs runs only after allRepairs holds the full sorted list, so it
                    // works from the complete result.
                    vm.filterRepairs()
                }
            }
            12 -> AlarmInfoToastConsumer(target).accept(input)
            13 -> MediaTeamNameConsumer(target as MediaInfoActivity).accept(input)
            14 -> RennoMexResultConsumer(target).accept(input)
            15 -> { (target as OilChartActivity).showToast(input as ToastEntity) }
            16 -> OilReportDaysConsumer(target).accept(input)
            17 -> { (target as PoiCarsFragment).handleToast(input as ToastEntity) }
            18 -> { (target as RegionCarsFragment).handleToast(input as ToastEntity) }
            19 -> OilStatsDaysConsumer(target).accept(input)
            20 -> { (target as TempChartActivity).showToast(input as ToastEntity) }
            21 -> TempStatsDaysConsumer(target).accept(input)
            22 -> TeamLocalToastConsumer(target).accept(input)
            23 -> TeamLocalTeamsConsumer(target).accept(input)
            24 -> { (target as TempDampChartActivity).showToast(input as ToastEntity) }
            25 -> SensorDaysConsumer(target).accept(input)
            26 -> { (target as AddModifyTeamActivity).showToast(input as ToastEntity) }
            27 -> { (target as SelectCarsActivity).showToast(input as ToastEntity) }
            28 -> TeamCarsSelectionConsumer(target as TeamSelection).accept(input)
            else -> { (target as TeamManagerActivity).showToast(input as ToastEntity) }
        }
    }
}
