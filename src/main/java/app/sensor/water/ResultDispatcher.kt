/*
 * Dispatches each value it receives to a handler on one target object, chosen by an integer kind
 * fixed at construction. Most kinds cast the target to a specific screen and pass the value on as
 * a ToastEntity, while others build a dedicated consumer around the target and forward the value
 * to it. Two kinds do the work inline: one fills a car summary view model from a CarInfo, and one
 * appends search results to a POI list. Kind and target must match, because a wrong pairing fails
 * at the cast.
 */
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
     * Each call re-checks the kind and casts both target and value, so a mismatched target or
     * payload throws ClassCastException here, not at construction.
     */
    override fun accept(e: Any) {
        when (kind) {
            0 -> (target as WaterChartActivity).showToast(e as ToastEntity)
            // A new WaterDaysResultConsumer wraps the target on every call, so the wrapper keeps
            // no state between values.
            1 -> WaterDaysResultConsumer(target).accept(e)

            2 -> (target as OneVideoActivity).showToast(e as ToastEntity)
            3 -> GroupCarStateConsumer(target).accept(e)

            4 -> (target as AlvaFenActivity).showToast(e as ToastEntity)
            5 -> (target as WeightChartActivity).showToast(e as ToastEntity)
            6 -> WeightDaysResultConsumer(target).accept(e)

            7 -> AlarmCarsResultConsumer(target).accept(e)

            8 -> AlarmCountsResultConsumer(target).accept(e)

            9 -> HandleAlarmToastConsumer(target).accept(e)
            10 -> (target as RealPlayerBaseActivity).showToast(e as ToastEntity)
            // Kinds 11 and 23 both use CloudCtrlResultConsumer, which receives only the view
            // model's showLoading reference and not the view model itself.
            11 -> CloudCtrlResultConsumer((target as RealPlayViewModel)::showLoading).accept(e)

            12 -> (target as StopVideoActivity).showToast(e as ToastEntity)
            13 -> (target as TmnPlayerActivity).showToast(e as ToastEntity)
            14 -> (target as OnlyCarInfoActivity).showToast(e as ToastEntity)
            15 -> (target as OnlyCarInfoActivityOld).showToast(e as ToastEntity)
            // Fills the car summary screen from one CarInfo: loading is switched off first, then
            // the detail rows are filled and published.
            16 -> {
                val vm = target as CarSummaryViewModel
                val carInfo = e as CarInfo
                vm.setLoading(false)

                val videoChannels = carInfo.videos
                var channelCount = 0
                // A null or empty videos string skips JSON parsing and leaves the channel count at
                // 0.
                if (!videoChannels.isNullOrEmpty()) {
                    val videos = JsonUtils.gson.fromJson(
                        carInfo.videos, VideosPass::class.java
                    ).vs
                    // The count is the size of the list StringSplitter.split returns for the vs
                    // field and a comma; if vs is null the count is 0.
                    val videoList = videos?.let { StringSplitter.split(it, ",") }
                    channelCount = videoList?.size ?: 0
                }

                val driverList = carInfo.driverInfo
                val driverItems = vm.trackItems
                // Drivers are appended to the existing trackItems without clearing them, so index
                // 0 may hold a driver from an earlier value, and the subtitle and driver row below
                // both read that first entry.
                driverList?.let {
                    driverItems.addAll(it)
                }
                vm.subtitle = if (driverItems.isEmpty())
                    ""
                else driverItems[0].driverPhone ?: ""
                // baseItems must already hold at least 17 entries, each an OnlyCarInfo; fewer
                // entries throw an index error, and any other type fails the cast.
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

                // The picture lists are built from the maps' values, and a missing map posts null.
                vm.detailLive.postValue(carInfo.carPicMap?.values?.let { CollectionUtils.toList(it) })
                vm.trackLive.postValue(carInfo.tmnPicMap?.values?.let { CollectionUtils.toList(it) })
            }

            17 -> (target as AddModifyChargeActivity).showToast(e as ToastEntity)
            18 -> (target as QueryChargeActivity).showToast(e as ToastEntity)
            19 -> StopPlayerTickConsumer(target).accept(e)

            20 -> TapePlayerTickConsumer(target).accept(e)

            21 -> FeeToastConsumer(target).accept(e)
            22 -> (target as OilFeeActivity).showToast(e as ToastEntity)
            23 -> CloudCtrlResultConsumer((target as ControllerViewModel)::showLoading).accept(e)

            24 -> VideoAlarmSetConsumer(target).accept(e)

            25 -> (target as DeviceErrorActivity).showToast(e as ToastEntity)
            26 -> (target as DeviceInfoActivity).showToast(e as ToastEntity)
            // Only POIs whose type is exactly "1" are kept and appended to allPois, which is not
            // cleared first.
            27 -> {
                @Suppress("UNCHECKED_CAST")
                val list = e as ArrayList<LocationPoi>
                val vm = target as PoiSearchViewModel
                for (poi in list)
                    if (poi.type == "1")
                        vm.allPois.add(poi)
                // Filtering runs once, after all matching POIs have been added.
                vm.filterPois("")
            }

            28 -> TeamCarsResultConsumer(target).accept(e)

            else -> (target as HistoryCarFragment).handleToast(e as ToastEntity)
        }
    }
}
