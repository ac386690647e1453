/*
 * Handles the results of GpsViewModel's requests and timer ticks, with kind choosing the branch.
 * Kind 0 is a car detail response, 1 the car list, 2 legends, 3 an error, and any other value a
 * countdown tick. Each branch acts only through the owning view model's fields, LiveData and toast
 * methods, so that view model is the only state they share. The incoming value is cast to the type
 * each kind expects.
 */
package app.zalleno.map

import app.config.AppSettings
import app.locale.CollationUtils
import app.locale.JsonUtils
import app.locale.Logger
import app.rx.Consumer2
import com.bumptech.glide.AppSession
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.Driver
import com.qc31.gd_gps.entity.GpsDetail
import com.qc31.gd_gps.entity.Legend
import com.qc31.gd_gps.entity.VideosPass

/**
 * kind is fixed per instance: loadCarDetail uses 0, loadCarList 1, loadTrack 2 and startTimer's
 * interval 4.
 */
class TrackCallback(
    val owner: GpsViewModel,
    val kind: Int,
) : Consumer2<Any?> {
    override fun accept(value: Any?) {
        val vm = owner
        when (kind) {
            0 -> {
                val r = value as ArrayList<GpsDetail>
                // An empty result clears the detail and drivers, and setLoading(false) still runs
                // below.
                if (r.isEmpty()) {
                    vm.showToastRes(R.string.gps_item15)
                    vm.currentDetail = null
                    vm.drivers.clear()
                } else {
                    if (vm.firstLoad) {
                        vm.firstLoad = false
                        vm.showToastRes(R.string.gps_item16)
                    }
                    val detail = r[0]
                    vm.currentDetail = detail
                    val drivers = vm.drivers
                    drivers.clear()
                    // Drivers are built only when both strings are non-empty, and phones set the
                    // count. Example: phones "111,222,333" with names "Ann,Bob" give (Ann,111),
                    // (Bob,222) and ("",333); names beyond the phone count are dropped.
                    if (detail.drvPhone.length > 0 && detail.drvName.isNotEmpty()) {
                        drivers.clear()
                        val phones = detail.drvPhone.split(",")
                        val names = detail.drvName.split(",")
                        val nameSize = names.size
                        for (index in phones.indices) {
                            val name = if (index + 1 > nameSize) {
                                ""
                            } else {
                                names[index]
                            }
                            drivers.add(Driver(name, phones[index]))
                        }
                    }
                    // A non-empty tc wins; otherwise the first comma-separated entry of vs is
                    // used, cut at its first colon, so "A:1,B:2" gives "A". Null videos leave the
                    // code empty.
                    var videoCode = ""
                    val current = vm.currentDetail
                    if (current?.videos != null) {
                        val pass = JsonUtils.gson.fromJson(
                            current.videos,
                            VideosPass::class.java
                        )
                        val tc = pass.tc
                        if (!tc.isNullOrEmpty()) {
                            videoCode = tc
                        } else {
                            val array = pass.vs?.split(",")
                            if (!array.isNullOrEmpty()) {
                                videoCode = array[0].split(":")[0]
                            }
                        }
                    }
                    vm.videoCode = videoCode
                    // loadingState true marks a detail as ready, and setLoading(false) then runs
                    // for empty and non-empty results alike.
                    vm.loadingState.postValue(true)
                }
                vm.setLoading(false)
            }

            1 -> {
                val cars = value as ArrayList<GpsDetail>
                if (cars.isNotEmpty()) {
                    @Suppress("UNCHECKED_CAST")
                    CollationUtils.sortList(if (vm.showPlate) "carPlate" else "carName", cars as MutableList<Any>)
                    val carList = vm.carList
                    // carList is cleared and refilled rather than replaced, so the object already
                    // posted to carListData shows the new contents.
                    carList.clear()
                    carList.addAll(cars)
                    vm.sendMessage(0)
                    Logger.log("------------isShowAll-----------" + vm.showAll)
                    if (vm.showAll) {
                        vm.carListData.postValue(carList)
                    }
                    if (vm.sortPending) {
                        vm.sendMessage(1)
                    }
                } else {
                    // An empty result leaves carList untouched and sets statusCounts to six zeros,
                    // so indexes 0 to 5 read as zero.
                    vm.statusCounts.clear()
                    for (idx in 0 until 6) {
                        vm.statusCounts.add(0)
                    }
                    vm.setLoading(false)
                }
            }

            2 -> {
                val data = value as ArrayList<Legend>
                // Legends are posted only when showEmptyOrToast returns false.
                if (!vm.showEmptyOrToast(data, R.string.device_hint10)) {
                    // When AppSession.host equals this address, legends with stateIndex "6" are dropped.
                    if (AppSession.host == "203.0.113.10") {
                        val filtered = data.filter { it.stateIndex != "6" }
                        vm.legendData.postValue(ArrayList(filtered))
                    } else {
                        vm.legendData.postValue(data)
                    }
                }
            }

            3 -> {
                val err = value as Throwable
                // A null message is shown as the text "null".
                vm.showToast(err.message.toString())
            }

            else -> {
                // Countdown tick: reload the car list when it reaches the end
                if (vm.refreshCountdown == 1) {
                    vm.refreshCountdown = AppSettings.pageSize
                    vm.loadCarList()
                } else {
                    vm.refreshCountdown--
                }
                vm.countdownLive.postValue(vm.refreshCountdown)
            }
        }
    }
}
