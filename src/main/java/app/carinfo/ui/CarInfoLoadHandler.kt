/*
 * Receives results of car queries, copies them into CarInfoViewModel's row lists and posts those
 * lists to its LiveData. Kind 0 takes a CarInfo: it ends loading, collects drivers, fills the base
 * and owner rows by fixed index, builds the three terminal summaries, then posts info, photos and
 * owner. Any other kind takes a list whose first element is a GpsDetail and fills the nine GPS
 * rows. Rows are written by position, so each index must match the order of the string array its
 * list was built from.
 */
package app.carinfo.ui

import app.locale.JsonUtils
import app.util.CollectionUtils
import app.util2.UnitStrings
import com.qc31.gd_gps.entity.CarInfo
import com.qc31.gd_gps.entity.ComTmn
import com.qc31.gd_gps.entity.Driver
import com.qc31.gd_gps.entity.GpsDetail
import com.qc31.gd_gps.entity.VideosPass

import io.reactivex.rxjava3.functions.Consumer
internal class CarInfoLoadHandler(
    private val viewModel: CarInfoViewModel,
    private val kind: Int
) : Consumer<Any?> {
    override fun accept(item: Any?) {
        when (kind) {
            0 -> {
                val info = item as CarInfo
                // Loading is switched off before the fields are read, so an exception later in
                // this branch still leaves the loading state cleared.
                viewModel.setLoading(false)
                // Video channel count: videos is parsed as JSON into VideosPass and its vs string
                // is split on commas. For example, vs "1,2,3" gives 3, null or empty videos or a
                // null vs gives 0, and an empty vs string splits to one element, giving 1.
                val size: Int =
                    if (info.videos.isNullOrEmpty()) 0 else JsonUtils.gson.fromJson(
                        info.videos,
                        VideosPass::class.java
                    ).vs?.split(",")?.size ?: 0
                val drivers: List<Driver>? = info.driverInfo
                if (drivers != null) {
                    // addAll appends. refresh clears drivers first, and that clear is what stops a
                    // second load from duplicating entries.
                    viewModel.drivers.addAll(drivers)
                }
                // The phone of the first driver, or an empty string when there are no drivers or
                // that phone is null.
                viewModel.driverPhone =
                    if (viewModel.drivers.isEmpty()) "" else viewModel.drivers[0].driverPhone
                        ?: ""
                val infoItems = viewModel.baseItems
                val ownerItems = viewModel.ownerItems
                // baseItems holds one row per car_info string, so indices 0 to 6 require at least
                // seven entries, or this throws IndexOutOfBoundsException.
                infoItems[0].value = info.plateColor ?: ""
                infoItems[1].value = info.carName
                infoItems[2].value = info.teamName ?: ""
                infoItems[3].value = info.des ?: ""
                infoItems[4].value = info.videoType ?: ""
                infoItems[5].value = size.toString()
                infoItems[6].value = info.serveEDate ?: ""
                ownerItems[0].value = info.owner ?: ""
                ownerItems[1].value = info.ownerPhone ?: ""
                // The driver's name and phone are joined with two spaces, and the field is empty
                // when no driver came back.
                ownerItems[2].value =
                    if (viewModel.drivers.isEmpty()) "" else
                        "${viewModel.drivers[0].driverName}  ${viewModel.driverPhone}"
                val mainTmn = info.mainTmn
                if (mainTmn != null) {
                    // Terminals get fixed type tags, 0 main, 1 video and 2 ADAS, plus a list
                    // copied from the picture map's values (null when there is no map) and rows
                    // from buildKeyValues. refresh nulls all three first, so a terminal missing
                    // from the response stays null.
                    viewModel.mainTmn = ComTmn(
                        0,
                        mainTmn.tmnPicMap?.values?.let { ArrayList(it) },
                        CarInfoViewModel.buildKeyValues(viewModel, mainTmn)
                    )
                }
                val videoTmn = info.videoTmn
                if (videoTmn != null) {
                    viewModel.videoTmn = ComTmn(
                        1,
                        videoTmn.videoTmnPicMap?.values?.let { ArrayList(it) },
                        CarInfoViewModel.buildKeyValues(viewModel, videoTmn)
                    )
                }
                val adasTmn = info.adasTmn
                if (adasTmn != null) {
                    viewModel.adasTmn = ComTmn(
                        2,
                        adasTmn.adasTmnPicMap?.values?.let { ArrayList(it) },
                        CarInfoViewModel.buildKeyValues(viewModel, adasTmn)
                    )
                }
                // postValue allows delivery from a background thread. Observers receive the same
                // list instances that the next load mutates in place.
                viewModel.infoLive.postValue(infoItems)
                // Photos are a copy of carPicMap's values in the map's iteration order, or null
                // when the map is null.
                viewModel.photoLive.postValue(info.carPicMap?.values?.let { ArrayList(it) })
                viewModel.ownerLive.postValue(ownerItems)
            }

            else -> {
                // Only the first element of the list is read.
                val list = item as ArrayList<*>
                val detail = list[0] as GpsDetail
                val items = viewModel.gpsItems
                items[0].value = detail.time
                items[1].value = detail.accTime
                // The text is speed, a space and the speed unit, then a comma, the direction, " |
                // " and the state.
                items[2].value = detail.speed + " " + UnitStrings.speedUnit + "," + detail.drctCn + " | " + detail.stateCn
                items[3].value = detail.mile + " " + UnitStrings.mileUnit
                items[4].value = detail.preMile + " " + UnitStrings.mileUnit
                items[5].value = detail.runStopTime
                items[6].value = detail.addr ?: ""
                items[7].value = detail.sgn
                items[8].value = detail.satl
                viewModel.gpsLive.postValue(items)
            }
        }
    }
}
