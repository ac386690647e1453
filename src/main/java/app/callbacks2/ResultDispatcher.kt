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
import sensor.temp.TempDayViewModel

/** Hands a subscription result to the target chosen by [kind]. */
class ResultDispatcher(
    val target: Any,
    val kind: Int
) : Consumer2<Any> {
    /**
     * Each kind fixes the runtime types of both target and input, so pairing a kind with the wrong
     * target or payload throws ClassCastException. Any kind not listed falls through to the last
     * branch, which expects a TeamManagerActivity.
     */
    override fun accept(input: Any) {
        when (kind) {
            0 -> {
                val tc = input as TeamCars
                ChooseCarRepository.loadTeamCars(tc, false)
                val vm = target as TeamAnalyzeViewModel
                // Only child teams of the current team are offered. With none, a toast is shown
                // and the list is not made visible.
                val children = ChooseCarRepository.listChildTeams(vm.currentTeamId)
                if (children.isEmpty()) vm.showToastRes(R.string.noTeam)
                else { vm.teamsLiveData.postValue(children); vm.teamListVisibleLiveData.postValue(true) }
            }
            1 -> {
                val stats = input as FlowStats
                val ctx = target as VideoStatsActivity
                val intent = Intent(ctx, VideoStatsInfoActivity::class.java)
                val vm = ctx.viewModel.value as VideoStatsLoader
                intent.putExtra("title", vm.title)
                intent.putExtra("data", stats)
                ctx.startActivity(intent)
            }
            2 -> {
                val list = input as ArrayList<FlowInfo>
                val vm = target as VideoStatsLoader
                vm.setLoading(false)
                // string resource id
                if (!vm.showEmptyOrToast(list, 2131887987)) {
                    // Totals are summed as Long over every item before the combined stats are
                    // emitted.
                    var totalVideo = 0L; var totalLong = 0L
                    for (item in list) { totalVideo += item.video; totalLong += item.longs }
                    (vm.service.value as EmptyPlaceholder<Any>).emit(FlowStats(list, totalVideo, totalLong))
                }
            }
            3 -> { (target as CarBaseFragment).handleToast(input as ToastEntity) }
            4 -> {
                val details = input as ArrayList<Any>
                // The first element must be a GpsDetail, and an empty list throws here.
                val gps = details[0] as GpsDetail
                val vm = target as CarInfoViewModel
                // Drivers are rebuilt only when both strings are non-empty; otherwise the previous
                // list stays as it was. The detail is posted either way.
                if (gps.drvPhone.isNotEmpty() && gps.drvName.isNotEmpty()) {
                    val drivers = vm.drivers
                    drivers.clear()
                    val phones = gps.drvPhone.split(",")
                    val names = gps.drvName.split(",")
                    // The names list may be shorter than the phones list, and each missing name
                    // becomes an empty string. For phones "a,b,c" and names "x,y", the third
                    // driver gets an empty name. Extra names beyond the phone count are ignored.
                    val maxIdx = names.size
                    for (i in phones.indices) {
                        val name = if (i + 1 > maxIdx) "" else names[i]
                        drivers.add(Driver(name, phones[i]))
                    }
                }
                vm.driverLiveData.postValue(gps)
            }
            5 -> {
                val info = input as CarInfo
                val vm = target as CarPhotoViewModel
                vm.setLoading(false)
                vm.mainTmnPics = null; vm.videoTmnPics = null; vm.adasTmnPics = null
                // Each list stays null when its terminal or picture map is absent; otherwise it
                // holds a copy of the map's values.
                vm.mainTmnPics = info.mainTmn?.tmnPicMap?.let { ArrayList(it.values) }
                vm.videoTmnPics = info.videoTmn?.videoTmnPicMap?.let { ArrayList(it.values) }
                vm.adasTmnPics = info.adasTmn?.adasTmnPicMap?.let { ArrayList(it.values) }
                vm.picsLiveData.postValue(true)
            }
            6 -> {
                val list = input as ArrayList<Any>
                val vm = target as FuelAnalysisViewModel
                vm.setLoading(false)
                // An empty result posts a new empty list rather than the input instance.
                if (vm.showEmptyOrToast(list, R.string.noData)) vm.recordsLiveData.postValue(ArrayList())
                else vm.recordsLiveData.postValue(list)
            }
            7 -> { (target as ListMonitorActivity).showToast(input as ToastEntity) }
            8 -> CarListResultConsumer(target as CarListViewModel).accept(input)
            9 -> {
                val list = input as ArrayList<TempDay>
                val vm = target as TempDayViewModel
                // string resource id
                if (vm.showEmptyOrToast(list, 2131887937)) vm.setLoading(false)
                else if (list[0].cfg == null) { vm.showToastRes(R.string.dataError); vm.setLoading(false) }
                else { vm.dayGroups.clear(); vm.pending.clear(); DampDataLoader(list, ArrayList(), vm, 0).apply { Worker(this).start() } }
            }
            10 -> { (target as RepairsActivity).showToast(input as ToastEntity) }
            11 -> {
                val list = input as ArrayList<RepairInfo>
                val vm = target as RepairsViewModel
                vm.setLoading(false)
                val allRepairs = vm.allRepairs
                allRepairs.clear()
                if (list.isEmpty()) { vm.showToastRes(R.string.noData); vm.mutableRepairs.postValue(list) }
                else {
                    for (repair in list) {
                        // Blank coordinates become "0.0" so the parse and the !! below cannot
                        // fail. The distance is measured from the glat/glng point to vm.location,
                        // so a missing point is measured from 0,0.
                        if (repair.glat.isNullOrEmpty()) repair.glat = "0.0"
                        if (repair.glng.isNullOrEmpty()) repair.glng = "0.0"
                        if (repair.blat.isNullOrEmpty()) repair.blat = "0.0"
                        if (repair.blng.isNullOrEmpty()) repair.blng = "0.0"
                        repair.range = AMapUtils.calculateLineDistance(LatLng(repair.glat!!.toDouble(), repair.glng!!.toDouble()), vm.location)
                    }
                    // Sorting is skipped for a single entry. allRepairs is filled only after every
                    // range is set, so filterRepairs sees complete, sorted data.
                    if (list.size > 1) list.sortWith(SortComparator(5))
                    allRepairs.addAll(list)
                    vm.filterRepairs()
                }
            }
            12 -> { (target as AlarmInfoActivity2).showToast(input as ToastEntity) }
            13 -> {
                val info = input as CarInfo
                val activity = target as MediaInfoActivity
                val teamName = info.teamName ?: ""
                activity.alarmVideoFragment.binding.thirdRow.setRightText(teamName)
                activity.alarmPhotoFragment.binding.thirdRow.setRightText(info.teamName ?: "")
            }
            14 -> {
                val rev = input as RennoMex
                val vm = target as RennoMexQueryModel
                vm.setLoading(false)
                // The result is posted only when its detail is non-empty.
                if (!vm.showEmptyOrToast(rev.detail, R.string.noData)) vm.resultLiveData.postValue(rev)
            }
            15 -> { (target as OilChartActivity).showToast(input as ToastEntity) }
            16 -> {
                val list = input as ArrayList<OilDay>
                Logger.log("油量数据===== $list")
                val vm = target as OilReportViewModel
                when {
                    vm.showEmptyOrToast(list, R.string.noData_toast) -> vm.setLoading(false)
                    // Only the first day's cfg is checked for null; an empty list has already been
                    // handled above, so index 0 exists.
                    list[0].cfg == null -> { vm.showToastRes(R.string.dataError); vm.setLoading(false) }
                    else -> {
                        val cfgList = vm.reportList
                        cfgList.clear()
                        val days = ArrayList<OilDay>()
                        for (day in list) {
                            // Each day carries its own cfg JSON. Days whose cfg has no name are
                            // dropped, and cfgList keeps one entry per typeId in order of first
                            // appearance.
                            val cfg = JsonUtils.gson.fromJson(day.cfg, OilCfg::class.java)
                            if (cfg.name == null) continue
                            var matched = false
                            for (c in cfgList) { if (c.typeId == cfg.typeId) { matched = true; break } }
                            if (!matched) cfgList.add(cfg)
                            day.name = cfg.name; day.precision = cfg.precision; day.unit = cfg.unit
                            day.upTotal = AppUtils.roundFloat(cfg.precision, day.upTotal)
                            day.leakTotal = AppUtils.roundFloat(day.precision, day.leakTotal)
                            // The run figure comes from the unrounded down and idling totals, so
                            // it must be computed before those two are rounded below. It is
                            // clamped at zero: down 12.4 with idling 13.0 gives 0, not -0.6.
                            val run = day.downTotal - day.idlingTotal
                            day.runTotal = AppUtils.roundFloat(day.precision, if (run < 0) 0f else run)
                            day.downTotal = AppUtils.roundFloat(day.precision, day.downTotal)
                            day.idlingTotal = AppUtils.roundFloat(day.precision, day.idlingTotal)
                            // The mile field is divided by 1000 to give mileKm, and the per-100-km
                            // rates use the already rounded totals. For example, downTotal 8.5
                            // over mile 50000 gives 50.0 km and 17.0 per 100 km. Zero mileage
                            // yields 0 instead of an infinite or NaN rate.
                            val mileKm = day.mile / 1000.0
                            day.mileKm = AppUtils.roundDouble(day.precision, mileKm)
                            var totalBy100 = if (mileKm == 0.0) 0.0 else day.downTotal / mileKm * 100.0
                            var runBy100 = if (mileKm == 0.0) 0.0 else day.runTotal / mileKm * 100.0
                            day.totalBy100km = AppUtils.roundDouble(day.precision, totalBy100)
                            day.runBy100km = AppUtils.roundDouble(day.precision, runBy100)
                            days.add(day)
                        }
                        val stats = ArrayList<StatsType>()
                        for (c in cfgList) {
                            // The name is non-null here because nameless cfgs never reach cfgList.
                            // Days are grouped under their typeId in list order.
                            val st = StatsType(c.typeId!!, c.name!!, c.unit, c.precision)
                            for (d in days) { if (d.typeId == c.typeId) st.info.add(d) }
                            stats.add(st)
                        }
                        // This overwrites the shared cache, so whichever of kinds 16, 19 or 21 ran
                        // last decides its contents.
                        DictionaryCache.revList = stats
                        vm.setLoading(false); vm.liveData.postValue(true)
                    }
                }
            }
            17 -> { (target as PoiCarsFragment).handleToast(input as ToastEntity) }
            18 -> { (target as RegionCarsFragment).handleToast(input as ToastEntity) }
            19 -> {
                val list = input as ArrayList<OilDay>
                Logger.log("油量数据===== $list")
                val vm = target as OilStatsViewModel
                when {
                    list.isEmpty() -> { vm.loadingData.postValue(R.string.noData_toast); vm.setLoading(false) }
                    list[0].cfg == null -> { vm.loadingData.postValue(R.string.dataError); vm.setLoading(false) }
                    else -> {
                        // This branch does the same grouping and rounding as kind 16, but the
                        // results go to vm.pending. Empty or bad input is reported through
                        // loadingData rather than a toast.
                        val cfgList = vm.pending
                        cfgList.clear()
                        val days = ArrayList<OilDay>()
                        for (day in list) {
                            val cfg = JsonUtils.gson.fromJson(day.cfg, OilCfg::class.java)
                            if (cfg.name == null) continue
                            var matched = false
                            for (c in cfgList) { if (c.typeId == cfg.typeId) { matched = true; break } }
                            if (!matched) cfgList.add(cfg)
                            day.name = cfg.name; day.precision = cfg.precision; day.unit = cfg.unit
                            day.upTotal = AppUtils.roundFloat(cfg.precision, day.upTotal)
                            day.leakTotal = AppUtils.roundFloat(day.precision, day.leakTotal)
                            val run = day.downTotal - day.idlingTotal
                            day.runTotal = AppUtils.roundFloat(day.precision, if (run < 0) 0f else run)
                            day.downTotal = AppUtils.roundFloat(day.precision, day.downTotal)
                            day.idlingTotal = AppUtils.roundFloat(day.precision, day.idlingTotal)
                            val mileKm = day.mile / 1000.0
                            day.mileKm = AppUtils.roundDouble(day.precision, mileKm)
                            var totalBy100 = if (mileKm == 0.0) 0.0 else day.downTotal / mileKm * 100.0
                            var runBy100 = if (mileKm == 0.0) 0.0 else day.runTotal / mileKm * 100.0
                            day.totalBy100km = AppUtils.roundDouble(day.precision, totalBy100)
                            day.runBy100km = AppUtils.roundDouble(day.precision, runBy100)
                            days.add(day)
                        }
                        val stats = ArrayList<StatsType>()
                        for (c in cfgList) {
                            val st = StatsType(c.typeId!!, c.name!!, c.unit, c.precision)
                            for (d in days) { if (d.typeId == c.typeId) st.info.add(d) }
                            stats.add(st)
                        }
                        DictionaryCache.revList = stats
                        vm.setLoading(false); vm.resultData.postValue(stats)
                    }
                }
            }
            20 -> { (target as TempChartActivity).showToast(input as ToastEntity) }
            21 -> {
                val list = input as ArrayList<OilDay>
                Logger.log("油量数据===== $list")
                val vm = target as TempStatsPresenter
                when {
                    vm.showEmptyOrToast(list, R.string.temp_date_err) -> vm.setLoading(false)
                    list[0].cfg == null -> { vm.showToastRes(R.string.dataError); vm.setLoading(false) }
                    else -> {
                        // Unlike kinds 16 and 19, this branch rounds only up and down totals and
                        // mileage. It computes no run, leak or per-100-km figures.
                        val cfgList = vm.items
                        cfgList.clear()
                        val days = ArrayList<OilDay>()
                        for (day in list) {
                            val cfg = JsonUtils.gson.fromJson(day.cfg, OilCfg::class.java)
                            if (cfg.name == null) continue
                            var matched = false
                            for (c in cfgList) { if (c.typeId == cfg.typeId) { matched = true; break } }
                            if (!matched) cfgList.add(cfg)
                            day.name = cfg.name; day.precision = cfg.precision; day.unit = cfg.unit
                            day.upTotal = AppUtils.roundFloat(cfg.precision, day.upTotal)
                            day.downTotal = AppUtils.roundFloat(day.precision, day.downTotal)
                            val mileKm = day.mile / 1000.0
                            day.mileKm = AppUtils.roundDouble(day.precision, mileKm)
                            days.add(day)
                        }
                        val stats = ArrayList<StatsType>()
                        for (c in cfgList) {
                            val st = StatsType(c.typeId!!, c.name!!, c.unit, c.precision)
                            for (d in days) { if (d.typeId == c.typeId) st.info.add(d) }
                            stats.add(st)
                        }
                        DictionaryCache.revList = stats
                        vm.setLoading(false); vm.mutableResult.postValue(true)
                    }
                }
            }
            22 -> { (target as TeamLocalActivity).showToast(input as ToastEntity) }
            23 -> {
                val list = input as ArrayList<Any>
                val vm = target as TeamLocalViewModel
                vm.setLoading(false)
                if (vm.showEmptyOrToast(list, R.string.noData)) vm.teamsLiveData.postValue(ArrayList())
                else vm.teamsLiveData.postValue(list)
            }
            24 -> { (target as TempDampChartActivity).showToast(input as ToastEntity) }
            25 -> {
                val list = input as ArrayList<TempDay>
                val vm = target as DampViewModel
                if (vm.showEmptyOrToast(list, R.string.noData_toast)) vm.setLoading(false)
                else if (list[0].cfg == null) { vm.showToastRes(R.string.dataError); vm.setLoading(false) }
                else { vm.cache.clear(); vm.loadedFlags.clear(); DampDataLoader(list, ArrayList(), vm, 1).apply { Worker(this).start() } }
            }
            26 -> { (target as AddModifyTeamActivity).showToast(input as ToastEntity) }
            27 -> { (target as SelectCarsActivity).showToast(input as ToastEntity) }
            28 -> {
                val tc = input as TeamCars
                val vm = target as TeamSelection
                vm.setLoading(false)
                val filtered = ArrayList<CarDetail>()
                // A car is kept only when summaryList is non-null and lacks its id. A null
                // summaryList makes the comparison false and drops every car.
                for (car in tc.carList) { if (DictionaryCache.summaryList?.contains(car.id) == false) filtered.add(car) }
                // The filtered cars are added to whatever allCarIds already holds. Once the cache
                // is loaded, only cars with at least one video are added.
                if (!DictionaryCache.loaded) vm.allCarIds.addAll(filtered)
                else {
                    val withVideo = ArrayList<CarDetail>()
                    for (car in filtered) { if (!car.videos.isNullOrEmpty()) withVideo.add(car) }
                    vm.allCarIds.addAll(withVideo)
                }
                vm.pendingResult.postValue(vm.allCarIds)
                vm.selectedGroups.clear()
                val selected = ArrayList<CarDetail>()
                // The selection is rebuilt from allCarIds in its order and keeps only ids found in
                // selectedIds.
                for (car in vm.allCarIds) { if (vm.selectedIds.contains(car.id)) selected.add(car) }
                vm.selectedGroups.addAll(selected)
                vm.saveResult.postValue(vm.selectedGroups)
            }
            else -> { (target as TeamManagerActivity).showToast(input as ToastEntity) }
        }
    }
}
