package app.sensor.water

import app.alarm.AlarmCarSearchViewModel
import app.alarm.AlarmTypeCarViewModel
import app.alarm2.AlarmViewModel
import app.alarm2.ControllerViewModel
import app.rx.Consumer2
import app.car.picker.CarListViewModel
import app.car.picker.HistoryCarFragment
import app.carinfo.ui.CarSummaryViewModel
import app.AppContext
import app.locale.JsonUtils
import app.locale.Logger
import app.realvideo.RealPlayViewModel
import app.realvideo.RealPlayerBaseActivity
import app.search.PoiSearchViewModel
import app.text.StringSplitter
import app.alvafen.GroupVideoViewModel
import app.util.CollectionUtils
import app.util.ListUtils
import app.util2.AppUtils
import app.util2.DictionaryCache
import app.util3.concatThree
import app.weight.WeightStatsViewModel
import com.qc31.baselibrary.entity.ToastEntity
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.AlarmCar
import com.qc31.gd_gps.entity.AlarmCount
import com.qc31.gd_gps.entity.CarInfo
import com.qc31.gd_gps.entity.ChooseTeamCar
import com.qc31.gd_gps.entity.GpsDetail
import com.qc31.gd_gps.entity.LocationPoi
import com.qc31.gd_gps.entity.OilCfg
import com.qc31.gd_gps.entity.OilDay
import com.qc31.gd_gps.entity.OnlyCarInfo
import com.qc31.gd_gps.entity.StatsType
import com.qc31.gd_gps.entity.TeamsCars
import com.qc31.gd_gps.entity.VideosPass
import com.qc31.gd_gps.ui.main.monitor.teamvideos.OneVideoActivity
import com.qc31.gd_gps.ui.main.monitor.teamvideos.AlvaFenActivity
import com.qc31.gd_gps.ui.main.other.alarm.HandleAlarmInfoActivity
import com.qc31.gd_gps.ui.main.other.carinfo.OnlyCarInfoActivity
import com.qc31.gd_gps.ui.main.other.carinfo.OnlyCarInfoActivityOld
import com.qc31.gd_gps.ui.main.other.charges.AddModifyChargeActivity
import com.qc31.gd_gps.ui.main.other.charges.QueryChargeActivity
import com.qc31.gd_gps.ui.main.other.cost.OilFeeActivity
import com.qc31.gd_gps.ui.main.other.device.DeviceErrorActivity
import com.qc31.gd_gps.ui.main.other.device.DeviceInfoActivity
import com.qc31.gd_gps.ui.main.sensor.water.WaterChartActivity
import com.qc31.gd_gps.ui.main.sensor.weight.WeightChartActivity
import com.qc31.gd_gps.ui.videos.StopVideoActivity
import com.qc31.gd_gps.ui.videos.TmnPlayerActivity
import com.qc31.gd_gps.ui.videos.players.StopPlayer
import com.qc31.gd_gps.ui.videos.players.TapeTmnPlayer
import fee.FeeBaseFragment
import io.reactivex.rxjava3.subjects.Subject

/** Routes an emitted value to the handler on [target] selected by [kind]. */
class ResultDispatcher(val target: Any, val kind: Int) : Consumer2<Any> {

    /**
     * Each kind fixes both the class of target and the type of e, so a mismatched pair throws
     * ClassCastException. Any kind outside 0 to 28 falls through to the HistoryCarFragment toast
     * handler.
     */
    override fun accept(e: Any) {
        when (kind) {
            0 -> (target as WaterChartActivity).showToast(e as ToastEntity)
            1 -> {
                val list = e as ArrayList<OilDay>
                Logger.log("油量数据===== $list")
                val vm = target as WaterInfoViewModel
                // When toastIfEmpty returns true, only the loading indicator is hidden and no
                // stats are posted. list[0] is read only after this check.
                if (vm.toastIfEmpty(list, R.string.stats_err)) {
                    vm.showLoading(false)
                } else if (list[0].cfg != null) {
                    val gson = JsonUtils.gson
                    val cfgList = vm.itemList
                    for (item in list) {
                        val typeCfg = item.cfg
                        val cfg = gson.fromJson(typeCfg, OilCfg::class.java)
                        // Items whose config has no name keep their raw totals and name. They
                        // still join a group later if their typeId matches a named config.
                        if (cfg.name != null) {
                            var isNeedAdd = true
                            // This removes duplicate configs by typeId, so the first config seen
                            // for a type wins. itemList is never cleared here, so types from
                            // earlier emissions stay listed.
                            for (otherCfg in cfgList) {
                                if (otherCfg.typeId == cfg.typeId) {
                                    isNeedAdd = false
                                    break
                                }
                            }
                            if (isNeedAdd)
                                cfgList.add(cfg)
                            item.name = cfg.name
                            item.precision = cfg.precision
                            item.unit = cfg.unit
                            // cfg.precision and item.precision are equal at this point, since
                            // item.precision was just assigned.
                            item.upTotal = AppUtils.roundFloat(cfg.precision, item.upTotal)
                            item.downTotal = AppUtils.roundFloat(item.precision, item.downTotal)
                            // This converts mile to kilometres before rounding. For example, mile
                            // 12345 gives 12.345, which is then rounded to the config precision.
                            item.mileKm = AppUtils.roundDouble(item.precision, item.mile / 1000.0)
                        }
                    }

                    // Groups follow the order of cfgList. Each group takes every item with a
                    // matching typeId. Names are non-null for configs added above.
                    val revList = ArrayList<StatsType>()
                    for (typeCfg in cfgList) {
                        val typeStats = StatsType(
                            typeCfg.typeId!!, typeCfg.name!!, typeCfg.unit, typeCfg.precision
                        )

                        for (alarm in list) {
                            if (alarm.typeId == typeCfg.typeId) {
                                typeStats.info.add(alarm)
                            }
                        }

                        revList.add(typeStats)
                    }

                    // The shared cache is overwritten, so the latest emission replaces any earlier
                    // grouping.
                    DictionaryCache.revList = revList

                    vm.showLoading(false)
                    // This posts only after the cache is replaced, so observers read the new
                    // revList.
                    vm.liveData.postValue(true)
                } else {
                    vm.toast(R.string.stats_type_er)
                    vm.showLoading(false)
                }
            }

            2 -> (target as OneVideoActivity).showToast(e as ToastEntity)
            3 -> {
                val vm = target as GroupVideoViewModel
                @Suppress("UNCHECKED_CAST")
                val list = e as ArrayList<Any?>
                // Only the first element is posted, and only when the list is non-empty.
                if (!vm.showEmptyOrToast(list, R.string.server_exception))
                    vm.loadingLiveData.postValue(list[0])
            }

            4 -> (target as AlvaFenActivity).showToast(e as ToastEntity)
            5 -> (target as WeightChartActivity).showToast(e as ToastEntity)
            // Same flow as kind 1, but it uses vm.cache, posts to mutableData and shows stats_er
            // when the list is empty.
            6 -> {
                val list = e as ArrayList<OilDay>
                Logger.log("油量数据===== $list")
                val vm = target as WeightStatsViewModel
                if (vm.toastIfEmpty(list, R.string.stats_er)) {
                    vm.showLoading(false)
                } else if (list[0].cfg != null) {
                    val gson = JsonUtils.gson
                    val cfgList = vm.cache
                    for (item in list) {
                        val typeCfg = item.cfg
                        val cfg = gson.fromJson(typeCfg, OilCfg::class.java)
                        if (cfg.name != null) {
                            var isNeedAdd = true
                            for (otherCfg in cfgList) {
                                if (otherCfg.typeId == cfg.typeId) {
                                    isNeedAdd = false
                                    break
                                }
                            }
                            if (isNeedAdd)
                                cfgList.add(cfg)
                            item.name = cfg.name
                            item.precision = cfg.precision
                            item.unit = cfg.unit
                            item.upTotal = AppUtils.roundFloat(cfg.precision, item.upTotal)
                            item.downTotal = AppUtils.roundFloat(item.precision, item.downTotal)
                            item.mileKm = AppUtils.roundDouble(item.precision, item.mile / 1000.0)
                        }
                    }

                    val revList = ArrayList<StatsType>()
                    for (typeCfg in cfgList) {
                        val typeStats = StatsType(
                            typeCfg.typeId!!, typeCfg.name!!, typeCfg.unit, typeCfg.precision
                        )

                        for (alarm in list) {
                            if (alarm.typeId == typeCfg.typeId) {
                                typeStats.info.add(alarm)
                            }
                        }

                        revList.add(typeStats)
                    }

                    DictionaryCache.revList = revList

                    vm.showLoading(false)
                    vm.mutableData.postValue(true)
                } else {
                    vm.toast(R.string.stats_type_er)
                    vm.showLoading(false)
                }
            }

            7 -> {
                val vm = target as AlarmCarSearchViewModel
                @Suppress("UNCHECKED_CAST")
                val source = e as ArrayList<AlarmCar>
                // allCars is appended to and not cleared, so repeated emissions accumulate.
                // Sorting runs before the current keyword filter is reapplied.
                vm.allCars.addAll(source)
                ListUtils.sort(vm.allCars)
                vm.filterByPlate(vm.keyword)
            }

            8 -> {
                val vm = target as AlarmTypeCarViewModel
                @Suppress("UNCHECKED_CAST")
                val source = e as ArrayList<AlarmCount>
                // Both lists are cleared so that each emission replaces the previous data.
                // allItems keeps zero-count entries, while sourceItems holds only those with
                // alarmNum above 0.
                vm.sourceItems.clear()
                vm.allItems.clear()
                vm.allItems.addAll(source)

                val filteredItems = ArrayList<AlarmCount>()
                for (item in source) {
                    if (item.alarmNum > 0) {
                        filteredItems.add(item)
                    }
                }

                vm.sourceItems.addAll(filteredItems)
                ListUtils.sort(vm.sourceItems)
                vm.filter(vm.keyword)
            }

            9 -> (target as HandleAlarmInfoActivity).showToast(e as ToastEntity)
            10 -> (target as RealPlayerBaseActivity).showToast(e as ToastEntity)
            11 -> CloudCtrlResultConsumer((target as RealPlayViewModel)::showLoading).accept(e)

            12 -> (target as StopVideoActivity).showToast(e as ToastEntity)
            13 -> (target as TmnPlayerActivity).showToast(e as ToastEntity)
            14 -> (target as OnlyCarInfoActivity).showToast(e as ToastEntity)
            15 -> (target as OnlyCarInfoActivityOld).showToast(e as ToastEntity)
            16 -> {
                val vm = target as CarSummaryViewModel
                val carInfo = e as CarInfo
                vm.setLoading(false)

                // Counts comma-separated entries of vs. For example, "1,2,3" gives 3. The count is
                // 0 when videos is null or empty, or when vs is null.
                val videoChannels = carInfo.videos
                var channelCount = 0
                if (!videoChannels.isNullOrEmpty()) {
                    val videos = JsonUtils.gson.fromJson(
                        carInfo.videos, VideosPass::class.java
                    ).vs
                    val videoList = videos?.let { StringSplitter.split(it, ",") }
                    channelCount = videoList?.size ?: 0
                }

                val driverList = carInfo.driverInfo
                // trackItems is appended to without clearing. The subtitle and row 6 both use the
                // first driver.
                val driverItems = vm.trackItems
                driverList?.let {
                    driverItems.addAll(it)
                }
                vm.subtitle = if (driverItems.isEmpty())
                    ""
                else driverItems[0].driverPhone ?: ""
                // baseItems must hold OnlyCarInfo rows at indices 0 to 16 in this fixed order. Row
                // 11 receives the channel count, and null fields become empty strings.
                val list = vm.baseItems
                (list[0] as OnlyCarInfo).value = carInfo.plateColor ?: ""
                (list[1] as OnlyCarInfo).value = carInfo.carName ?: ""
                (list[2] as OnlyCarInfo).value = carInfo.teamName ?: ""
                (list[3] as OnlyCarInfo).value = carInfo.tmnKey ?: ""
                (list[4] as OnlyCarInfo).value = carInfo.tmnNo ?: ""
                (list[5] as OnlyCarInfo).value = carInfo.sim ?: ""
                (list[6] as OnlyCarInfo).value =
                    if (driverItems.isEmpty()) "" else concatThree(driverItems[0].driverName ?: "", "  ", driverItems[0].driverPhone ?: "")
                (list[7] as OnlyCarInfo).value = carInfo.owner ?: ""
                (list[8] as OnlyCarInfo).value = carInfo.ownerPhone ?: ""
                (list[9] as OnlyCarInfo).value = carInfo.des ?: ""
                (list[10] as OnlyCarInfo).value = carInfo.videoType ?: ""
                (list[11] as OnlyCarInfo).value = channelCount.toString()
                (list[12] as OnlyCarInfo).value = carInfo.makerModel ?: ""
                (list[13] as OnlyCarInfo).value = carInfo.simMeal ?: ""
                (list[14] as OnlyCarInfo).value = carInfo.simType ?: ""
                (list[15] as OnlyCarInfo).value = carInfo.expirTime ?: ""
                (list[16] as OnlyCarInfo).value = carInfo.serveEDate ?: ""
                vm.baseLive.postValue(list)

                // Posts null when the picture map is null.
                vm.detailLive.postValue(carInfo.carPicMap?.values?.let { CollectionUtils.toList(it) })
                vm.trackLive.postValue(carInfo.tmnPicMap?.values?.let { CollectionUtils.toList(it) })
            }

            17 -> (target as AddModifyChargeActivity).showToast(e as ToastEntity)
            18 -> (target as QueryChargeActivity).showToast(e as ToastEntity)
            19 -> {
                val player = target as StopPlayer
                // Runs once per tick, and each tick advances by 1000 ms. The end check uses the
                // value before incrementing. With totalDuration 5000, onPlayEnd fires on the sixth
                // tick at 5000, and that tick still updates the UI and increments.
                val p = player.seekPosition
                if (p >= player.totalDuration) {
                    player.tmnListener?.onPlayEnd(p)
                    player.disposeTimer()
                }
                // seekPosition is read again here, after the end check.
                player.videoProgress.progress = player.seekPosition.toInt()
                player.tvTmnStart.text = AppContext.dateTimeUtil().formatMillisHms(player.seekPosition)
                player.seekPosition += 1000
            }

            20 -> {
                val player = target as TapeTmnPlayer
                val p = player.currentPosition
                // Same end rule as kind 19, but the pending work is cancelled through
                // cancelPending.
                if (p >= player.duration) {
                    player.tmnListener?.onPlayEnd(p)
                    player.cancelPending()
                }
                player.videoProgress.progress = player.currentPosition.toInt()
                // Shows the elapsed time against the full duration, as in "elapsed/durationText".
                player.tvTmnTime.text = AppContext.dateTimeUtil()
                    .formatMillisHms(player.currentPosition) + "/" + player.durationText
                player.currentPosition += 1000
            }

            21 -> (target as FeeBaseFragment<*>).handleToast(e as ToastEntity)
            22 -> (target as OilFeeActivity).showToast(e as ToastEntity)
            23 -> CloudCtrlResultConsumer((target as ControllerViewModel)::showLoading).accept(e)

            24 -> {
                val list = e as ArrayList<GpsDetail>
                val vm = target as AlarmViewModel
                if (list.isEmpty()) {
                    vm.showToastRes(R.string.query_alarm_set_err)
                    // An empty result shows an error and disposes the pending request. No alarms
                    // are posted in this case.
                    vm.pendingRequest?.dispose()
                } else {
                    // Only the first detail's types are used. Each of the five rows is set by
                    // whether its code is present. If types is null, the rows keep their previous
                    // state but are still posted.
                    val types = list[0].videoAlarmTypes
                    if (types != null) {
                        vm.alarmList[0].isNormal = types.contains("vsm")
                        vm.alarmList[1].isNormal = types.contains("vsh")
                        vm.alarmList[2].isNormal = types.contains("vsb")
                        vm.alarmList[3].isNormal = types.contains("vtb")
                        vm.alarmList[4].isNormal = types.contains("vsv")
                    }
                    vm.alarms.postValue(vm.alarmList)
                }
            }

            25 -> (target as DeviceErrorActivity).showToast(e as ToastEntity)
            26 -> (target as DeviceInfoActivity).showToast(e as ToastEntity)
            27 -> {
                @Suppress("UNCHECKED_CAST")
                val list = e as ArrayList<LocationPoi>
                val vm = target as PoiSearchViewModel
                for (poi in list)
                    // Only POIs of type "1" are kept. allPois is not cleared. The empty keyword
                    // shows every kept POI.
                    if (poi.type == "1")
                        vm.allPois.add(poi)
                vm.filterPois("")
            }

            28 -> {
                val result = e as TeamsCars
                val vm = target as CarListViewModel
                // The list is rebuilt on each emission, with all teams placed before all cars. In
                // videoOnly mode, teams with carNum 0 are dropped.
                @Suppress("UNCHECKED_CAST")
                val rows = vm.teamsLazy.value as ArrayList<Any>
                rows.clear()
                for (team in result.teamList) {
                    if (vm.videoOnly) {
                        if (team.carNum != 0)
                            rows.add(
                                ChooseTeamCar(
                                    team.pid, "", team.carNum, team.teamId,
                                    "", "", team.teamName, "", "", "", null, false
                                )
                            )
                    } else
                        rows.add(
                            ChooseTeamCar(
                                team.pid, "", team.carNum, team.teamId,
                                "", "", team.teamName, "", "", "", null, false
                            )
                        )
                }

                val teamCars = result.carList
                if (teamCars != null) {
                    // A car is flagged as having video exactly when its videos value is non-empty.
                    if (teamCars.isNotEmpty()) {
                        for (car in teamCars)
                            rows.add(
                                ChooseTeamCar(
                                    "", car.carId, 0, car.teamId,
                                    car.carName, car.carPlate, "", car.iconLink, car.acc,
                                    car.state, car.videos, !car.videos.isNullOrEmpty()
                                )
                            )
                    }
                }

                vm.setLoading(false)
                // Loading is hidden before the rebuilt list is posted to the cars subject.
                (vm.carsLazy.value as Subject<Any>).onNext(rows)
            }

            else -> (target as HistoryCarFragment).handleToast(e as ToastEntity)
        }
    }
}
