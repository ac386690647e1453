package app.zalleno.map

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.SystemClock
import android.util.Log
import androidx.mediarouter.app.MediaRouteChooserDialog
import androidx.mediarouter.app.MediaRouteDynamicChooserDialog
import androidx.mediarouter.app.MediaRouteDynamicControllerDialog
import androidx.mediarouter.media.MediaRouteProvider
import androidx.mediarouter.media.S_2
import androidx.mediarouter.media.b_2
import app.api.ApiClient
import app.choose.SortComparator
import app.di.ViewUtils
import app.util2.AppUtils
import app.locale.CollationUtils
import app.map.cluster.ClusterItem
import app.monitor.list.CarListViewModel
import app.monitor.simple.HandlerMessageConsumer
import app.monitor.simple.MonitorViewModel
import app.net.ScopedRequest
import app.region.map.GpsViewModel as RegionGpsViewModel
import app.text.StringSplitter
import app.util.ListUtils
import app.video.VideoPlayerController
import com.amap.api.maps.model.LatLng
import com.qc31.gd_gps.entity.GpsDetail
import com.shuyu.gsyvideoplayer.player.BasePlayerManager
import com.shuyu.gsyvideoplayer.utils.Debuger

/** 按 kind 分派到不同宿主对象处理消息的 Handler。 */
class DispatchHandler : Handler {
    /**
     * Each kind casts owner to a different type in handleMessage, so kind must match the owner's
     * class or the cast throws ClassCastException.
     */
    val owner: Any
    val kind: Int

    constructor(owner: Any, kind: Int) : super() {
        this.owner = owner
        this.kind = kind
    }

    constructor(owner: Any, looper: Looper, kind: Int) : super(looper) {
        this.owner = owner
        this.kind = kind
    }

    /** 运行在主线程 Looper 上，kind 固定为 7。 */
    constructor(owner: b_2) : super(Looper.getMainLooper()) {
        this.owner = owner
        this.kind = 7
    }

    /**
     * Each kind branch reads msg.what (and sometimes arg1 and obj) in its own way. Kinds outside 0
     * to 8, including negative values, fall through to the video player branch.
     */
    override fun handleMessage(msg: Message) {
        when (kind) {
            0 -> {
                super.handleMessage(msg)
                val arg1 = msg.what
                val vm = owner as GpsViewModel
                if (arg1 == 0) {
                    val mapList = ArrayList<ClusterItem>()
                    // Works on a snapshot of carList and skips entries with an empty glat, since
                    // those have no position to place on the map.
                    for (detail in ArrayList(vm.carList).filter { it.glat.isNotEmpty() }) {
                        val latLng = LatLng(detail.glat.toDouble(), detail.glng.toDouble())
                        mapList.add(
                            ClusterItem(
                                detail.carId, latLng, detail.carName, detail.carPlate,
                                detail.iconLink, detail.speed, detail.state, detail.drct
                            )
                        )
                    }
                    // The marker list is swapped under its own lock, so code that locks on it sees
                    // either the old set or the complete new set.
                    synchronized(vm.markers) {
                        vm.markers.clear()
                        vm.markers.addAll(mapList)
                    }
                    vm.trackLive.postValue(vm.markers)
                    vm.setLoading(false)
                } else {
                    // State buckets overlap: a car in state "2", "4", "8", "11" or "12" goes into
                    // two lists, and states not listed (such as "5") only count toward carList.
                    // For states "2", "7" and "5" with none accOn, statusCounts becomes
                    // [3,1,1,0,0,0,1,0]. accOn is checked apart from state.
                    vm.statusCounts.clear()
                    // These buffers are cleared and refilled on every message other than 0, so the
                    // next message changes the lists handed to observers here.
                    vm.buffer1.clear(); vm.buffer7.clear(); vm.buffer2.clear()
                    vm.buffer3.clear(); vm.buffer4.clear(); vm.buffer5.clear(); vm.buffer6.clear()
                    for (detail in vm.carList) {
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
                        if (detail.accOn) {
                            vm.buffer7.add(detail)
                        }
                    }
                    // Sorting is skipped for zero or one element, where the order cannot change.
                    if (vm.buffer7.size > 1) {
                        ListUtils.sortWith(vm.buffer7, GpsDetailComparator())
                    }
                    // pendingItems and statusCounts are filled in the same order, so
                    // statusCounts[i] is the size of pendingItems[i]. Any reordering must change
                    // both.
                    vm.pendingItems.clear()
                    vm.pendingItems.add(vm.carList)
                    vm.pendingItems.add(vm.buffer3)
                    vm.pendingItems.add(vm.buffer1)
                    vm.pendingItems.add(vm.buffer7)
                    vm.pendingItems.add(vm.buffer2)
                    vm.pendingItems.add(vm.buffer5)
                    vm.pendingItems.add(vm.buffer4)
                    vm.pendingItems.add(vm.buffer6)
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

            1 -> {
                super.handleMessage(msg)
                val arg1 = msg.what
                val vm = owner as RegionGpsViewModel
                val carList = vm.carDetails
                if (arg1 == 0) {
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
                    vm.gpsDetailData.postValue(mapList)
                    vm.setLoading(false)
                } else {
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
                    // Uses the same bucket rules as kind 0. stateCounts[i] holds the size of
                    // pendingCars[i].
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
                        ListUtils.sortWith(simList, SortComparator(3))
                    }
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
                // what 0 splits carList into state buckets. Any other what sorts carList in place
                // and posts it to workerHandler as what 0. If workerHandler is null, nothing is
                // sent.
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
                    // The result order matches the bucket order used in kinds 0 and 1: all cars
                    // first, the disabled list last.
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
                    vm.mutableResult.postValue(result)
                } else {
                    val collator = CollationUtils.collator
                    CollationUtils.sortList(vm.getSortType(), carList)
                    val message = Message.obtain()
                    message.obj = carList
                    message.what = 0
                    vm.workerHandler?.sendMessage(message)
                }
            }

            3 -> {
                super.handleMessage(msg)
                val arg1 = msg.what
                val vm = owner as MonitorViewModel
                if (arg1 == 0) {
                    // msg.obj must be a MutableList<GpsDetail>. It is sorted in place, so the
                    // sender's list is reordered too.
                    var carList = msg.obj as MutableList<GpsDetail>
                    val collator = CollationUtils.collator
                    CollationUtils.sortList(vm.getSortType(), carList)
                    val mapList = carList
                    vm.gpsDetails.clear()
                    vm.gpsDetails.addAll(mapList)
                    vm.listData.value.setList(mapList)
                } else if (arg1 == 1) {
                    val separatorText = msg.obj as MutableList<GpsDetail>
                    vm.setLoading(true)
                    val sb = vm.textBuilder
                    // The shared builder is reset before use, so ids from an earlier message never
                    // leak into this query.
                    sb.setLength(0)
                    for (detail in separatorText) {
                        sb.append(detail.carId).append(",")
                    }
                    // Ids 12 and 34 build "12,34," and the trailing comma is removed to give
                    // "12,34". An empty list leaves length 0, and one car with an empty id leaves
                    // ",". Both skip the request and turn loading off.
                    if (sb.length > 1) {
                        sb.deleteCharAt(StringSplitter.lastIndex(sb))
                        val apiService = sb.toString()
                        val request = ApiClient.queryTeamCars(ViewUtils.getLazyHolder(), "", apiService, 4)
                        val scope = AppUtils.scopeOf(vm)
                        // The reply goes to HandlerMessageConsumer(vm, 1) and failures go to
                        // vm.errorConsumer(), so loading is cleared outside this handler.
                        ScopedRequest(request, scope.provider, 5).subscribe(
                            HandlerMessageConsumer(vm, 1), vm.errorConsumer()
                        )
                    } else {
                        vm.setLoading(false)
                    }
                }
            }

            // This branch, like kinds 5 to 8, does not call super.handleMessage.
            4 -> {
                val arg1 = msg.what
                val vm = owner as MediaRouteChooserDialog
                if (arg1 == 1) {
                    @Suppress("UNCHECKED_CAST")
                    vm.b(msg.obj as List<Nothing>)
                    return
                }

                // The timers below are queued on vm.q, which is not necessarily this handler.
                val handler = vm.q
                val messageType = msg.what
                if (messageType != 2) {
                    if (messageType != 3) {
                        return
                    }
                    // When message 3 fires and d is still empty, all queued 1, 2 and 3 messages
                    // are dropped so nothing runs after the final call. If d has filled meanwhile,
                    // message 3 does nothing.
                    if (vm.d.isEmpty()) {
                        vm.e(3)
                        handler.removeMessages(2)
                        handler.removeMessages(3)
                        handler.removeMessages(1)
                        vm.a.i(vm.b)
                        return
                    }
                    return
                }

                // Messages 2 and 3 are removed before the 15000 ms (15 s) message 3 is queued, so
                // repeated 2 messages restart one timer instead of stacking several.
                if (vm.d.isEmpty()) {
                    vm.e(2)
                    handler.removeMessages(2)
                    handler.removeMessages(3)
                    handler.sendMessageDelayed(
                        handler.obtainMessage(3),
                        15000L
                    )
                }
            }

            5 -> {
                val arg1 = msg.what
                if (arg1 == 1) {
                    @Suppress("UNCHECKED_CAST")
                    val sender = msg.obj as List<Nothing>
                    val dialog = owner as MediaRouteDynamicChooserDialog
                    // uptimeMillis is monotonic, so this timestamp does not jump when the wall
                    // clock is changed.
                    dialog.k = SystemClock.uptimeMillis()
                    dialog.e.clear()
                    dialog.e.addAll(sender)
                    dialog.f.a()
                }
            }

            6 -> {
                val event = msg.what
                val handler2 = owner as MediaRouteDynamicControllerDialog
                when (event) {
                    1 -> handler2.i()
                    2 -> {
                        // r is cleared before j() runs, and only when it was set, so a repeated 2
                        // message does nothing.
                        if (handler2.r != null) {
                            handler2.r = null
                            handler2.j()
                        }
                    }
                }
            }

            7 -> {
                val behavior = msg.what
                val arg1 = msg.arg1
                val handler = msg.obj
                val cause = msg.peekData()
                val vm = owner as b_2
                // arg1 is the request key. The entry is removed before any callback, so each
                // pending callback fires at most once. A late or duplicate reply finds no entry
                // and is only logged.
                val sender = vm.j[arg1] as S_2?
                if (sender == null) {
                    Log.w("MR2Provider", "Pending callback not found for control request.")
                    return
                }
                vm.j.remove(arg1)
                // what 4 reports an error with the "error" string from the data bundle, and what 3
                // delivers obj as the result. Any other what drops the entry with no callback.
                when (behavior) {
                    4 -> S_2.a(cause?.getString("error"), handler as Bundle?)
                    3 -> sender.b(handler as Bundle?)
                }
            }

            8 -> {
                val eventType = msg.what
                val handler = owner as MediaRouteProvider
                if (eventType == 1) {
                    // h is cleared even when d is null, so the flag never stays set after the
                    // message is handled.
                    handler.h = false
                    val callback = handler.d
                    if (callback != null) {
                        val router = callback.a
                        val record = router.d(handler)
                        if (record != null) {
                            router.n(record, handler.g)
                        }
                    }
                } else if (eventType == 2) {
                    // f is cleared before f(e) is called.
                    handler.f = false
                    handler.f(handler.e)
                }
            }

            else -> {
                super.handleMessage(msg)
                val arg1 = msg.what
                val vm = owner as VideoPlayerController
                when (arg1) {
                    // Positions are reset and the old manager released before a new one is
                    // created, so two managers never hold the media at once. Any exception is
                    // printed and not rethrown, so the handler keeps running.
                    0 -> try {
                        vm.startPosition = 0
                        vm.lastPosition = 0
                        vm.playerManager?.release()
                        vm.playerManager = vm.createPlayerManager()
                        val videoCache = VideoPlayerController.createVideoCache()
                        vm.videoCache = videoCache
                        videoCache?.setCacheAvailableListener(vm)
                        (vm.playerManager as? BasePlayerManager)?.setPlayerInitSuccessListener(null)
                        vm.playerManager!!.initVideoPlayer(vm.context, msg, vm.url, vm.videoCache)
                        vm.setBufferingState(vm.shouldPlay)
                        val mediaInterface = vm.playerManager!!.mediaPlayer
                        mediaInterface.setOnCompletionListener(vm)
                        mediaInterface.setOnBufferingUpdateListener(vm)
                        mediaInterface.setScreenOnWhilePlaying(true)
                        mediaInterface.setOnPreparedListener(vm)
                        mediaInterface.setOnSeekCompleteListener(vm)
                        mediaInterface.setOnErrorListener(vm)
                        mediaInterface.setOnInfoListener(vm)
                        mediaInterface.setOnVideoSizeChangedListener(vm)
                        // All listeners are attached before prepareAsync, so an early prepared or
                        // error event is not missed.
                        mediaInterface.prepareAsync()
                    } catch (exception: Exception) {
                        exception.printStackTrace()
                    }
                    // Releases both the manager and the cache, then turns the buffering state off.
                    2 -> {
                        vm.playerManager?.release()
                        vm.videoCache?.release()
                        vm.setBufferingState(false)
                        Debuger.printfError("cancelTimeOutBuffer")
                    }
                    3 -> {
                        // The surface is released only when the message carries an object.
                        if (msg.obj != null) {
                            vm.playerManager?.releaseSurface()
                        }
                    }
                }
            }
        }
    }
}
