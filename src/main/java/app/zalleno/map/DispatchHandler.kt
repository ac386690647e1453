/*
 * Turns Android Handler messages into list and map updates for one of four view models, chosen by
 * the kind fixed at construction. Each branch casts owner to the view model its kind expects, so
 * owner and kind must match. Kinds 0 and 1 read their view model's car list and, depending on
 * msg.what, either build ClusterItem markers or sort cars into state groups with a matching count
 * list, then post the result to LiveData. Kind 2 either groups cars or sorts its list and sends it
 * on to workerHandler in the shape kind 3's what-0 branch reads. Kind 3 sorts and publishes a
 * list, or queries by joined car ids.
 */
package app.zalleno.map

import io.reactivex.rxjava3.core.Observable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.SystemClock
import android.util.Log
import app.api.ApiClient
import app.choose.SortComparator
import app.di.ViewUtils
import app.util2.AppUtils
import app.locale.CollationUtils
import app.map.cluster.ClusterItem
import app.monitor.list.CarListViewModel
import app.monitor.simple.HandlerMessageConsumer
import app.monitor.simple.MonitorViewModel
import autodispose2.AutoDispose
import autodispose2.Scopes
import app.region.map.GpsViewModel as RegionGpsViewModel
import app.text.StringSplitter
import app.util.ListUtils
import com.amap.api.maps.model.LatLng
import com.qc31.gd_gps.entity.GpsDetail

/** 按 kind 分派到不同宿主对象处理消息的 Handler。 */
class DispatchHandler : Handler {
    /**
     * Cast to a different view model type in each branch, so its runtime type must fit kind.
     */
    val owner: Any
    /**
     * Picks the branch in handleMessage and never changes after construction.
     */
    val kind: Int

    /**
     * Uses the calling thread's Looper, so it must be built on a thread that has one.
     */
    constructor(owner: Any, kind: Int) : super() {
        this.owner = owner
        this.kind = kind
    }

    /**
     * Messages are handled on the thread of the given looper.
     */
    constructor(owner: Any, looper: Looper, kind: Int) : super(looper) {
        this.owner = owner
        this.kind = kind
    }

    /**
     * Each kind branch reads msg.what (and sometimes arg1 and obj) in its own way. Kinds outside 0
     * to 3 do nothing.
     */
    override fun handleMessage(msg: Message) {
        when (kind) {
            0 -> {
                super.handleMessage(msg)
                // Despite the name, msg.what picks the sub-branch: 0 builds map markers, any other
                // value builds state groups.
                val arg1 = msg.what
                val vm = owner as GpsViewModel
                if (arg1 == 0) {
                    val mapList = ArrayList<ClusterItem>()
                    for (detail in ArrayList(vm.carList).filter { it.glat.isNotEmpty() }) {
                        val latLng = LatLng(detail.glat.toDouble(), detail.glng.toDouble())
                        mapList.add(
                            ClusterItem(
                                detail.carId, latLng, detail.carName, detail.carPlate,
                                detail.iconLink, detail.speed, detail.state, detail.drct
                            )
                        )
                    }
                    // The swap is done while holding the markers lock, so other code that locks
                    // the same list never sees it half filled.
                    synchronized(vm.markers) {
                        vm.markers.clear()
                        vm.markers.addAll(mapList)
                    }
                    // The markers list itself is posted, so later swaps change what observers
                    // hold.
                    vm.trackLive.postValue(vm.markers)
                    vm.setLoading(false)
                } else {
                    vm.statusCounts.clear()
                    vm.buffer1.clear(); vm.buffer7.clear(); vm.buffer2.clear()
                    vm.buffer3.clear(); vm.buffer4.clear(); vm.buffer5.clear(); vm.buffer6.clear()
                    for (detail in vm.carList) {
                        // A car can join two groups: state "2" goes to buffer3 and buffer4. States
                        // without a case, such as "5", join no group but still count in carList.
                        when (detail.state) {
                            "1" -> vm.buffer3.add(detail)
                            "2" -> { vm.buffer3.add(detail); vm.buffer4.add(detail) }
                            "3" -> vm.buffer3.add(detail)
                            "4" -> { vm.buffer3.add(detail); vm.buffer5.add(detail) }
                            "6" -> vm.buffer4.add(detail)
                            "7" -> vm.buffer1.add(detail)
                            "8" -> { vm.buffer1.add(detail); vm.buffer5.add(detail) }
                            "9", "10" -> vm.buffer2.add(detail)
                            "11", "12" -> { vm.buffer5.add(detail); vm.buffer2.add(detail) }
                            "13" -> vm.buffer6.add(detail)
                        }
                        // accOn is checked apart from state, so a car can be in buffer7 and in a
                        // state group.
                        if (detail.accOn) {
                            vm.buffer7.add(detail)
                        }
                    }
                    // Lists with zero or one entry need no sorting.
                    if (vm.buffer7.size > 1) {
                        ListUtils.sortWith(vm.buffer7, CurAccComparator())
                    }
                    // pendingItems and statusCounts are filled in the same order, so index i in
                    // both refers to the same group.
                    vm.pendingItems.clear()
                    vm.pendingItems.add(vm.carList)
                    vm.pendingItems.add(vm.buffer3)
                    vm.pendingItems.add(vm.buffer1)
                    vm.pendingItems.add(vm.buffer7)
                    vm.pendingItems.add(vm.buffer2)
                    vm.pendingItems.add(vm.buffer5)
                    vm.pendingItems.add(vm.buffer4)
                    vm.pendingItems.add(vm.buffer6)
                    // Example: three cars with states "2", "5" and "13", the first with accOn,
                    // give counts [3, 1, 0, 1, 0, 0, 1, 1].
                    vm.statusCounts.add(vm.carList.size)
                    vm.statusCounts.add(vm.buffer3.size)
                    vm.statusCounts.add(vm.buffer1.size)
                    vm.statusCounts.add(vm.buffer7.size)
                    vm.statusCounts.add(vm.buffer2.size)
                    vm.statusCounts.add(vm.buffer5.size)
                    vm.statusCounts.add(vm.buffer4.size)
                    vm.statusCounts.add(vm.buffer6.size)
                    vm.gpsDetailLive.postValue(vm.pendingItems)
                    vm.setLoading(false)
                }
            }

            // Same two paths as kind 0, but it writes into the region view model's own lists.
            1 -> {
                super.handleMessage(msg)
                val arg1 = msg.what
                val vm = owner as RegionGpsViewModel
                val carList = vm.carDetails
                if (arg1 == 0) {
                    // The view model's carMarkers list is cleared and refilled in place, and that
                    // same list is posted.
                    val mapList = vm.carMarkers
                    mapList.clear()
                    for (detail in ArrayList(carList).filter { it.glat.isNotEmpty() }) {
                        val latLng = LatLng(detail.glat.toDouble(), detail.glng.toDouble())
                        mapList.add(
                            ClusterItem(
                                detail.carId, latLng, detail.carName, detail.carPlate,
                                detail.iconLink, detail.speed, detail.state, detail.drct
                            )
                        )
                    }
                    vm.gpsData.postValue(mapList)
                    vm.setLoading(false)
                } else {
                    // Local names differ from the fields they alias. ridingList, alarmList,
                    // tagList, trackList, overspeedList, stopList and fenceList take the roles of
                    // buffer3, buffer1, buffer7, buffer2, buffer5, buffer4 and buffer6 in kind 0.
                    val oldCountList = vm.stateCounts
                    oldCountList.clear()
                    val historyList = vm.alarmList
                    historyList.clear()
                    val simList = vm.tagList
                    simList.clear()
                    val onlineList = vm.trackList
                    onlineList.clear()
                    val batchList = vm.ridingList
                    batchList.clear()
                    val filterList = vm.stopList
                    filterList.clear()
                    val unbindList = vm.overspeedList
                    unbindList.clear()
                    val disabledList = vm.fenceList
                    disabledList.clear()
                    for (detail in ArrayList(carList)) {
                        when (detail.state) {
                            "1" -> batchList.add(detail)
                            "2" -> { batchList.add(detail); filterList.add(detail) }
                            "3" -> batchList.add(detail)
                            "4" -> { batchList.add(detail); unbindList.add(detail) }
                            "6" -> filterList.add(detail)
                            "7" -> historyList.add(detail)
                            "8" -> { historyList.add(detail); unbindList.add(detail) }
                            "9", "10" -> onlineList.add(detail)
                            "11", "12" -> { unbindList.add(detail); onlineList.add(detail) }
                            "13" -> disabledList.add(detail)
                        }
                        if (detail.accOn) {
                            simList.add(detail)
                        }
                    }
                    if (simList.size > 1) {
                        // The accOn group is ordered with SortComparator(3) here instead of
                        // CurAccComparator.
                        ListUtils.sortWith(simList, SortComparator(3))
                    }
                    // pendingCars and stateCounts keep the same group order as kind 0's
                    // pendingItems and statusCounts.
                    val pendingList = vm.pendingCars
                    pendingList.clear()
                    pendingList.add(carList)
                    pendingList.add(batchList)
                    pendingList.add(historyList)
                    pendingList.add(simList)
                    pendingList.add(onlineList)
                    pendingList.add(unbindList)
                    pendingList.add(filterList)
                    pendingList.add(disabledList)
                    oldCountList.add(carList.size)
                    oldCountList.add(batchList.size)
                    oldCountList.add(historyList.size)
                    oldCountList.add(simList.size)
                    oldCountList.add(onlineList.size)
                    oldCountList.add(unbindList.size)
                    oldCountList.add(filterList.size)
                    oldCountList.add(disabledList.size)
                    vm.stateData.postValue(pendingList)
                    vm.setLoading(false)
                }
            }

            2 -> {
                super.handleMessage(msg)
                val arg1 = msg.what
                val vm = owner as CarListViewModel
                val carList = vm.carList
                // Groups carList with the same state rules. selectedList, historyList, batchList,
                // filteredList, retryList, pendingList and sortedList take the roles of buffer3,
                // buffer1, buffer7, buffer2, buffer5, buffer4 and buffer6. Unlike kinds 0 and 1,
                // this path builds no count list and does not change the loading state.
                if (arg1 == 0) {
                    val oldCountList = vm.historyList
                    oldCountList.clear()
                    val onlineList = vm.batchList
                    onlineList.clear()
                    val historyList = vm.filteredList
                    historyList.clear()
                    val simList = vm.selectedList
                    simList.clear()
                    val offlineList = vm.retryList
                    offlineList.clear()
                    val bindList = vm.pendingList
                    bindList.clear()
                    val filterList = vm.sortedList
                    filterList.clear()
                    for (detail in ArrayList(carList)) {
                        when (detail.state) {
                            "1" -> simList.add(detail)
                            "2" -> { simList.add(detail); bindList.add(detail) }
                            "3" -> simList.add(detail)
                            "4" -> { simList.add(detail); offlineList.add(detail) }
                            "6" -> bindList.add(detail)
                            "7" -> oldCountList.add(detail)
                            "8" -> { oldCountList.add(detail); offlineList.add(detail) }
                            "9", "10" -> historyList.add(detail)
                            "11", "12" -> { offlineList.add(detail); historyList.add(detail) }
                            "13" -> filterList.add(detail)
                        }
                        if (detail.accOn) {
                            onlineList.add(detail)
                        }
                    }
                    if (onlineList.size > 1) {
                        ListUtils.sortWith(onlineList, SortComparator(4))
                    }
                    // filterList keeps the same group order as the other kinds' result lists.
                    val result = vm.filterList
                    result.clear()
                    result.add(carList)
                    result.add(simList)
                    result.add(oldCountList)
                    result.add(onlineList)
                    result.add(historyList)
                    result.add(offlineList)
                    result.add(bindList)
                    result.add(filterList)
                    vm.result.postValue(result)
                } else {
                    val collator = CollationUtils.collator
                    // Sorts vm.carList in place by the view model's sort type, and the same list
                    // object goes into the message rather than a copy.
                    CollationUtils.sortList(vm.getSortType(), carList as MutableList<Any>)
                    // Message.obtain reuses a pooled Message. If workerHandler is null, nothing is
                    // sent, but carList stays sorted.
                    val message = Message.obtain()
                    message.obj = carList
                    message.what = 0
                    vm.workerHandler?.sendMessage(message)
                }
            }

            // Only what 0 and 1 are handled. Other values fall through with no effect.
            3 -> {
                super.handleMessage(msg)
                val arg1 = msg.what
                val vm = owner as MonitorViewModel
                if (arg1 == 0) {
                    // obj must hold a mutable list of GpsDetail. It is sorted in place before its
                    // contents replace gpsDetails.
                    var carList = msg.obj as MutableList<GpsDetail>
                    val collator = CollationUtils.collator
                    CollationUtils.sortList(vm.getSortType(), carList as MutableList<Any>)
                    val mapList = carList
                    vm.gpsDetails.clear()
                    vm.gpsDetails.addAll(mapList)
                    // Emits the sorted list object taken from the message, not gpsDetails.
                    vm.listData.value.onNext(mapList)
                } else if (arg1 == 1) {
                    // The details in obj only supply the car ids joined below.
                    val separatorText = msg.obj as MutableList<GpsDetail>
                    vm.setLoading(true)
                    val sb = vm.textBuilder
                    // The builder is shared through the view model, so it is reset before each
                    // join.
                    sb.setLength(0)
                    for (detail in separatorText) {
                        sb.append(detail.carId).append(",")
                    }
                    // Example: ids 12 and 34 give "12,34," before the deletion. An empty list
                    // leaves the builder empty, and a single empty id leaves only ",", so both
                    // skip the request.
                    if (sb.length > 1) {
                        sb.deleteCharAt(StringSplitter.lastIndex(sb))
                        val apiService = sb.toString()
                        // The joined ids go as the third argument. Results go to
                        // HandlerMessageConsumer(vm, 1) and errors to vm.errorConsumer().
                        // AutoDispose ties the subscription to vm's scope, so it is disposed when
                        // that scope ends.
                        val request = ApiClient.queryTeamCars(ViewUtils.getLazyHolder(), "", apiService)
                        (request as Observable<Any>).to(AutoDispose.autoDisposable(Scopes.completableOf(vm))).subscribe(
                            HandlerMessageConsumer(vm, 1), vm.errorConsumer()
                        )
                    } else {
                        // Clears the loading flag set above, since no request will reset it.
                        vm.setLoading(false)
                    }
                }
            }
        }
    }
}
