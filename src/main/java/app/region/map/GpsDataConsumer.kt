/*
 * Routes the results of the view model's RxJava subscriptions into its state, choosing the branch
 * by the kind given at construction. Kind 0 handles one car's detail list, 1 the car list, 2 the
 * map legend and 3 the region state. Any other kind is treated as a one-second timer tick. Each
 * branch writes view-model fields and posts to LiveData that observers read. Kind 0 always ends
 * the loading state, and kind 1 ends it only when the list is empty.
 */
package app.region.map

import com.qc31.gd_gps.R

import com.qc31.gd_gps.entity.Driver
import com.qc31.gd_gps.entity.GpsDetail
import com.qc31.gd_gps.entity.Legend
import com.qc31.gd_gps.entity.RegionState
import com.qc31.gd_gps.entity.VideosPass
import app.config.AppSettings
import app.locale.CollationUtils
import app.locale.JsonUtils

import io.reactivex.rxjava3.functions.Consumer
internal class GpsDataConsumer(private val viewModel: GpsViewModel, private val kind: Int) : Consumer<Any?> {
    override fun accept(t: Any?) {
        val b = viewModel
        when (kind) {
            0 -> {
                val body = t as ArrayList<GpsDetail>
                if (body.isEmpty()) {
                    b.showToastRes(R.string.gps_load_fail)
                    b.currentDetail = null
                    b.driverList.clear()
                } else {
                    // Only the first successful response after firstLoad is set shows the success
                    // toast, because the flag is cleared here.
                    if (b.firstLoad) {
                        b.firstLoad = false
                        b.showToastRes(R.string.gps_load_done)
                    }
                    val data = body[0]
                    b.currentDetail = data
                    b.driverList.clear()
                    // Phones and names are parallel comma-separated lists paired by index, and the
                    // phones decide the count. For example, phones "a,b" with name "x" give
                    // drivers (x, a) and ("", b).
                    if (!data.drvPhone.isEmpty() && data.drvName.isNotEmpty()) {
                        b.driverList.clear()
                        val s = data.drvPhone.split(",")
                        val names = data.drvName.split(",")
                        val m = names.size
                        for (i in s.indices) {
                            val name = if (i + 1 > m) "" else names[i]
                            b.driverList.add(Driver(name, s[i]))
                        }
                    }
                    // The video key is tc when it is non-empty. Otherwise it is the part before
                    // ':' of the first comma-separated entry of vs, so vs "3:x,4:y" gives "3". It
                    // stays empty when videos is null.
                    var videoKey = ""
                    if (data.videos != null) {
                        val vp = JsonUtils.gson.fromJson(data.videos, VideosPass::class.java)
                        val tc = vp.tc
                        if (tc != null && tc.length != 0) {
                            videoKey = tc
                        } else {
                            val vs = vp.vs
                            val list = if (vs != null) vs.split(",") else null
                            if (list != null && list.isNotEmpty()) {
                                videoKey = list[0].split(":")[0]
                            }
                        }
                    }
                    b.videoChannel = videoKey
                    b.loadedData.postValue(true)
                }
                b.setLoading(false)
                return
            }
            1 -> {
                val body = t as ArrayList<GpsDetail>
                if (body.isNotEmpty()) {
                    // The list is sorted in place by carPlate before it is copied, so carDetails,
                    // and the index that prevCar and nextCar step through, follow plate order.
                    CollationUtils.sortList("carPlate", body as MutableList<Any>)
                    b.carDetails.clear()
                    b.carDetails.addAll(body)
                    // Message 0 is sent for every non-empty list; message 1 is sent only while
                    // refreshPending is set.
                    b.sendWhat(0)
                    if (b.followMode) {
                        b.carListData.postValue(b.carDetails)
                    }
                    if (b.refreshPending) {
                        b.sendWhat(1)
                    }
                } else {
                    // An empty list resets the six state counters to zero.
                    b.stateCounts.clear()
                    for (i in 0 until 6) {
                        b.stateCounts.add(0)
                    }
                    b.setLoading(false)
                }
                return
            }
            2 -> {
                val body = t as ArrayList<Legend>
                if (!b.showEmptyOrToast(body, R.string.gps_load_empty)) {
                    // For one specific session host, legends whose stateIndex is "6" are filtered
                    // out before posting.
                    if (com.bumptech.glide.AppSession.host == "203.0.113.10") {
                        val filtered = ArrayList<Legend>()
                        for (legend in body) {
                            if (legend.stateIndex != "6") {
                                filtered.add(legend)
                            }
                        }
                        b.legendData.postValue(filtered)
                    } else {
                        b.legendData.postValue(body)
                    }
                }
                return
            }
            3 -> {
                val body = t as RegionState
                b.regionStateData.postValue(body)
                return
            }
            else -> {
                // The countdown falls by one per tick. When a tick finds it at 1, it resets to
                // pageSize and reloads the car list. With pageSize 3 the values run 3, 2, 1, then
                // a reload and 3 again, so the list reloads every pageSize ticks.
                if (b.countdown == 1) {
                    b.countdown = AppSettings.pageSize
                    b.loadCarList()
                } else {
                    b.countdown -= 1
                }
                b.countdownData.postValue(b.countdown)
                return
            }
        }
    }
}
